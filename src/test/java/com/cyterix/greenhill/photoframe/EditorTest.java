/*
 * Drives the editor Act_Main through Robolectric: it picks or captures a photo, runs the crop
 * screen, applies effects, and covers touches, opacity, saving, back and the home key. Helpers
 * write real JPEG files where a picker or camera would put them, and then hand the started
 * activities' results back by hand. The crop screen runs as its own activity on the editor's
 * request, and its result code and data return to the editor. Dialog buttons and effect tasks
 * finish only once the main looper is idled.
 */
package com.cyterix.greenhill.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import eu.janmuller.android.simplecropimage.CropImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

  /** A real JPEG of one colour, as a camera or a picker would write it. */
  static byte[] jpeg(int width, int height, int color) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // JPEG is lossy even at quality 100 and has no alpha, so later checks use thresholds such as
    // red above 200.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    return out.toByteArray();
  }

  static File write(File file, byte[] data) throws IOException {
    // Output folders taken from an EXTRA_OUTPUT uri may not exist yet.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(data);
    }
    return file;
  }

  private static Act_Main editor() {
    // An empty intent carries no GridPos.
    return Robolectric.buildActivity(Act_Main.class, new Intent()).setup().visible().get();
  }

  /** Runs the crop screen on the request the editor started, and hands its result back. */
  private static void crop(Act_Main editor) {
    ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
    assertEquals(CropImage.class.getName(), request.intent.getComponent().getClassName());
    // Request code 3 is the crop step. Gallery and camera each hand their photo to it.
    assertEquals(3, request.requestCode);
    // The crop screen runs on the editor's intent, and its result code and data are handed back as
    // a device would.
    Activity crop = Robolectric.buildActivity(CropImage.class, request.intent).setup().get();
    shadowOf(editor).receiveResult(request.intent, shadowOf(crop).getResultCode(),
        shadowOf(crop).getResultIntent());
  }

  private static Bitmap photo(Act_Main editor) {
    // secondImageView holds the user's photo over the background.
    return ((BitmapDrawable) editor.secondImageView.getDrawable()).getBitmap();
  }

  /** An editor with a photo picked from the gallery, cropped and masked. */
  private static Act_Main editorWithPhoto() throws IOException {
    Act_Main editor = editor();
    editor.findViewById(R.id.galleryButtonsHill).performClick();
    Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    File picked = write(new File(editor.getCacheDir(), "picked.jpg"), jpeg(80, 60, Color.RED));
    // A picker returns the picture as the intent's data uri.
    shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    crop(editor);
    return editor;
  }

  @Test
  public void galleryPhotoIsCroppedSquareAndCutByTheMask() throws IOException {
    Bitmap photo = photo(editorWithPhoto());
    // The 80x60 picture is cropped to 60x60: the square takes the shorter side.
    assertEquals(60, photo.getWidth());
    assertEquals(60, photo.getHeight());
    // The mask leaves the corner transparent and the centre opaque.
    assertEquals(0, Color.alpha(photo.getPixel(0, 0)));
    assertEquals(255, Color.alpha(photo.getPixel(30, 30)));
    assertTrue(Color.red(photo.getPixel(30, 30)) > 200);
  }

  @Test
  public void cameraPhotoIsMaskedThenCropped() throws IOException {
    Act_Main editor = editor();
    editor.findViewById(R.id.cameraButtonsHill).performClick();
    ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
    // Request 2 is the camera. It writes to EXTRA_OUTPUT instead of returning data.
    assertEquals(2, capture.requestCode);
    Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    write(new File(output.getPath()), jpeg(40, 80, Color.BLUE));

    // Null data: the editor reads the photo from the output file.
    shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
    // Still 80 tall with a transparent corner, so the mask was applied before the crop.
    assertEquals(80, photo(editor).getHeight());
    assertEquals(0, Color.alpha(photo(editor).getPixel(0, 0)));
    crop(editor);
    // After the crop the 40x80 photo is 40x40.
    assertEquals(40, photo(editor).getHeight());
    assertEquals(255, Color.alpha(photo(editor).getPixel(20, 20)));
  }

  @Test
  public void cancelledCropChangesNothing() throws IOException {
    Act_Main editor = editor();
    editor.findViewById(R.id.galleryButtonsHill).performClick();
    Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
    // A file that is not a picture; the crop ends without a result, and the photo stays empty.
    File picked = write(new File(editor.getCacheDir(), "notes.txt"), "not a picture".getBytes());
    shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    crop(editor);
    assertNull(editor.secondImageView.getDrawable());
  }

  /**
   * Builds one event from x,y pairs. Pointer i gets id i, so two pairs make a two-finger event.
   */
  private static MotionEvent touch(int action, float... xy) {
    int count = xy.length / 2;
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
    }
    long now = SystemClock.uptimeMillis();
    // Precision 1 and every flag 0, as for a plain touchscreen event.
    return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  @Test
  public void dragMovesAndPinchZoomsThePhoto() throws IOException {
    ImageView photo = editorWithPhoto().secondImageView;
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
    float[] values = new float[9];
    photo.getImageMatrix().getValues(values);
    // A drag from 10,10 to 40,30 moves the photo by 30 and 20.
    assertEquals(30, values[Matrix.MTRANS_X], 0.01);
    assertEquals(20, values[Matrix.MTRANS_Y], 0.01);

    // Two fingers 100 px apart move to 200 px apart on the same line: twice the size.
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
    // The pointer index 1 is shifted into the action, so the second finger is the one going down.
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 200, 0));
    photo.getImageMatrix().getValues(values);
    assertEquals(2, values[Matrix.MSCALE_X], 0.01);
  }

  @Test
  public void invertEffectShowsTheInvertedPicture() throws IOException {
    Act_Main editor = editorWithPhoto();
    editor.findViewById(R.id.effectsButtonsHill).performClick();
    assertEquals(View.VISIBLE, editor.effectsScrollView.getVisibility());

    // Effect tasks run inline on the calling thread. idle() then runs their main-thread
    // completion.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    editor.findViewById(R.id.effect_invert_Hill).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // The result is shown as the background of afterSaveImageView.
    Bitmap result = ((BitmapDrawable) editor.afterSaveImageView.getBackground()).getBitmap();
    int before = editor.selectedBitmap.getPixel(5, 5);
    int after = result.getPixel(5, 5);
    assertEquals(View.VISIBLE, editor.afterSaveImageView.getVisibility());
    // Invert turns each colour channel c into 255 - c.
    assertEquals(255 - Color.red(before), Color.red(after));
    assertEquals(255 - Color.blue(before), Color.blue(after));
    assertTrue(Act_Main.useAfterSaveView);
  }

  @Test
  public void effectsComputeFromKnownPixels() {
    Act_Main editor = editor();
    // A 3x3 patch: red 200 around a centre of red 100.
    Bitmap patch = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
    patch.eraseColor(Color.rgb(200, 0, 255));
    patch.setPixel(1, 1, Color.rgb(100, 0, 255));
    // Effects read selectedBitmap, so setting it directly gives known input pixels.
    editor.selectedBitmap = patch;

    ApplyEffectTask smooth = new ApplyEffectTask(editor, editor.findViewById(R.id.effect_smooth_Hill));
    // doInBackground is called directly, with no executor, and leaves its output in resultBitmap.
    smooth.doInBackground(new Object[0]);
    // (100 * 100 + 8 * 200) / 108 + 1 = 108.4; 255 stays 255 after + 1.
    assertEquals(Color.rgb(108, 1, 255), smooth.resultBitmap.getPixel(1, 1));

    ApplyEffectTask meanRemoval = new ApplyEffectTask(editor, editor.findViewById(R.id.effect_mean_remove_Hill));
    meanRemoval.doInBackground(new Object[0]);
    // 9 * 100 - 8 * 200 is below 0.
    assertEquals(Color.rgb(0, 0, 255), meanRemoval.resultBitmap.getPixel(1, 1));

    // Contrast stretches each channel away from the middle on its own: 200 -> 255, 100 -> 48.
    editor.selectedBitmap = Bitmap.createBitmap(new int[] {Color.rgb(200, 100, 128)}, 1, 1, Bitmap.Config.ARGB_8888);
    ApplyEffectTask contrast = new ApplyEffectTask(editor, editor.findViewById(R.id.effect_contrast_Hill));
    contrast.doInBackground(new Object[0]);
    // Blue 128 sits at the middle and stays 128.
    assertEquals(Color.rgb(255, 48, 128), contrast.resultBitmap.getPixel(0, 0));
  }

  @Test
  public void opacityBarSetsThePhotosAlpha() throws IOException {
    Act_Main editor = editorWithPhoto();
    editor.findViewById(R.id.opacityButtonsHill).performClick();
    assertEquals(View.VISIBLE, editor.seekBarLayout.getVisibility());
    ((SeekBar) editor.findViewById(R.id.seekBaropacity_Hill)).setProgress(100);
    // The bar's value is used directly as the image alpha on the 0..255 scale.
    assertEquals(100, editor.secondImageView.getImageAlpha());
  }

  @Test
  public void doneSavesThePictureAndOpensTheSavedScreen() throws IOException {
    Act_Main editor = editorWithPhoto();
    editor.findViewById(R.id.doneButtonsHill).performClick();
    // Done only asks first. Saving happens when the positive button is pressed.
    press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

    File[] saved = editor.saveDirectory.listFiles();
    assertEquals(1, saved.length);
    // A 36-character name of hex digits and dashes, the form of a UUID string.
    assertTrue(saved[0].getName().matches("[0-9a-f-]{36}\\.jpg"));
    // BitmapStore.bitmap carries the saved picture to the saved-image screen.
    assertNotNull(BitmapStore.bitmap);
    assertEquals(Act_GalleryImageSave.class.getName(),
        shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    assertTrue(editor.isFinishing());
  }

  @Test
  public void aFailedSaveStaysInTheEditor() throws IOException {
    Act_Main editor = editorWithPhoto();
    // A plain file in place of the folder, so writing into it fails.
    editor.saveDirectory = write(new File(editor.getCacheDir(), "full"), new byte[1]);
    // Earlier starts are cleared, so the null check below sees only what this save starts.
    shadowOf(editor).clearNextStartedActivities();
    editor.findViewById(R.id.doneButtonsHill).performClick();
    press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error="));
    assertNull(shadowOf(editor).getNextStartedActivity());
    assertFalse(editor.isFinishing());
  }

  @Test
  public void withoutAPhotoTheButtonsAskForOne() {
    Act_Main editor = editor();
    editor.findViewById(R.id.doneButtonsHill).performClick();
    assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
    // Without a photo, Done shows a toast and no dialog.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    editor.findViewById(R.id.effectsButtonsHill).performClick();
    assertEquals("Please Select Image First", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, editor.effectsScrollView.getVisibility());
  }

  /** Presses a dialog button; the dialog hands the click on through the main looper. */
  static void press(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static AlertDialog backPrompt(Act_Main editor) {
    editor.onBackPressed();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void backPromptsToSaveOnlyWithAPhoto() throws IOException {
    Act_Main empty = editor();
    // An empty editor goes home at once, without a prompt.
    empty.onBackPressed();
    assertEquals(Act_First_Main.class.getName(),
        shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

    Act_Main editor = editorWithPhoto();
    AlertDialog prompt = backPrompt(editor);
    // Negative closes the prompt and stays in the editor.
    press(prompt, DialogInterface.BUTTON_NEGATIVE);
    assertFalse(prompt.isShowing());
    assertFalse(editor.isFinishing());

    // Neutral leaves without saving.
    press(backPrompt(editor), DialogInterface.BUTTON_NEUTRAL);
    assertTrue(editor.isFinishing());
    assertEquals(0, editor.saveDirectory.listFiles().length);
    assertEquals(Act_First_Main.class.getName(),
        shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

    Act_Main saving = editorWithPhoto();
    // Positive saves, then goes home.
    press(backPrompt(saving), DialogInterface.BUTTON_POSITIVE);
    assertEquals(1, saving.saveDirectory.listFiles().length);
    assertEquals(Act_First_Main.class.getName(),
        shadowOf(saving).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void homeKeyShowsTheInterstitialUntilTheEditorIsGone() {
    ActivityController<Act_Main> controller = Robolectric.buildActivity(Act_Main.class, new Intent()).setup();
    Act_Main editor = controller.get();
    boolean[] shown = new boolean[1];
    // The ad is replaced by a subclass that only records show().
    editor.interstitialAd = new com.google.android.gms.ads.InterstitialAd(editor) {
      @Override
      public void show() {
        shown[0] = true;
      }
    };
    Intent closeDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    // Reason recentapps must not show the ad.
    RuntimeEnvironment.getApplication().sendBroadcast(closeDialogs.putExtra("reason", "recentapps"));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(shown[0]);
    RuntimeEnvironment.getApplication().sendBroadcast(closeDialogs.putExtra("reason", "homekey"));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown[0]);

    controller.destroy();
    shown[0] = false;
    // The intent still carries reason homekey from the last putExtra, so only the editor's
    // destruction stops the ad.
    RuntimeEnvironment.getApplication().sendBroadcast(closeDialogs);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(shown[0]);
  }
}
