package com.cyterix.greenhill.photoframe;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Goes to the home screen
 */
final class GoHomeDialogListener implements DialogInterface.OnClickListener
{
	final Act_Main activity;

	/**
	 * Instantiates a new go home dialog listener.
	 * 
	 * @param activity the context
	 */
	GoHomeDialogListener(Act_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// No in the back-button prompt leaves without saving. Unlike saveAndGoHome, it does not
		// clear the camera bitmap.
		Intent intent = new Intent(this.activity.getApplicationContext(), Act_First_Main.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
