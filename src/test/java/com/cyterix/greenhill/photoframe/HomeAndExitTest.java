/*
 * Robolectric tests drive the splash, home and exit screens and check where each control leads.
 * They do this by reading the intents the activity queued with startActivity. Both `started` and
 * `opened` pop one intent from that queue. Each check therefore has to follow the click that
 * caused it, in the same order. A store page is recognised by its VIEW action and its exact URL:
 * the store prefix, a package name, then "&hl=en".
 */
package com.cyterix.greenhill.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndExitTest {

  private static final String STORE = "https://play.google.com/store/apps/details?id=";
  private static final String OWN_PAGE = STORE + "com.cyterix.greenhill.photoframe&hl=en";

  /**
   * Pops the next started intent and returns its target class name. If nothing was started, or the
   * intent names no component, this throws NullPointerException instead of failing an assertion.
   */
  private static String started(Activity activity) {
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  /**
   * Pops the next started intent, requires it to be ACTION_VIEW, and returns its data URI as a
   * string. Compared with `OWN_PAGE` or a built URL, this pins the whole link.
   */
  private static String opened(Activity activity) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    return intent.getDataString();
  }

  /**
   * Builds a fresh home activity each call, taken through create, start and resume by setup().
   */
  private static Act_First_Main home() {
    return Robolectric.buildActivity(Act_First_Main.class).setup().get();
  }

  @Test
  public void splashOpensHomeAfterItsDelay() {
    Act_Splash_Screen splash = Robolectric.buildActivity(Act_Splash_Screen.class).setup().get();
    // Nothing is started after 1900 ms, but the home screen is started by 2000 ms. So the splash
    // delay must be over 1900 and at most 2000 ms, or one of the two checks fails.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
    assertNull(shadowOf(splash).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertEquals(Act_First_Main.class.getName(), started(splash));
  }

  @Test
  public void homeButtonsOpenTheirScreens() {
    Act_First_Main home = home();
    home.findViewById(R.id.backgroundButtonHill).performClick();
    assertEquals(Act_Gridview.class.getName(), started(home));
    home.findViewById(R.id.mycreationButtonHill).performClick();
    assertEquals(Act_Creation.class.getName(), started(home));
    home.findViewById(R.id.rateusButtonHill).performClick();
    assertEquals(OWN_PAGE, opened(home));

    // The back key, whether sent through onKeyDown or onBackPressed, leads to the exit screen
    // rather than closing. Only onBackPressed is also shown to finish the home screen.
    home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(Settings.class.getName(), started(home));
    Act_First_Main other = home();
    other.onBackPressed();
    assertEquals(Settings.class.getName(), started(other));
    assertTrue(other.isFinishing());
  }

  @Test
  public void promoTilesOpenTheirAppsStorePages() {
    Act_First_Main home = home();
    // The promo tiles are the last child of the rate button's parent, and are clicked by position.
    // Reordering that layout or the tiles breaks this test.
    ViewGroup column = (ViewGroup) home.findViewById(R.id.rateusButtonHill).getParent();
    ViewGroup tiles = (ViewGroup) column.getChildAt(column.getChildCount() - 1);
    String[] apps = {"photo.background.changer", "memorable.photoframe",
        "stylishgirl.photoframe", "memorableflower.photoframe"};
    for (int i = 0; i < apps.length; i++) {
      tiles.getChildAt(i).performClick();
      assertEquals(STORE + "com.samplestudio." + apps[i] + "&hl=en", opened(home));
    }
  }

  @Test
  public void everyExitScreenTileIsLabelledAsTheAppItOpens() {
    Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
    // Both exit grids must hold 9 tiles. Each tile comes from getView with no recycled view, and
    // its image, not the grid item, is clicked. The check normalises both sides:
    // "photo.background.changer" becomes "photobackgroundchanger", which a label "Photo Background
    // Changer" lowercased without spaces starts with.
    for (int id : new int[] {R.id.grid1, R.id.grid2}) {
      GridView grid = (GridView) settings.findViewById(id);
      assertEquals(9, grid.getAdapter().getCount());
      for (int i = 0; i < 9; i++) {
        View tile = grid.getAdapter().getView(i, null, grid);
        String label = ((TextView) tile.findViewById(R.id.grid_text)).getText().toString();
        tile.findViewById(R.id.grid_image).performClick();
        String app = opened(settings).replace(STORE + "com.samplestudio.", "").replace("&hl=en", "");
        assertTrue(label + " opens " + app,
            label.replace(" ", "").toLowerCase().startsWith(app.replace(".", "")));
      }
    }
  }

  @Test
  public void exitEndsTheScreenRateAndCancelOpenTheirPages() {
    Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
    settings.findViewById(R.id.rateBtn).performClick();
    assertEquals(OWN_PAGE, opened(settings));
    settings.findViewById(R.id.cancelBtn).performClick();
    // Cancel returns home. Masking with FLAG_ACTIVITY_CLEAR_TOP checks that flag is set, whatever
    // other flags are added.
    Intent home = shadowOf(settings).getNextStartedActivity();
    assertEquals(Act_First_Main.class.getName(), home.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

    settings.findViewById(R.id.exitBtn).performClick();
    // Exit only finishes the exit screen; no further intent is checked.
    assertTrue(settings.isFinishing());
  }
}
