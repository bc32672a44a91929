/*
 * Starts a capture on the camera held statically by CameraPreviewView, passing the shutter, raw
 * and JPEG callbacks that the preview activity owns.
 */
package com.cyterix.greenhill.photoframe;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {

  final Act_CameraPreview preview;

  CaptureClickListener(final Act_CameraPreview preview) {
    this.preview = preview;
  }

  @Override
  public final void onClick(View v) {
    CameraPreviewView.camera.takePicture(preview.shutterCallback, preview.rawCallback, preview.jpegCallback);
  }

}
