/*
 * When run, starts Act_First_Main from the splash screen with FLAG_ACTIVITY_CLEAR_TOP; it does not
 * finish the splash activity itself.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;

final class SplashRedirect implements Runnable
{
	final Act_Splash_Screen splashScreen;

	SplashRedirect(Act_Splash_Screen splashScreen)
	{
		this.splashScreen = splashScreen;
	}

	public final void run()
	{
		Intent intent = new Intent(this.splashScreen, Act_First_Main.class);
		// Activities above an existing Act_First_Main are closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.splashScreen.startActivity(intent);
	}
}
