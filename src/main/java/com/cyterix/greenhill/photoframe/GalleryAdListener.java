/*
 * Shows the gallery-save screen's interstitial ad, held in its interstitialAd field, the moment
 * the ad reports it has loaded.
 */
package com.cyterix.greenhill.photoframe;

import com.google.android.gms.ads.AdListener;

final class GalleryAdListener extends AdListener {
    final Act_GalleryImageSave activity;

    GalleryAdListener(Act_GalleryImageSave activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.interstitialAd.show();
    }
}
