/*
 * Handles the captured picture bytes. It reads the image size, hands it to the preview activity,
 * and builds the rotated and captured bitmaps in static fields of Act_CameraPreview. It then
 * returns to Act_Main and closes the preview; the bitmaps are set before the intent to Act_Main is
 * sent.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import java.io.ByteArrayInputStream;

final class CameraPictureCallback implements Camera.PictureCallback {

  final Act_CameraPreview preview;

  CameraPictureCallback(final Act_CameraPreview preview) {
    this.preview = preview;
  }

  @Override
  public final void onPictureTaken(byte[] data, Camera camera) {

    if (data != null) {

    	//Clear the options
        BitmapFactory.Options options = new BitmapFactory.Options();

        //set the option to only decode the file
        options.inJustDecodeBounds = true;
        // Decoding with bounds only fills outWidth and outHeight without allocating pixels, so the
        // size is known without decoding the whole image.
        BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);

        //put the output in those variables
        int width = options.outWidth;
        int height = options.outHeight;
        
        System.out.println("LocalOptions:" + width);
        System.out.println("LocalOptions:" + height);
        
    	preview.setPictureSize(width, height);
    	Act_CameraPreview.rotatedBitmap = preview.rotatePicture(data);
    	// The bitmap is taken from the full bounds of the rotated one, from 0,0 to its own width
    	// and height.
    	Act_CameraPreview.capturedBitmap = Bitmap.createBitmap(Act_CameraPreview.rotatedBitmap, 0, 0, 
					Act_CameraPreview.rotatedBitmap.getWidth(),Act_CameraPreview.rotatedBitmap.getHeight());

    }

	// Runs even when data is null, so a failed capture still leaves the preview and leaves the
	// static bitmaps as they were.
	Intent intent = new Intent(preview, Act_Main.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    preview.startActivity(intent);
    preview.finish();
  }

}
