/*
 * Share button handler that turns the shared BitmapStore.bitmap into a content Uri through
 * insertImageUri and offers it to other apps with an ACTION_SEND chooser typed image/jpeg.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ShareImageClickListener implements View.OnClickListener {
    final Act_GalleryImageSave activity;

    ShareImageClickListener(Act_GalleryImageSave activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // A new Uri is created on each click, so sharing the same bitmap twice inserts it twice.
        Uri imageUri = Act_GalleryImageSave.insertImageUri(activity.getApplicationContext(), BitmapStore.bitmap);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        activity.startActivity(Intent.createChooser(share, "Share image using"));
    }
}
