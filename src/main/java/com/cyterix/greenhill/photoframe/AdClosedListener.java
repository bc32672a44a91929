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
	 * Forwards this a() callback straight to the activity's interstitialAd.
	 */
	@Override
    public final void a()
	{
		this.activity.interstitialAd.a();
	}
}
