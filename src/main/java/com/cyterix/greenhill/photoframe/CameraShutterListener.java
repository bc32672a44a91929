package com.cyterix.greenhill.photoframe;

import android.hardware.Camera;

/**
 * Shutter callback that does nothing
 */
final class CameraShutterListener implements Camera.ShutterCallback
{
	final Act_CameraPreview preview;

	/**
	 * Instantiates a new camera shutter listener.
	 * 
	 * @param preview the preview
	 */
	CameraShutterListener(Act_CameraPreview preview)
	{
		this.preview = preview;
	}

	/**
	 * Intentionally empty: nothing runs at the shutter moment, and the preview reference is unused
	 * here.
	 */
	@Override
	public final void onShutter()
	{

	}

}
