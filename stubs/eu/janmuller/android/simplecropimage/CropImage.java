package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small working replacement for the crop screen of the simple crop image library, which no
 * registry here serves. It shows nothing: it crops the largest centred aspectX:aspectY region of
 * the picture at "image-path", writes it back to that path and returns the path.
 */
public class CropImage extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String path = intent.getStringExtra("image-path");
		Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
		setResult(RESULT_CANCELED);
		if (source != null)
		{
			int aspectX = intent.getIntExtra("aspectX", 1);
			int aspectY = intent.getIntExtra("aspectY", 1);
			// The region is fixed, not chosen by the user as in the library. A 400x300 picture at
			// 1:1 is cropped to 300x300 from x 50, y 0.
			int width = Math.min(source.getWidth(), source.getHeight() * aspectX / aspectY);
			int height = width * aspectY / aspectX;
			Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
					(source.getHeight() - height) / 2, width, height);
			try (FileOutputStream out = new FileOutputStream(path))
			{
				cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
				setResult(RESULT_OK, new Intent().putExtra("image-path", path));
			}
			catch (IOException e)
			{
				// The result stays RESULT_CANCELED.
			}
		}
		finish();
	}
}
