package com.cyterix.greenhill.photoframe;

import android.content.DialogInterface;

/**
 * Dismiss the box when clicked on cancel button
 */
final class CancelSaveDialogListener implements DialogInterface.OnClickListener
{
	final DoneButtonListener parent;

	/**
	 * Instantiates a new cancel save dialog listener.
	 * 
	 * @param done the done button listener
	 */
	CancelSaveDialogListener(DoneButtonListener done)
	{
		this.parent = done;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Leaves the edit untouched, and the parent reference is not used.
		dialog.dismiss();
	}

}
