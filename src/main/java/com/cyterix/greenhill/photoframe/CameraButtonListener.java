/*
 * Marks a photo as chosen, hides the opacity and effects panels, and asks a camera app to write
 * its photo into the activity's tempImageFile. The result returns under request code 2.
 */
package com.cyterix.greenhill.photoframe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

/**
 * Open the camera to take a photo
 */
final class CameraButtonListener implements View.OnClickListener
{
	final Act_Main activity;

	/**
	 * Instantiates a new camera button listener.
	 * 
	 * @param activity the context
	 */
	CameraButtonListener(Act_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Set before the launch, so it stays 1 even if no camera app is found.
		this.activity.selectionState = 1;
		this.activity.seekBarLayout.setVisibility(View.GONE);
		this.activity.effectsScrollView.setVisibility(View.GONE);

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try
		{
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.activity.tempImageFile));
			intent.putExtra("return-data", true);

			this.activity.startActivityForResult(intent, 2);

		}
		catch (ActivityNotFoundException e)
		{
			// With no camera app, the failure is only logged; the user gets no message.
			Log.d("MainActivity", "cannot take picture", e);
		}
	}
}
