/*
 * Home button handler that resets the gallery screen's static adShown flag, starts Act_First_Main,
 * clears the static bitmaps shared between screens, and finishes the gallery screen.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    final Act_GalleryImageSave activity;

    HomeClickListener(Act_GalleryImageSave activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Act_GalleryImageSave.adShown = false;
        Intent home = new Intent(activity.getApplicationContext(), Act_First_Main.class);
        activity.startActivity(home);
        // Drop the images kept across screens
        Act_Main.drawingCache = null;
        Act_CameraPreview.capturedBitmap = null;
        Act_Gridview.pickedBitmap = null;
        activity.finish();
    }
}
