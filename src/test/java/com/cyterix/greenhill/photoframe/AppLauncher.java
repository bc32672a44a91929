/*
 * Walks the app's screens in the order the app opens them. It resolves the launcher activity
 * through the package manager and builds it with the intent that started it. It draws the decor
 * view into a PNG, lets the main looper run past the splash delay, and follows the next started
 * intent. It stops when a screen starts nothing.
 */
package com.cyterix.greenhill.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric as a device would: the launcher activity from the manifest, then
 * each activity the app asks for, writing a PNG of every screen to target/screens. Run with
 * mvn test -Dtest=AppLauncher (plain mvn test leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

  @Test
  public void start() throws Exception {
    // Robolectric's application, whose manifest gives the package and the launcher activity.
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // The launcher entry from the manifest, resolved as the system would resolve it.
    String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    File screens = new File("target/screens");
    screens.mkdirs();
    for (int shown = 1; name != null; shown++) {
      // visible() attaches the window, so the decor view has a measured size to draw.
      Activity activity = Robolectric
          .buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
          .setup().visible().get();
      // The counter in the file name keeps the screens in the order they were shown.
      File png = new File(screens, shown + "-" + activity.getClass().getSimpleName() + ".png");
      View root = activity.getWindow().getDecorView();
      // createBitmap throws for a 0 width or height, so the decor view must already be laid out.
      Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(picture));
      try (FileOutputStream out = new FileOutputStream(png)) {
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screen " + shown + ": " + activity.getClass().getSimpleName() + " -> " + png);
      // The splash delay passes; the next screen is the one the app asked for, if any.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      // The next intent this screen started, taken from its shadow. Its component names the class
      // built on the next pass.
      intent = shadowOf(activity).getNextStartedActivity();
      name = intent == null ? null : intent.getComponent().getClassName();
    }
  }
}
