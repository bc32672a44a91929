package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google interstitial ad under its short name; the same thing as InterstitialAd.
 */
public class e extends InterstitialAd
{
	public e(Context context)
	{
		super(context);
	}

	public void a(String adUnitId)
	{
		setAdUnitId(adUnitId);
	}

	public void a(AdListener listener)
	{
		setAdListener(listener);
	}

	public void a(AdRequest request)
	{
		loadAd(request);
	}
}
