package com.google.android.gms.ads;

/**
 * Stand-in for the Google ads request builder under its short name: a() builds.
 */
public class c_2 extends AdRequest.Builder
{
	public AdRequest a()
	{
		return build();
	}
}
