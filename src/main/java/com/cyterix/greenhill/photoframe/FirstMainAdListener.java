/*
 * Shows the first screen's interstitial ad through the activity's interstitialAd field as soon as
 * the ad finishes loading.
 */
package com.cyterix.greenhill.photoframe;

import com.google.android.gms.ads.AdListener;

final class FirstMainAdListener extends AdListener {
    final Act_First_Main activity;

    FirstMainAdListener(Act_First_Main activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.interstitialAd.show();
    }
}
