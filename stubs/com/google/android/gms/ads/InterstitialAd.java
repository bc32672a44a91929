package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google interstitial ad (no ad network here): loading reports onAdLoaded()
 * to the listener at once, and show() shows nothing.
 */
public class InterstitialAd
{
	private AdListener listener;

	public InterstitialAd(Context context)
	{
	}

	/**
	 * The id is dropped; the library's loadAd throws when none was set.
	 */
	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		if (listener != null)
		{
			listener.onAdLoaded();
		}
	}

	public void show()
	{
	}
}
