/*
 * Holds one Bitmap in a static field shared process-wide, initially null.
 */
package com.cyterix.greenhill.photoframe;

import android.graphics.Bitmap;

public final class BitmapStore
{
	public static Bitmap bitmap = null;
}
