/*
 * Button handler on the gallery-save screen that opens Act_Creation and finishes the current
 * activity, so the back button skips the screen it leaves.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.view.View;

final class GalleryCreationButtonListener implements View.OnClickListener {
    final Act_GalleryImageSave activity;

    GalleryCreationButtonListener(Act_GalleryImageSave activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), Act_Creation.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
