/*
 * Shows the splash layout without a title bar, then posts SplashRedirect on a Handler to run after
 * splashDelay milliseconds.
 */
package com.cyterix.greenhill.photoframe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class Act_Splash_Screen extends Activity
{

	/**
	 * Delay in milliseconds, so the splash shows for 2 seconds.
	 */
	private static int splashDelay = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash_screen);

		/* Run the redirect after the splash delay. */
		new Handler().postDelayed(new SplashRedirect(this), splashDelay);
	}
}
