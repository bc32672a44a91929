/*
 * Checks the background chooser and the camera preview through Robolectric. A camera shadow
 * answers takePicture with a real JPEG, and camera 0 reports orientation 90, so a capture is
 * turned a quarter. Chooser cells are tapped by position, and each started intent is followed into
 * the editor to see which bitmap became its background. The static handover bitmaps are cleared
 * after every test, because they would otherwise carry over into the next one.
 */
package com.cyterix.greenhill.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Installs JpegCamera for every test in this class, so pressing the capture button yields a
 * decodable picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChooserAndCameraTest.JpegCamera.class)
public class ChooserAndCameraTest {

  /** A camera whose pictures are real 40x30 JPEGs, as a device's are. */
  @Implements(Camera.class)
  public static class JpegCamera extends ShadowCamera {
    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
        Camera.PictureCallback jpeg) {
      // Calls the three callbacks in the order a device uses. The raw one gets null data, and the
      // JPEG one gets a 40x30 green picture.
      shutter.onShutter();
      raw.onPictureTaken(null, null);
      jpeg.onPictureTaken(EditorTest.jpeg(40, 30, Color.GREEN), null);
    }
  }

  @Before
  public void backCameraTurnedAQuarter() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    // A quarter turn, so that a capture swaps its sides and the upright checks can see the
    // rotation.
    info.orientation = 90;
    ShadowCamera.addCameraInfo(0, info);
  }

  @After
  public void clearHandedOverPictures() {
    // Both fields are static, so without this a bitmap from one test would still be there in the
    // next.
    Act_CameraPreview.capturedBitmap = null;
    Act_Gridview.pickedBitmap = null;
  }

  private static Act_Gridview chooser() {
    // visible() gives the grid a width, which the adapter needs to size its cells.
    return Robolectric.buildActivity(Act_Gridview.class).setup().visible().get();
  }

  private static void tap(Act_Gridview chooser, int position) {
    GridView grid = (GridView) chooser.findViewById(R.id.gridview);
    // 2 special cells plus 28 backgrounds; the positions tapped below rely on this layout.
    assertEquals(30, grid.getAdapter().getCount());
    // A null view is enough: the listener reads only the position.
    grid.performItemClick(null, position, position);
  }

  private static Act_Main openedEditor(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(Act_Main.class.getName(), intent.getComponent().getClassName());
    // The editor is built from the exact intent the screen started, so extras such as GridPos
    // reach it.
    return Robolectric.buildActivity(Act_Main.class, intent).setup().get();
  }

  private static Bitmap background(Act_Main editor) {
    return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image_Hill)).getDrawable()).getBitmap();
  }

  @Test
  public void backgroundCellOpensTheEditorWithIt() {
    Act_Gridview chooser = chooser();
    // Position 5 is image4, because position 2 is image1.
    tap(chooser, 5);
    assertTrue(chooser.isFinishing());
    Bitmap expected = BitmapFactory.decodeResource(chooser.getResources(), R.drawable.image4);
    // Both sides decode the same resource, so one pixel is enough to tell the background apart.
    assertEquals(expected.getPixel(0, 0), background(openedEditor(chooser)).getPixel(0, 0));
  }

  @Test
  public void pickedPhotoBecomesTheBackground() throws Exception {
    // With storage mounted, the picker request carries an output file.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    Act_Gridview chooser = chooser();
    tap(chooser, 0);
    Intent picker = shadowOf(chooser).getNextStartedActivityForResult().intent;
    assertEquals("image/*", picker.getType());
    Uri output = picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // Writes a 50x70 yellow picture where the picker would have written its crop.
    EditorTest.write(new File(output.getPath()), EditorTest.jpeg(50, 70, Color.YELLOW));

    // The result carries no data, so the chooser must read the output file, not the returned
    // intent.
    shadowOf(chooser).receiveResult(picker, Activity.RESULT_OK, new Intent());
    assertEquals(70, Act_Gridview.pickedBitmap.getHeight());
    // Same object, not an equal copy: the editor shows the chooser's own bitmap.
    assertSame(Act_Gridview.pickedBitmap, background(openedEditor(chooser)));
  }

  @Test
  public void pickedPhotoNeedsStorageAndOutlivesARecreation() throws Exception {
    // The controller is kept so that the chooser can be recreated between the request and its
    // result.
    ActivityController<Act_Gridview> controller = Robolectric.buildActivity(Act_Gridview.class).setup();
    tap(controller.get(), 0);
    Intent picker = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
    // Storage is not mounted here, so the request has no output file.
    assertNull(picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK, new Intent());
    assertEquals("No Photo Picked", ShadowToast.getTextOfLatestToast());
    assertNull(Act_Gridview.pickedBitmap);

    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    tap(controller.get(), 0);
    picker = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
    Uri output = picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    EditorTest.write(new File(output.getPath()), EditorTest.jpeg(50, 70, Color.YELLOW));
    // The result below arrives at a new chooser instance, so finding the photo file must not
    // depend on fields of the old one.
    controller.recreate();
    shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK, new Intent());
    assertEquals(70, Act_Gridview.pickedBitmap.getHeight());
  }

  @Test
  public void cameraCellOpensThePreview() {
    Act_Gridview chooser = chooser();
    tap(chooser, 1);
    assertEquals(Act_CameraPreview.class.getName(),
        shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void capturedPhotoTurnedUprightBecomesTheBackground() {
    Act_CameraPreview preview = Robolectric.buildActivity(Act_CameraPreview.class).setup().get();
    preview.findViewById(R.id.captureButton).performClick();
    // The 40x30 JPEG turned by 90 degrees comes out 30 wide and 40 tall.
    assertEquals(30, Act_CameraPreview.capturedBitmap.getWidth());
    assertEquals(40, Act_CameraPreview.capturedBitmap.getHeight());
    // Capture also finishes the preview, and the editor it starts shows the captured bitmap.
    assertTrue(preview.isFinishing());
    assertSame(Act_CameraPreview.capturedBitmap, background(openedEditor(preview)));
  }

  @Test
  public void resetAndRetakeSwitchTheButtonRows() {
    Act_CameraPreview preview = Robolectric.buildActivity(Act_CameraPreview.class).setup().get();
    CameraPreviewView first = preview.cameraPreviewView;
    // The first camera is kept so its release after Reset can be checked.
    Camera firstCamera = CameraPreviewView.camera;
    preview.findViewById(R.id.resetButton).performClick();
    assertTrue(preview.previewReset);
    assertTrue(shadowOf(firstCamera).isReleased());
    // Reset replaces the view at index 0 and keeps the field pointing at the new one.
    assertNotSame(first, preview.previewContainer.getChildAt(0));
    assertSame(preview.cameraPreviewView, preview.previewContainer.getChildAt(0));
    assertEquals(View.GONE, preview.captureLayout.getVisibility());
    assertEquals(View.VISIBLE, preview.retakeLayout.getVisibility());

    preview.findViewById(R.id.retakeButton).performClick();
    assertFalse(preview.previewReset);
    assertEquals(View.VISIBLE, preview.captureLayout.getVisibility());
    assertEquals(View.GONE, preview.retakeLayout.getVisibility());
    // After Retake the field still names the view at index 0.
    assertSame(preview.cameraPreviewView, preview.previewContainer.getChildAt(0));
  }

  @Test
  public void backClearsThePickedAndCapturedPhotos() {
    // Seeds both handovers, so the back press has something to clear.
    Act_CameraPreview.capturedBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    Act_Gridview.pickedBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    Act_Gridview chooser = chooser();
    // Back clears both static photos and goes to the home screen.
    chooser.onBackPressed();
    assertNull(Act_CameraPreview.capturedBitmap);
    assertNull(Act_Gridview.pickedBitmap);
    assertEquals(Act_First_Main.class.getName(),
        shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
  }
}
