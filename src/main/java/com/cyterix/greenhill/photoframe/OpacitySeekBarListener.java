package com.cyterix.greenhill.photoframe;

import android.widget.SeekBar;

/**
 * Amount of opacity to be added to the drawable
 */
final class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final Act_Main activity;

	/**
	 * Instantiates a new opacity seek bar listener.
	 * 
	 * @param activity the context
	 */
	OpacitySeekBarListener(Act_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Reads the activity's own bar, the only one this listener is attached to. setAlpha(int)
		// takes 0 for transparent up to 255 for opaque.
		progress = this.activity.opacitySeekBar.getProgress();
		this.activity.secondImageView.setAlpha(progress);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{

	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{

	}
}
