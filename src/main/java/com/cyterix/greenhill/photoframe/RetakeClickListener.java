/*
 * Restarts the camera preview by calling the activity's onPause and then onResume directly. It
 * then restores the capture controls and clears previewReset, undoing the state set by
 * ResetPreviewClickListener.
 */
package com.cyterix.greenhill.photoframe;

import android.view.View;

final class RetakeClickListener implements View.OnClickListener {

  final Act_CameraPreview preview;

  RetakeClickListener(final Act_CameraPreview preview) {
    this.preview = preview;
  }

  @Override
  public final void onClick(View v) {
    preview.onPause();
    preview.onResume();
    preview.captureLayout.setVisibility(View.VISIBLE);
    preview.retakeLayout.setVisibility(View.GONE);
    preview.previewReset = false;
  }

}
