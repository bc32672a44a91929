package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.view.View;

/**
 * Open the gallery for the user selection
 */
final class GalleryButtonListener implements View.OnClickListener
{
	final Act_Main activity;

	/**
	 * Instantiates a new gallery button listener.
	 * 
	 * @param activity the context
	 */
	GalleryButtonListener(Act_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Marks an image as chosen before the picker returns, so the other buttons unlock even if
		// the pick is cancelled. The result arrives as request code 1.
		this.activity.selectionState = 1;
		this.activity.seekBarLayout.setVisibility(View.GONE);
		this.activity.effectsScrollView.setVisibility(View.GONE);
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		this.activity.startActivityForResult(intent, 1);
	}

}
