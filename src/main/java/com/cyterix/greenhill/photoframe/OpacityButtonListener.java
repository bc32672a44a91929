package com.cyterix.greenhill.photoframe;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles the opacity seek bar and brings it to front
 */
final class OpacityButtonListener implements View.OnClickListener
{
	final Act_Main activity;

	/**
	 * Instantiates a new opacity button listener.
	 * 
	 * @param activity the context
	 */
	OpacityButtonListener(Act_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{

		if (this.activity.selectionState == 1)
		{
			this.activity.seekBarLayout.bringToFront();
			// Opacity changes apply to backLayout, so the post-save preview is hidden and later
			// saves capture backLayout.
			Act_Main.useAfterSaveView = false;
			this.activity.afterSaveImageView.setVisibility(View.GONE);
			// Toggles the bar, and opening it also closes the effects strip.
			if (this.activity.seekBarLayout.getVisibility() == View.GONE)
			{
				this.activity.seekBarLayout.setVisibility(View.VISIBLE);
				this.activity.effectsScrollView.setVisibility(View.GONE);
			}
			else
			{
				this.activity.seekBarLayout.setVisibility(View.GONE);
			}
		}
		else Toast.makeText(activity.getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
	}
}
