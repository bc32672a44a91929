/*
 * Robolectric tests for the screen shown after saving and for the gallery of saved pictures. The
 * saved screen shows the static `BitmapStore.bitmap` that the test sets. The gallery lists files
 * that tests write into the app's folder on the shadow external storage. Tapping a grid item opens
 * a dialog whose buttons share, delete or set the picture as wallpaper. Delete and wallpaper first
 * ask in an alert, and only its positive button acts. Storage is marked mounted before every test,
 * and a test that breaks storage does so itself.
 */
package com.cyterix.greenhill.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import java.io.File;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedAndCreationTest {

  /**
   * The app's folder under external storage, named by the folder_name string, where saved pictures
   * are looked up.
   */
  private File folder;

  @Before
  public void mountedStorage() {
    // Marked mounted before each test so the gallery sees storage. The folder path is derived only
    // after that.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    folder = new File(Environment.getExternalStorageDirectory(),
        RuntimeEnvironment.getApplication().getString(R.string.folder_name));
  }

  private static String started(Activity activity) {
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  /**
   * A share must be wrapped in a chooser. The chooser's inner intent must be of type image/jpeg
   * and carry a stream extra.
   */
  private static void assertSharesAnImage(Activity activity) {
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/jpeg", share.getType());
    assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  @Test
  public void savedScreenShowsThePictureAndItsButtonsLeadOn() {
    BitmapStore.bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    Act_GalleryImageSave saved = Robolectric.buildActivity(Act_GalleryImageSave.class).setup().get();
    ImageView picture = (ImageView) saved.findViewById(R.id.galleryimageHill);
    // assertSame requires the very bitmap object from `BitmapStore`, not a decoded or scaled copy.
    assertSame(BitmapStore.bitmap, ((BitmapDrawable) picture.getDrawable()).getBitmap());

    saved.findViewById(R.id.shareButtonHill).performClick();
    assertSharesAnImage(saved);
    saved.findViewById(R.id.folderButtonHill).performClick();
    assertEquals(Act_Creation.class.getName(), started(saved));
    // `Act_Main.drawingCache` is set so the home button can be shown to clear it to null.
    Act_Main.drawingCache = BitmapStore.bitmap;
    saved.findViewById(R.id.home_pageButtonHill).performClick();
    assertEquals(Act_First_Main.class.getName(), started(saved));
    assertNull(Act_Main.drawingCache);
    // Back also leads home; the earlier intents were already popped, so this intent comes from the
    // back press.
    saved.onBackPressed();
    assertEquals(Act_First_Main.class.getName(), started(saved));
  }

  /**
   * Writes a 30x40 magenta JPEG under a .png name. The gallery dialog's 40-pixel height check
   * relies on these sizes.
   */
  private File savedPicture(String name) throws IOException {
    return EditorTest.write(new File(folder, name), EditorTest.jpeg(30, 40, Color.MAGENTA));
  }

  private static Act_Creation creation() {
    return Robolectric.buildActivity(Act_Creation.class).setup().visible().get();
  }

  /** Taps a picture in the grid and returns the dialog that shows it. */
  private static Dialog open(Act_Creation creation, int position) {
    GridView grid = (GridView) creation.findViewById(R.id.img_gridviewNew);
    // The tile view from getView is passed with its position as both position and id. The latest
    // dialog is assumed to be the one this click opened.
    grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void myCreationListsSavedPicturesOrSaysThereAreNone() throws IOException {
    // With no files saved yet, the gallery shows its no-pictures view.
    assertEquals(View.VISIBLE, creation().findViewById(R.id.no_image_saved).getVisibility());

    savedPicture("a.png");
    savedPicture("b.png");
    Act_Creation creation = creation();
    GridView grid = (GridView) creation.findViewById(R.id.img_gridviewNew);
    // Two files give two grid items, and the no-pictures view is hidden.
    assertEquals(2, grid.getAdapter().getCount());
    assertEquals(View.GONE, creation.findViewById(R.id.no_image_saved).getVisibility());

    Dialog dialog = open(creation, 1);
    Bitmap shown = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
    assertEquals(40, shown.getHeight());
    dialog.findViewById(R.id.img_shareButtonHill).performClick();
    assertSharesAnImage(creation);
  }

  @Test
  public void myCreationOpensEmptyWhenItsFoldersCannotBeMade() throws IOException {
    // A one-byte plain file stands where the storage directory should be, so no folder can be made
    // under it. The gallery must still open and show the no-pictures view, and likewise with
    // storage removed.
    File notAFolder = EditorTest.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage"), new byte[1]);
    ShadowEnvironment.setExternalStorageDirectory(notAFolder.toPath());
    assertEquals(View.VISIBLE, creation().findViewById(R.id.no_image_saved).getVisibility());
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
    assertEquals(View.VISIBLE, creation().findViewById(R.id.no_image_saved).getVisibility());
  }

  @Test
  public void deleteAsksAndOnlyOkRemovesThePicture() throws IOException {
    File picture = savedPicture("only.png");
    Act_Creation creation = creation();
    View delete = open(creation, 0).findViewById(R.id.img_deleteButtonHill);
    delete.performClick();
    // The negative answer leaves the file in place and the gallery open.
    EditorTest.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(picture.exists());
    assertFalse(creation.isFinishing());

    delete.performClick();
    // Runs pending main-looper work before the new alert is fetched and its OK button clicked.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Only the click runs: the grid's next redraw decodes the gone file, which Robolectric's
    // decodeFile creates again, empty.
    shadowOf(Looper.getMainLooper()).runOneTask();
    assertFalse(picture.exists());
    assertTrue(creation.isFinishing());
    // After deleting, the gallery finishes and starts itself again, which is how it shows the
    // shorter list.
    assertEquals(Act_Creation.class.getName(), started(creation));
  }

  @Test
  public void wallpaperIsSetOnlyWhenConfirmed() throws IOException {
    savedPicture("wall.png");
    Act_Creation creation = creation();
    View wallpaper = open(creation, 0).findViewById(R.id.setwallpaperButtonHill);
    WallpaperManager manager = WallpaperManager.getInstance(creation);

    wallpaper.performClick();
    EditorTest.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
    // No system wallpaper exists after the negative answer.
    assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

    wallpaper.performClick();
    // Before confirming, the picture awaiting confirmation is held in `pendingFile` and exists on
    // disk.
    assertTrue(creation.pendingFile.exists());
    EditorTest.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
    assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    assertEquals("Set as a Wallpaper", ShadowToast.getTextOfLatestToast());
  }
}
