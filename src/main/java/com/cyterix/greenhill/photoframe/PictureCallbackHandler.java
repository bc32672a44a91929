package com.cyterix.greenhill.photoframe;

import android.hardware.Camera;

// Picture data and camera passed to this callback are ignored
final class PictureCallbackHandler implements Camera.PictureCallback
{
	final Act_CameraPreview preview;

	PictureCallbackHandler(Act_CameraPreview preview)
	{
		this.preview = preview;
	}

	public final void onPictureTaken(byte[] data, Camera camera)
	{
	}
}
