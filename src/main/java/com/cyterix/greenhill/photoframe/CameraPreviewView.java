/*
 * Opens the camera and shows its preview on a surface sized to the preview's aspect. The
 * constructor opens the camera, sets the display rotation and reads the preview size. onMeasure
 * scales that size into the parent, and surfaceCreated attaches the surface and starts the preview
 * once it exists. The camera lives in a static field, shared with the capture code, until
 * release() stops and frees it. Nothing here stops the camera when the surface goes away; the
 * owning activity must call release.
 */
package com.cyterix.greenhill.photoframe;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the live preview of the camera it opens. FitToParent shows the whole preview inside the
 * parent; NoBlank fills the parent and crops the preview's overflow.
 */
final class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

  /** The open camera, the one the Capture button takes its picture with. */
  static Camera camera;

  private final ScaleMode scaleMode;
  private final Camera.Size previewSize;
  private final int orientation;

  CameraPreviewView(Act_CameraPreview preview, ScaleMode scaleMode) {
    super(preview);
    this.scaleMode = scaleMode;
    // Camera.open() opens the first back-facing camera and holds it until release().
    camera = Camera.open();
    orientation = Act_CameraPreview.cameraOrientation();
    // The same angle that rotatePicture applies, so the preview looks like the picture that will
    // be captured.
    camera.setDisplayOrientation(orientation);
    // The size is in the sensor's orientation, so onMeasure swaps its sides when the display is
    // turned a quarter.
    previewSize = camera.getParameters().getPreviewSize();
    // The preview cannot start yet; it starts in surfaceCreated, once the surface exists.
    getHolder().addCallback(this);
  }

  /**
   * Stops the preview and releases the camera.
   */
  static void release() {
    // The null check turns a second call into a no-op, for example after surfaceCreated has
    // already released the camera on failure.
    if (camera != null) {
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
    // A quarter turn of the display swaps the preview's sides.
    boolean turned = orientation % 180 != 0;
    float width = turned ? previewSize.height : previewSize.width;
    float height = turned ? previewSize.width : previewSize.height;
    // Preview 640x480 at orientation 90 becomes 480 wide and 640 tall. In a 1080x1920 parent,
    // FitToParent takes min(2.25, 3) and gives 1080x1440; NoBlank takes max and gives 1440x1920,
    // which overflows the width.
    float scale = scaleMode == ScaleMode.FitToParent
        ? Math.min(parentWidth / width, parentHeight / height)
        : Math.max(parentWidth / width, parentHeight / height);
    // The casts truncate, so a side can come out one pixel short of the parent.
    setMeasuredDimension((int) (width * scale), (int) (height * scale));
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    try {
      // If attaching the surface throws, the camera is released at once and the static field
      // becomes null.
      camera.setPreviewDisplay(holder);
      camera.startPreview();
    } catch (IOException e) {
      release();
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  /**
   * The camera keeps running here; it stops only when Act_CameraPreview.onPause calls release().
   */
  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
  }
}
