/*
 * Applies a 3x3 weighted filter to a bitmap. Callers fill matrix, factor and offset on an
 * instance, then pass it to the static convolve. convolve reads every pixel into an array first
 * and writes results to a second array, so each output uses only original neighbours. channel then
 * scales, offsets, truncates and clamps each sum.
 */
package com.cyterix.greenhill.photoframe;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

/**
 * A 3x3 convolution: each colour channel of a pixel becomes the weighted sum of its 3x3
 * neighbourhood, divided by factor, plus offset.
 */
public final class ConvolutionMatrix {
	public static final int SIZE = 3;

	/**
	 * Indexed [row][column]: row 0 weights the pixel above, column 0 the pixel to the left, and
	 * [1][1] the pixel itself.
	 */
	public double[][] matrix = new double[SIZE][SIZE];
	/**
	 * channel divides every sum by this. With 0, a positive sum becomes Infinity and clamps to
	 * 255, and a zero sum becomes NaN and casts to 0.
	 */
	public double factor = 1;
	public double offset = 0;

	/**
	 * Copies the 3x3 weights.
	 */
	public void setMatrix(double[][] config) {
		for (int row = 0; row < SIZE; ++row) {
			// Copies values, so later changes to config leave this matrix alone. config needs at
			// least 3 rows of at least 3 entries, or arraycopy throws.
			System.arraycopy(config[row], 0, matrix[row], 0, SIZE);
		}
	}

	/**
	 * Sets every weight to 1.
	 */
	public void resetMatrix() {
		for (double[] row : matrix) {
			// With factor 1 and offset 0 this adds up all nine neighbours, so a uniform red of 20
			// becomes 180; set factor to 9 to get an average instead.
			Arrays.fill(row, 1);
		}
	}

	/**
	 * Returns a new bitmap of the same size with the convolution applied and alpha kept. Pixels
	 * on the border take their missing neighbours from the nearest edge pixel. Each channel is
	 * clamped to 0..255.
	 */
	public static Bitmap convolve(Bitmap src, ConvolutionMatrix convolution) {
		final int width = src.getWidth();
		final int height = src.getHeight();
		int[] pixels = new int[width * height];
		int[] result = new int[width * height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);

		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				double red = 0, green = 0, blue = 0;
				for (int row = 0; row < SIZE; ++row) {
					// At y = 0 the row above is -1 and clamps to 0, so the edge row counts twice
					// in the sum.
					int sourceY = Math.min(height - 1, Math.max(0, y + row - 1));
					for (int column = 0; column < SIZE; ++column) {
						int sourceX = Math.min(width - 1, Math.max(0, x + column - 1));
						int pixel = pixels[sourceY * width + sourceX];
						double weight = convolution.matrix[row][column];
						red += Color.red(pixel) * weight;
						green += Color.green(pixel) * weight;
						blue += Color.blue(pixel) * weight;
					}
				}
				// Alpha is taken from the centre pixel only; it is never filtered.
				result[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]),
						channel(red, convolution), channel(green, convolution), channel(blue, convolution));
			}
		}

		// The result is always ARGB_8888, whatever the source's config.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(result, 0, width, 0, 0, width, height);
		return bitmap;
	}

	private static int channel(double sum, ConvolutionMatrix convolution) {
		// The cast truncates toward zero, so 107.4 + 1 becomes 108 and -0.5 becomes 0, before
		// clamping to 0..255.
		int value = (int) (sum / convolution.factor + convolution.offset);
		return Math.min(255, Math.max(0, value));
	}
}
