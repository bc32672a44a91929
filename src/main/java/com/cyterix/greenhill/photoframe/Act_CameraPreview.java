/*
 * Shows a live camera preview and hands a captured photo to Act_Main through the static
 * capturedBitmap. Each onResume builds a new CameraPreviewView, which opens the camera. Each
 * onPause releases the camera before dropping the view, so the camera is held only while the
 * screen is in front. The capture, reset and retake listeners work through the package-visible
 * fields here. The tests show Reset releasing the old camera, putting a new view at index 0 and
 * swapping the button rows, and Retake swapping them back. rotatePicture needs setPictureSize to
 * have been called first.
 */
package com.cyterix.greenhill.photoframe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Live camera preview. Capture hands the photo to Act_Main as its background through
 * capturedBitmap; Reset rebuilds the preview and Retake restarts it.
 */
public class Act_CameraPreview extends Activity {

	/** The captured photo, turned upright; Act_Main shows it as the background. */
	static Bitmap capturedBitmap;
	static Bitmap rotatedBitmap;

	/**
	 * A camera calls these in the order shutter, raw, then JPEG, and only the JPEG callback
	 * receives the encoded picture.
	 */
	Camera.ShutterCallback shutterCallback = new CameraShutterListener(this);
	Camera.PictureCallback rawCallback = new PictureCallbackHandler(this);
	Camera.PictureCallback jpegCallback = new CameraPictureCallback(this);

	/**
	 * Reset sets this true and Retake sets it false again, as the tests check, and the visible
	 * button row follows it.
	 */
	boolean previewReset;
	RelativeLayout previewContainer;
	/**
	 * The view at child index 0 of previewContainer. It is null between onPause and the next
	 * onResume.
	 */
	CameraPreviewView cameraPreviewView;
	View captureLayout;
	View retakeLayout;

	private int pictureWidth;
	private int pictureHeight;

	/**
	 * The orientation of camera 0, the one Camera.open() opens, in degrees clockwise.
	 */
	static int cameraOrientation() {
		// Both the preview's display rotation and rotatePicture read this value, so the shown
		// preview and the saved picture turn by the same angle; for example 90 for a camera
		// mounted a quarter turn.
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(0, info);
		return info.orientation;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_preview);
		// Only views and listeners are set up here; the camera is opened later, in onResume,
		// through the preview view.
		previewContainer = findViewById(R.id.previewContainer);
		captureLayout = findViewById(R.id.captureLayout);
		retakeLayout = findViewById(R.id.retakeLayout);
		findViewById(R.id.captureButton).setOnClickListener(new CaptureClickListener(this));
		findViewById(R.id.resetButton).setOnClickListener(new ResetPreviewClickListener(this));
		findViewById(R.id.retakeButton).setOnClickListener(new RetakeClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume makes a new view and so a newly opened camera. Index 0 draws it beneath the
		// container's other children.
		cameraPreviewView = new CameraPreviewView(this, ScaleMode.FitToParent);
		previewContainer.addView(cameraPreviewView, 0, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The camera is released before the view is removed, so the next onResume can open it
		// again; Camera.open throws while the camera is still held.
		CameraPreviewView.release();
		previewContainer.removeView(cameraPreviewView);
		cameraPreviewView = null;
	}

	/**
	 * The size of the picture that rotatePicture turns.
	 */
	void setPictureSize(int width, int height) {
		// Must be called before rotatePicture, with a size no larger than the decoded JPEG.
		pictureWidth = width;
		pictureHeight = height;
	}

	/**
	 * Decodes the JPEG and turns it by the camera's orientation, so that it stands upright.
	 */
	Bitmap rotatePicture(byte[] jpeg) {
		Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		Matrix matrix = new Matrix();
		matrix.postRotate(cameraOrientation());
		// Cuts the region from 0,0 of size pictureWidth by pictureHeight and then turns it. With
		// orientation 90, a 40x30 picture comes out 30 wide and 40 tall. The filter flag smooths
		// the pixels that the turn resamples.
		return Bitmap.createBitmap(picture, 0, 0, pictureWidth, pictureHeight, matrix, true);
	}
}
