/*
 * Starts RateUsClickListener.storePageIntent with the Settings screen as context, so both rate
 * buttons open the listing of the running package.
 */
package com.cyterix.greenhill.photoframe;

import android.view.View;

/**
 * Opens this app's store listing from the exit screen, as Rate us does on the home screen.
 */
final class RateClickListener implements View.OnClickListener {
    final Settings settings;

    RateClickListener(Settings settings) {
        this.settings = settings;
    }

    public final void onClick(View v) {
        settings.startActivity(RateUsClickListener.storePageIntent(settings));
    }
}
