/*
 * Holds the chooser so that the home-key callback can reach its interstitialAd, which must already
 * exist when the key is pressed.
 */
package com.cyterix.greenhill.photoframe;

/**
 * Shows the background chooser's interstitial when the home key is pressed.
 */
final class GridInterstitialListener implements HomeKeyListener {
    final Act_Gridview activity;

    GridInterstitialListener(Act_Gridview activity) {
        this.activity = activity;
    }

    public final void onHomeKeyPressed() {
        activity.interstitialAd.show();
    }
}
