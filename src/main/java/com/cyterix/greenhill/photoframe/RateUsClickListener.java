/*
 * Opens the store page of the running package. The home screen's button uses it directly, and
 * RateClickListener reuses storePageIntent on the exit screen.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own store listing.
 */
final class RateUsClickListener implements View.OnClickListener {
    final Act_First_Main activity;

    RateUsClickListener(Act_First_Main activity) {
        this.activity = activity;
    }

    /**
     * A view intent on the store listing of the context's package, written like the links in
     * BackgroundItemClickListener.
     */
    static Intent storePageIntent(Context context) {
        // The package id is read at run time from the context, so the listing always matches the
        // installed package. A view intent lets whichever app handles the link open it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en"));
    }

    public final void onClick(View v) {
        activity.startActivity(storePageIntent(activity));
    }
}
