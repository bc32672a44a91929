package com.cyterix.greenhill.photoframe;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for the interstitial ad
 */
final class InterstitialAdListener extends AdListener
{
	/**
	 * Installed as the ad listener in Act_Main.onCreate. Once loaded, it shows whichever
	 * interstitial the activity holds at that moment.
	 */
	final Act_Main activity;

	/**
	 * Instantiates a new interstitial ad listener.
	 * 
	 * @param activity the activity
	 */
	InterstitialAdListener(Act_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded()
	{
		this.activity.interstitialAd.show();
	}

}
