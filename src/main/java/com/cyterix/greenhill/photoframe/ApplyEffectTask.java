/*
 * Applies one image effect to the activity's selectedBitmap off the UI thread, choosing it by the
 * id of the view that started the task. onPreExecute shows a progress dialog stored on the
 * activity. doInBackground writes the result into resultBitmap and returns null. onPostExecute
 * dismisses the dialog, shows the result as the background of afterSaveImageView and sets the
 * static Act_Main.useAfterSaveView flag.
 */
package com.cyterix.greenhill.photoframe;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import java.util.Random;

@SuppressLint("NewApi")
final class ApplyEffectTask extends AsyncTask
{
	final Act_Main activity;
	View view;
	/**
	 * Written on the background thread and read in onPostExecute; it stays null when the view id
	 * matches no effect.
	 */
	Bitmap resultBitmap;

	public ApplyEffectTask(Act_Main activity, View view)
	{
		this.activity = activity;
		this.view = view;
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
		// The dialog is kept on the activity so onPostExecute can dismiss it, and
		// setCancelable(false) stops the user closing it while the filter runs.
		this.activity.progressDialog = new ProgressDialog(this.activity);
		this.activity.progressDialog.setMessage("Please wait...");
		this.activity.progressDialog.setCancelable(false);
		this.activity.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] objects)
	{
		// This branch returns early; every other effect falls through to the shared return at the
		// end.
		if(this.view.getId() == R.id.effect_black_Hill)
		{
			// Turns pixels black whose channels all fall below a random threshold
			Bitmap source = this.activity.selectedBitmap;
			int width = source.getWidth();
			int height = source.getHeight();
			// One int per pixel in row-major order, so pixel (x, y) sits at y * width + x.
			int[] pixels = new int[width * height];
			source.getPixels(pixels, 0, width, 0, 0, width, height);
			Random random = new Random();
			for(int y = 0; y < height; y++)
			{
				for(int x = 0; x < width; x++)
				{
					int index = y * width + x;
					int red = Color.red(pixels[index]);
					int green = Color.green(pixels[index]);
					int blue = Color.blue(pixels[index]);
					// A fresh threshold from 0 to 254 is drawn for each pixel, so darker pixels go
					// black more often: (50, 60, 70) turns black for any threshold from 71 up but
					// stays for 65, since blue is not below it.
					int threshold = random.nextInt(255);
					if(red < threshold && green < threshold && blue < threshold)
					{
						// Color.rgb gives opaque black, so any source transparency is dropped for
						// these pixels.
						pixels[index] = Color.rgb(0, 0, 0);
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			this.resultBitmap = bitmap;
			return null;
		}
		if(this.view.getId() == R.id.effect_boost_3_Hill)
		{
			this.resultBitmap = ImageFilters.tintBlue(this.activity.selectedBitmap);
		}
		else if(this.view.getId() == R.id.effect_brightness_Hill)
		{
			this.resultBitmap = ImageFilters.adjustBrightness(this.activity.selectedBitmap);
		}
		else if(this.view.getId() == R.id.effect_contrast_Hill)
		{
			this.resultBitmap = ImageFilters.adjustContrast(this.activity.selectedBitmap);
		}
		else if(this.view.getId() == R.id.effect_emboss_Hill)
		{
			Bitmap source = this.activity.selectedBitmap;
			// The weights sum to 0 (4 minus four corner 1s), so a flat region's weighted sum is 0
			// before factor and offset apply.
			double[][] config = {{-1.0, 0.0, -1.0}, {0.0, 4.0, 0.0}, {-1.0, 0.0, -1.0}};
			ConvolutionMatrix convolution = new ConvolutionMatrix();
			convolution.setMatrix(config);
			convolution.factor = 1.0;
			convolution.offset = 127.0;
			this.resultBitmap = ConvolutionMatrix.convolve(source, convolution);
		}
		else if(this.view.getId() == R.id.effect_flea_Hill)
		{
			this.resultBitmap = ImageFilters.addRandomColorTint(this.activity.selectedBitmap);
		}
		else if(this.view.getId() == R.id.effect_gamma_Hill)
		{
			this.resultBitmap = ImageFilters.correctGamma(this.activity.selectedBitmap);
		}
		else if(this.view.getId() == R.id.effect_invert_Hill)
		{
			this.resultBitmap = ImageFilters.invert(this.activity.selectedBitmap);
		}
		else if(this.view.getId() == R.id.effect_mean_remove_Hill)
		{
			Bitmap source = this.activity.selectedBitmap;
			// The weights sum to 1 (9 minus eight 1s), so a flat region keeps its value while
			// differences from neighbours are amplified.
			double[][] config = {{-1.0, -1.0, -1.0}, {-1.0, 9.0, -1.0}, {-1.0, -1.0, -1.0}};
			ConvolutionMatrix convolution = new ConvolutionMatrix();
			convolution.setMatrix(config);
			convolution.factor = 1.0;
			convolution.offset = 0.0;
			this.resultBitmap = ConvolutionMatrix.convolve(source, convolution);
		}
		else if(this.view.getId() == R.id.effect_saturation_Hill)
		{
			this.resultBitmap = ImageFilters.boostSaturation(this.activity.selectedBitmap);
		}
		else if(this.view.getId() == R.id.effect_sepia_Hill)
		{
			this.resultBitmap = ImageFilters.grayscale(this.activity.selectedBitmap);
		}
		else if(this.view.getId() == R.id.effect_smooth_Hill)
		{
			Bitmap source = this.activity.selectedBitmap;
			ConvolutionMatrix convolution = new ConvolutionMatrix();
			// Only the centre cell is set here; the other cells keep whatever resetMatrix puts
			// there.
			convolution.resetMatrix();
			convolution.matrix[1][1] = 100.0;
			convolution.factor = 108.0;
			convolution.offset = 1.0;
			this.resultBitmap = ConvolutionMatrix.convolve(source, convolution);
		}
		else if(this.view.getId() == R.id.effect_tint_Hill)
		{
			this.resultBitmap = ImageFilters.rotateHue(this.activity.selectedBitmap);
		}
		else if(this.view.getId() == R.id.effect_watermark_Hill)
		{
			Bitmap source = this.activity.selectedBitmap;
			Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(source, 0.0F, 0.0F, null);
			Paint paint = new Paint();
			// Opaque green. setAlpha must come after setColor, which would reset
			// alpha; 80 of 255 is about 31% opacity.
			paint.setColor(Color.GREEN);
			paint.setAlpha(80);
			paint.setTextSize(24.0F);
			paint.setAntiAlias(true);
			paint.setUnderlineText(false);
			// The text baseline is at (200, 200) in bitmap pixels, so on small bitmaps the text
			// falls partly or wholly outside the image.
			canvas.drawText("watermark.example", 200.0F, 200.0F, paint);
			this.resultBitmap = bitmap;
		}

		return null;
	}

	protected final void onPostExecute(Object object)
	{
		super.onPostExecute(object);

		if(this.activity.progressDialog.isShowing())
		{
			this.activity.progressDialog.dismiss();
		}

		this.activity.afterSaveImageView.setVisibility(View.VISIBLE);
		// resultBitmap is null here when the view id matched no effect.
		this.activity.afterSaveImageView.setBackground(new BitmapDrawable(this.resultBitmap));
		Act_Main.useAfterSaveView = true;
	}
}
