/*
 * Opens a save prompt once a photo is chosen, otherwise shows a toast.
 */
package com.cyterix.greenhill.photoframe;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

/**
 * starts the dialogue box for saving content
 */
final class DoneButtonListener implements View.OnClickListener
{
	final Act_Main activity;

	/**
	 * Instantiates a new done button listener.
	 * 
	 * @param activity the context
	 */
	DoneButtonListener(Act_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// The dialog can't be cancelled by tapping outside it. OK runs saveAndOpenGallery through
		// SaveImageDialogListener, and Cancel only dismisses it.
		if (this.activity.selectionState == 1)
		{
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle("Save");
		builder.setMessage("Would you like to Save Image?")
	       .setCancelable(false)
	       .setPositiveButton("OK", new SaveImageDialogListener(this))
	       .setNegativeButton("Cancel", new CancelSaveDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
		}
		else
		{
			Toast.makeText(this.activity.getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
		}
	}

}
