/*
 * Holds the saved-image screen so that the home-key callback can reach its interstitialAd, which
 * must already exist when the key is pressed.
 */
package com.cyterix.greenhill.photoframe;

/**
 * Shows the saved-image screen's interstitial when the home key is pressed.
 */
final class GalleryInterstitialListener implements HomeKeyListener {
    final Act_GalleryImageSave activity;

    GalleryInterstitialListener(Act_GalleryImageSave activity) {
        this.activity = activity;
    }

    public final void onHomeKeyPressed() {
        activity.interstitialAd.show();
    }
}
