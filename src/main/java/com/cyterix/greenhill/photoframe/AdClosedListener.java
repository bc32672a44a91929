package com.cyterix.greenhill.photoframe;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener
{
	final Act_Main activity;
	
	AdClosedListener(Act_Main activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Once loaded, the activity's interstitialAd is shown straight away.
	 */
	@Override
    public final void onAdLoaded()
	{
		this.activity.interstitialAd.show();
	}
}
