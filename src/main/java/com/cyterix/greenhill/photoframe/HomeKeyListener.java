/*
 * Callback CloseDialogReceiver invokes when a homekey close-dialog broadcast arrives.
 */
package com.cyterix.greenhill.photoframe;

public interface HomeKeyListener
{
	public void onHomeKeyPressed();
}
