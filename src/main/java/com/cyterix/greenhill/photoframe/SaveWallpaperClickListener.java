/*
 * Click handler that opens the wallpaper confirmation dialog, then scales the bitmap to the screen
 * size and writes it as a JPEG into the activity's wallpaper folder. It stores the target file in
 * pendingFile, which ApplyImageClickListener reads when the dialog is confirmed. The dialog is
 * shown first, but its buttons only act after this method returns, so pendingFile is already set
 * by then.
 */
package com.cyterix.greenhill.photoframe;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

final class SaveWallpaperClickListener implements View.OnClickListener {
    private final Bitmap bitmap;
    final Act_Creation activity;

    SaveWallpaperClickListener(Act_Creation activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public final void onClick(View view) {
        Act_Creation.showWallpaperConfirmDialog(activity);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Scale the image to the screen size before saving it
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        File directory = new File(String.valueOf(activity.wallpaperFolder));
        directory.mkdirs();
        Random random = new Random();
        // Names run from Image-0.jpg to Image-9999.jpg, so a new save can land on an earlier
        // file's name and replace it.
        File file = new File(directory, "Image-" + random.nextInt(10000) + ".jpg");
        // pendingFile is set before the write, so it still points at this file if the write below
        // fails.
        activity.pendingFile = file;
        if (file.exists()) {
            file.delete();
        }
        // The stream is closed even when a write fails.
        try (FileOutputStream os = new FileOutputStream(file)) {
            // JPEG quality 90 of 100; any exception during the write is only printed, and the
            // dialog stays open.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.flush();
            activity.wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
