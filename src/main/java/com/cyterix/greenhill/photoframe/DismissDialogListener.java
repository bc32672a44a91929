package com.cyterix.greenhill.photoframe;

import android.content.DialogInterface;

/**
 * Dismiss the dialog when clicked on cancel button
 */
final class DismissDialogListener implements DialogInterface.OnClickListener
{
	final Act_Main activity;

	/**
	 * Instantiates a new dismiss dialog listener.
	 * 
	 * @param activity the context
	 */
	DismissDialogListener(Act_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Cancel closes only the dialog, leaving the edit and selectionState unchanged.
		dialog.dismiss();
	}
}
