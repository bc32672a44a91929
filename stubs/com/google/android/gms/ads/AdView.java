package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google banner ad view (no ad network here): an empty view that layouts can
 * hold; loading shows nothing.
 */
public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		// Reads no ad attributes from the layout, unlike the library view.
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
	}
}
