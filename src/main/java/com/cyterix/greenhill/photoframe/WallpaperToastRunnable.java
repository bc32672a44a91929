/*
 * Runnable that shows a short "Set as a Wallpaper" toast on the Act_Creation context, letting the
 * toast be posted to a thread that has a Looper.
 */
package com.cyterix.greenhill.photoframe;

import android.widget.Toast;

final class WallpaperToastRunnable implements Runnable {
    final Act_Creation activity;

    WallpaperToastRunnable(Act_Creation activity) {
        this.activity = activity;
    }

    public final void run() {
        // Run this on a Looper thread.
        Toast.makeText(activity, "Set as a Wallpaper", Toast.LENGTH_SHORT).show();
    }
}
