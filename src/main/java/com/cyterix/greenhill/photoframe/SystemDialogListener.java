/*
 * Triggered by a close-system-dialogs broadcast with reason homekey; the editor tests show that
 * recentapps and a destroyed editor do not reach it.
 */
package com.cyterix.greenhill.photoframe;

/**
 * Shows the editor's interstitial when the home key is pressed.
 */
final class SystemDialogListener implements HomeKeyListener {
    final Act_Main activity;

    SystemDialogListener(Act_Main activity) {
        this.activity = activity;
    }

    public final void onHomeKeyPressed() {
        activity.interstitialAd.show();
    }
}
