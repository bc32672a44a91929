/*
 * Dialog button handler that applies the wallpaper from the file in the activity's pendingFile,
 * then dismisses the dialog; SaveWallpaperClickListener sets that file when it writes the scaled
 * image.
 */
package com.cyterix.greenhill.photoframe;

import android.content.DialogInterface;

final class ApplyImageClickListener implements DialogInterface.OnClickListener {
    final Act_Creation activity;

    ApplyImageClickListener(Act_Creation activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Act_Creation.setWallpaper(activity, activity.pendingFile);
        dialog.dismiss();
    }
}
