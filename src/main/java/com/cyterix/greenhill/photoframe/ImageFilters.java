package com.cyterix.greenhill.photoframe;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * Stateless pixel filters. Each one reads src and returns a new bitmap of the same size. src
 * itself is never written, though rotateHue, addRandomColorTint and boostSaturation rebind their
 * src parameter.
 */
public final class ImageFilters {
	/**
	 * Flips RGB and keeps alpha. For example, red 200 becomes 55, and 0 and 255 swap.
	 */
	public static Bitmap invert(Bitmap src) {
		  Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
		  final int width = src.getWidth();
		  final int height = src.getHeight();
		  for (int y=0; y<height; ++y) {
		    for (int x=0; x<width; ++x) {
		      int pixelColor = src.getPixel(x, y);
		      int pixelAlpha = Color.alpha(pixelColor);
		      int newRed = 255 - Color.red(pixelColor);
		      int newGreen = 255 - Color.green(pixelColor);
		      int newBlue = 255 - Color.blue(pixelColor);
		      newBitmap.setPixel(x, y, Color.argb(pixelAlpha, newRed, newGreen, newBlue));
		    }
		  }

		  return newBitmap;
		}
	
	/**
	 * Brightens mid-tones with a fixed gamma of 1.8. Black (0) and white (255) map to themselves.
	 */
	public static Bitmap correctGamma(Bitmap src) {
		double GAMMA = 1.8;
		Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
		
		final int width = src.getWidth();
		final int height = src.getHeight();
		
		
		// The three tables use the same formula, so each channel gets the same curve. They are
		// built once instead of calling pow per pixel.
		int [] gammaCorrectionRed = new int [256];
		int [] gammaCorrectionGreen = new int [256];
		int [] gammaCorrectionBlue = new int [256];
		
		
		for (int i = 0; i < 256; ++i) {
			// Exponent 1/1.8 is about 0.556, and the +0.5 rounds. For example, i=64 gives
			// 255*0.251^0.556 ≈ 118.3, which becomes 118. The min keeps i=255 at 255.
			gammaCorrectionRed[i] = Math.min(255, (int)(255 * Math.pow(i / 255.0, 1 / GAMMA) + 0.5));
			gammaCorrectionGreen[i] = Math.min(255, (int)(255 * Math.pow(i / 255.0, 1 / GAMMA) + 0.5));
			gammaCorrectionBlue[i] = Math.min(255, (int)(255 * Math.pow(i / 255.0, 1 / GAMMA) + 0.5));
		}
		
		
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				int pixelColor = src.getPixel(x, y);
				int pixelAlpha = Color.alpha(pixelColor);
				// Channel values are 0..255, so they always index inside the 256-entry tables.
				int newRed = gammaCorrectionRed[Color.red(pixelColor)];
				int newGreen = gammaCorrectionGreen[Color.green(pixelColor)];
				int newBlue = gammaCorrectionBlue[Color.blue(pixelColor)];
				newBitmap.setPixel(x, y, Color.argb(pixelAlpha, newRed, newGreen, newBlue));
			}
		}
		return newBitmap;
	}
	
	/**
	 * Converts to a warm-tinted gray: one luma value plus a different offset per channel.
	 */
	public static Bitmap grayscale(Bitmap src) {
		  //constant factors
		  final double GS_RED = 0.3;
		  // The weights sum to 1.0, so luma stays within 0..255 before the offsets are added.
		  final double GS_GREEN = 0.59;
		  final double GS_BLUE = 0.11;
		  final double GS_RED_OFFSET = 15.0;
		  final double GS_GREEN_OFFSET = 6.0;
		  final double GS_BLUE_OFFSET = 1.2;

		  //create output bitmap
		  Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
		  //pixel information
		  int color_pixel = 0;
		  int gs_pixel = 0;
		  int alpha = 0;

		  //get image size
		  int width = src.getWidth();
		  int height = src.getHeight();

		  // scan through every pixel
		  for (int x = 0; x < width; ++x) {
		    for (int y = 0; y < height; ++y) {
		      // get one pixel
		      color_pixel = src.getPixel(x, y);
		      //retrieve color of all channels
		      alpha = Color.alpha(color_pixel);
		      //take conversion efficent way
		      gs_pixel = (int) (GS_RED * Color.red(color_pixel) + GS_GREEN * Color.green(color_pixel) + GS_BLUE * Color.blue(color_pixel));
		      // For example, gs_pixel=100 gives R 115, G 106 and B 101 (101.2 truncated). All
		      // terms are non-negative, so only the upper bound needs clamping.
		      int gs_pixel_red = (int) (gs_pixel + GS_RED_OFFSET);
		      gs_pixel_red = gs_pixel_red > 255 ? 255 : gs_pixel_red;
		      int gs_pixel_green = (int) (gs_pixel + GS_GREEN_OFFSET);
		      gs_pixel_green = gs_pixel_green > 255 ? 255 : gs_pixel_green;
		      int gs_pixel_blue = (int) (gs_pixel + GS_BLUE_OFFSET);
		      gs_pixel_blue = gs_pixel_blue > 255 ? 255 : gs_pixel_blue;
		      //set new pixel color to output bitmap
		      newBitmap.setPixel(x, y, Color.argb(alpha, gs_pixel_red, gs_pixel_green, gs_pixel_blue));
		    }
		  }

		  return newBitmap;
	}
	/**
	 * Stretches values away from the 127.5 midpoint by a fixed factor.
	 */
	public static Bitmap adjustContrast(Bitmap src) {
		// Squared below, so the effective factor is 1.7^2 = 2.89.
		final double CONTRAST_VALUE = 1.7;
		Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

		//initialize con to a local variable
		double con = Math.pow(CONTRAST_VALUE, 2);

		//color information
		int A, R, G, B;
		int pixel;

		//get image size
		int width = src.getWidth();
		int height = src.getHeight();

		// scan through all pixel
		for (int x = 0; x < width; ++x) {
			for (int y = 0; y < height; ++y) {
				pixel = src.getPixel(x, y);
				A = Color.alpha(pixel);
				//apply filter contrast for every channel R, G, B
				//green and blue get the same curve as red, each from its own channel
				R = Color.red(pixel);
				// For example, 200 gives ((0.784-0.5)*2.89+0.5)*255 ≈ 336, which is clamped to
				// 255. 100 gives about 48, and 128 stays 128.
				R = (int) (((((R / 255.0) - 0.5) * con) + 0.5) * 255.0);
				if (R < 0) {
					R = 0;
				} else if (R > 255) {
					R = 255;
				}

				G = Color.green(pixel);
				G = (int) (((((G / 255.0) - 0.5) * con) + 0.5) * 255.0);
				if (G < 0) {
					G = 0;
				} else if (G > 255) {
					G = 255;
				}

				B = Color.blue(pixel);
				B = (int) (((((B / 255.0) - 0.5) * con) + 0.5) * 255.0);
				if (B < 0) {
					B = 0;
				} else if (B > 255) {
					B = 255;
				}

				//set new pixel color to output bitmap
				newBitmap.setPixel(x, y, Color.argb(A, R, G, B));
			}
		}
		return newBitmap;
	}
	/**
	 * Adds a fixed 80 to every colour channel and leaves alpha unchanged.
	 */
	public static Bitmap adjustBrightness(Bitmap src) {
		final int BRIGHTNESS_VALUE = 80;
		Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

		  //color information
		  int A, R, G, B;
		  int pixel;

		  //get image size
		  int width = src.getWidth();
		  int height = src.getHeight();

		  // scan through all pixel
		  for (int x = 0; x < width; ++x) {
		    for (int y = 0; y < height; ++y) {
		      // get pixel color
		      pixel = src.getPixel(x, y);
		      A = Color.alpha(pixel);
		      R = Color.red(pixel);
		      G = Color.green(pixel);
		      B = Color.blue(pixel);

		      // increase/decrease each channel
		      R += BRIGHTNESS_VALUE;
		      // For example, 200+80=280, which is clamped to 255. The lower bound only matters if
		      // the offset is negative.
		      if(R > 255) { R = 255; }
		      else if(R < 0) { R = 0; }

		      G += BRIGHTNESS_VALUE;
		      if(G > 255) { G = 255; }
		      else if(G < 0) { G = 0; }

		      B += BRIGHTNESS_VALUE;
		      if(B > 255) { B = 255; }
		      else if(B < 0) { B = 0; }

		      //set new pixel color to output image
		      newBitmap.setPixel(x, y, Color.argb(A, R, G, B));
		    }
		  }
		return newBitmap;
	}
	
	/**
	 * Scales only blue and leaves red, green and alpha unchanged.
	 */
	public static Bitmap tintBlue (Bitmap src) {
		final float BLUE_TINT = 68.0f;
		Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

		//color information
		int A, R, G, B;
		int pixel;

		//get image size
		int width = src.getWidth();
		int height = src.getHeight();

		// scan through all pixel
		for(int x = 0; x < width; ++x) {
			for (int y = 0; y < height; ++y) {
				// get pixel color
				pixel = src.getPixel(x, y);
				A = Color.alpha(pixel);

				R = Color.red(pixel);
				G = Color.green(pixel);
				B = Color.blue(pixel);

				// The compound assignment converts the float product back to int. 3*68=204 stays,
				// while any B of 4 or more (4*68=272) ends at 255. B=0 stays 0.
				B *= BLUE_TINT;
				//check boundrary color
			    if(B > 255) { B = 255; }

			    //set new color pixel to output bitmap
			    newBitmap.setPixel(x, y, Color.argb(A, R, G, B));
			  }
			}
		  
		return newBitmap;	
	}

	/**
	 * Rotates hue by about 100 degrees in a luma/colour-difference space, using integer
	 * fixed-point maths.
	 */
	public static Bitmap rotateHue (Bitmap src) {
		//cache all pixels
		final int width = src.getWidth();
		final int height = src.getHeight();
		int TotalPixels = width * height;
		int[] pix = new int[TotalPixels];

		int alpha = 0xFF000000; //alpha value of the pixel
		int r = 0; //r raw value
		int g = 0; //g raw value
		int b = 0; //b raw value
		double angle = 1.7453277777777778; //about 100 degrees, in radians
		// Scaled by 256 for fixed-point. cos(100°)*256 ≈ -44.45 truncates to -44, and sin gives
		// 252. Results are divided by 256 again below.
		int cosA = (int) (256.0 * Math.cos(angle));
		int sinA = (int) (256.0 * Math.sin(angle));
		int u, w, s;

		//get all pixels from bitmap (in array[])
		src.getPixels(pix, 0, width, 0, 0, width, height);

		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				// The array is row-major with stride = width, matching the getPixels call.
				final int offset = y * width + x;

				//get individual pixel or RGB
				r = ((pix[offset] >> 16) & 0xff);
				g = ((pix[offset] >> 8) & 0xff);
				b = (pix[offset] & 0xff);

				//split RGB into two colour differences and luma
				u = (r * 70 - g * 59 - b * 11) / 100;
				w = (r * -30 - g * 59 + b * 89) / 100;
				s = (r * 30 + g * 59 + b * 11) / 100;

				//rotate the colour differences
				r = (sinA * w + cosA * u) / 256;
				w = (cosA * w - sinA * u) / 256;
				u = r;

				//convert back to RGB
				r = s + u;
				g = s + (u * -51 - w * 19) / 100;
				b = s + w;

				//clamp final values
				r = r<0? 0 : r>255? 255 : r;
				g = g<0? 0 : g>255? 255 : g;
				b = b<0? 0 : b>255? 255 : b;
						 
				//assign final value pixel
				pix[offset] = alpha | (r<<16) | (g<<8) | b;
			}
		}
		//creates a copy mutable bitmap
		src = Bitmap.createBitmap(width, height, src.getConfig());
		src.setPixels(pix, 0, width, 0, 0, width, height);

		return src;
	}
	
	/**
	 * Each pixel gets its own random colour, OR-ed into the original bits.
	 */
	public static Bitmap addRandomColorTint(Bitmap src) {
		//cache all pixels
		final int width = src.getWidth();
		final int height = src.getHeight();
		int TotalPixels = width * height;
		int[] pix = new int[TotalPixels];

		//color information
		int R, G, B;
		Random rand = new Random(); //randomer object

		//get all pixels from image (in array[])
		src.getPixels(pix, 0, width, 0, 0, width, height);

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int indextPixels = y * width + x;

				//get random color
				R = rand.nextInt(255);
				G = rand.nextInt(255);
				B = rand.nextInt(255);

				//add rendom color rinto src
				pix[indextPixels] |= Color.rgb(R, G, B);
			}
		}
		//creates a copy mutable bitmap
		src = Bitmap.createBitmap(width, height, src.getConfig());
		src.setPixels(pix, 0, width, 0, 0, width, height);

		return src;
	}

	/**
	 * Adjusts saturation in HSV space. A factor of 1.0 leaves saturation as it was.
	 */
	public static Bitmap boostSaturation(Bitmap src) {
		final float SATURATION_VALUE = 1.0f;
		//cache all pixels
		final int width = src.getWidth();
		final int height = src.getHeight();
		int TotalPixels = width * height;
		int[] pix = new int[TotalPixels];

		// Reused for every pixel, because colorToHSV overwrites all three entries.
		float hsv[] = new float[3]; 

		//get pixels from bitmap
		src.getPixels(pix, 0, width, 0, 0, width, height);

		//convert each pixels and edit with SATURATION PROP
		for (int y = 0; y < height; y++){
			for (int x = 0; x < width; x++) {
				//index pick pixels
				int index = y * width + x;

				//convert pixel from rgb space to hsv
				Color.colorToHSV(pix[index], hsv);

				//filter pixels to image
				hsv[1] *= SATURATION_VALUE;

				//set color cap
				hsv[1] = (float) Math.max(0.0, Math.min(hsv[1], 1.0));

				//replace each pixel by its new HSV colour, keeping its alpha
				pix[index] = Color.HSVToColor(Color.alpha(pix[index]), hsv);
			}
		}

		//update pixel to normal mutable bitmap
		src = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		src.setPixels(pix, 0, width, 0, 0, width, height);

		return src;
	}
}
