/*
 * Shows the grid screen's interstitial ad from its interstitialAd field as soon as the ad has
 * loaded.
 */
package com.cyterix.greenhill.photoframe;

import com.google.android.gms.ads.AdListener;

final class GridviewAdListener extends AdListener {
    final Act_Gridview activity;

    GridviewAdListener(Act_Gridview activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.interstitialAd.show();
    }
}
