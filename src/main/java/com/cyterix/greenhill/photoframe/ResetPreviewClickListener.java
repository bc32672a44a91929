/*
 * Replaces the camera preview view with a new one and swaps the capture controls for the retake
 * controls.
 */
package com.cyterix.greenhill.photoframe;

import android.view.View;
import android.widget.RelativeLayout;

final class ResetPreviewClickListener implements View.OnClickListener {

  final Act_CameraPreview preview;

  ResetPreviewClickListener(final Act_CameraPreview preview) {
    this.preview = preview;
  }

  @Override
  public final void onClick(View v) {
    // The flag is set first; RetakeClickListener clears it again.
    preview.previewReset = true;
    // The shared camera is released before the old view is removed and a new one is built.
    CameraPreviewView.release();
    preview.previewContainer.removeView(preview.cameraPreviewView);
    preview.cameraPreviewView = null;
    preview.cameraPreviewView = new CameraPreviewView(preview, ScaleMode.FitToParent);
    RelativeLayout.LayoutParams previewViewLayout =
      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // Index 0 puts the new preview first among the container's children, so the others draw on top
    // of it.
    preview.previewContainer.addView(preview.cameraPreviewView, 0, previewViewLayout);
    preview.captureLayout.setVisibility(View.GONE);
    preview.retakeLayout.setVisibility(View.VISIBLE);
  }

}
