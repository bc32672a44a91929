package com.sdk.core;

import android.content.Context;

/**
 * Stand-in for an outside SDK that the home screen starts; it does nothing here.
 */
public class SdkClient
{
	public SdkClient(Context context)
	{
	}

	public static void start()
	{
	}
}
