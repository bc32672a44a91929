package com.google.android.gms.ads;

/**
 * Stand-in for the Google ads listener (no ad network here): the interstitial calls onAdLoaded()
 * when it has loaded.
 */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
}
