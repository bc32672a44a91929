/*
 * Shares the bitmap given at construction as a JPEG. A click turns it into a content link with
 * Act_Creation.insertImageUri, puts that in a send intent, and lets the user pick a target app
 * from a chooser.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {

	final Act_Creation creation;

	private final Bitmap bitmap;

	ShareClickListener(final Act_Creation creation, final Bitmap bitmap) {
		this.creation = creation;
		this.bitmap = bitmap;
	}

	@Override
	public final void onClick(View v) {
		Intent sharingIntent = new Intent(
				Intent.ACTION_SEND);
		sharingIntent.setType("image/jpeg");
		// The link is made anew on each click, not when the listener is built.
		sharingIntent.putExtra(Intent.EXTRA_STREAM,
				Act_Creation.insertImageUri(creation.getApplicationContext(), bitmap));
		creation.startActivity(Intent.createChooser(sharingIntent,
				"Share image using"));
	}

}
