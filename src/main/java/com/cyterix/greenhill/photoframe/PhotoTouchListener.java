package com.cyterix.greenhill.photoframe;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The Class PhotoTouchListener is a handler for allowing manipulation of the photo selected
 * into a photo frame.
 */
public final class PhotoTouchListener implements View.OnTouchListener {

  /** A shared counter; not used by this listener itself. */
  public static int instanceCounter = 0;

  /** The pointer coordinates for the touches. */
  float[] pointerCoords = null;

  /** The last rotation done by the user. */
  float lastRotation = 0.0f;

  /** The current rotation done by the user. */
  float currentRotation = 0.0f;

  /** The transformation matrix object. */
  private Matrix matrix = new Matrix();

  /** The saved matrix object. */
  private Matrix savedMatrix = new Matrix();

  /** The offset of the axisX. */
  private float moveDistanceX = 0;

  /** The offset of the axisY. */
  private float moveDistanceY = 0;

  /** The instance name of this object. */
  private String className = getClass().getSimpleName();

  /** The none moving factor. */
  private static final int NONE = 0;

  /** The dragging factor. */
  private static final int DRAG = 1;

  /** The zoom factor. */
  private static final int ZOOM = 2;

  /** The current active mode the listener is in. */
  private int mode = NONE;

  /** The start point of a drag. */
  private PointF start = new PointF();

  /** The middle point. */
  private PointF mid = new PointF();

  /** The pointer distance when the zoom started. */
  float oldDist = 1f;
  
  /**
   * Find the distance between 2 pointers.
   *
   * @param event the MotionEvent
   * @return the distance between the 2 pointers
   */
  private static float distanceBetween(MotionEvent event) {
    // Requires at least two pointers; index 1 is read.
    float x = event.getX(0) - event.getX(1);
    float y = event.getY(0) - event.getY(1);

    return (float) Math.sqrt(x * x + y * y);
  }

  /**
   * Find the angle between the 2 pointers.
   *
   * @param event the MotionEvent
   * @return the angle between the 2 pointers
   */
  private static float angleBetween(MotionEvent event) {
    // atan2 gives the pointer-to-pointer direction in (-180, 180] degrees.
    double delta_x = (event.getX(0) - event.getX(1));
    double delta_y = (event.getY(0) - event.getY(1));
    double radians = Math.atan2(delta_y, delta_x);
    return (float) Math.toDegrees(radians);
  }

  /** (non-Javadoc)
   * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
   */
  @Override
public final boolean onTouch(View v, MotionEvent event) {


    // Assumes the listener is attached only to ImageViews.
    ImageView imageObject = (ImageView) v;

    // Handle touch events here...
    switch (event.getAction() & MotionEvent.ACTION_MASK) {

    case MotionEvent.ACTION_DOWN:

      // Snapshot at gesture start. Moves rebuild from this snapshot, so the offsets are total
      // rather than summed per event.
      savedMatrix.set(matrix);
      start.set(event.getX(), event.getY());
      mode = DRAG;
      // Null disables rotation until a second finger comes down.
      pointerCoords = null;

      break;

    case MotionEvent.ACTION_POINTER_DOWN:

      // Pinches closer than 10 px keep the previous mode. This avoids a tiny divisor producing
      // huge scale jumps.
      oldDist = distanceBetween(event);

      if (oldDist > 10f) {
        savedMatrix.set(matrix);
        // The zoom pivot is the midpoint between the two fingers.
        mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);

        mode = ZOOM;

      }

      // Set even when the distance check fails. A non-null value is what enables rotation in
      // ACTION_MOVE.
      pointerCoords = new float[4]; 
      pointerCoords [0] = event.getX(0); 
      pointerCoords[1] = event.getX(1); 
      pointerCoords [2] = event.getY(0); 
      pointerCoords[3] = event.getY(1); 

      // calculate rotation angle 
      lastRotation = angleBetween(event);

      break;

    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_POINTER_UP:

      // Lifting any finger ends the gesture. The remaining finger does not drag until a new
      // ACTION_DOWN.
      mode = NONE;
      pointerCoords = null;

      break;

    case MotionEvent.ACTION_MOVE:

      if (mode == DRAG) {

        matrix.set(savedMatrix);

        // Translation is from the touch start, not the previous event.
        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);

      } else if (mode == ZOOM && event.getPointerCount() == 2) {

        float dist = distanceBetween(event);
        matrix.set(savedMatrix);

        if (dist > 10f) {

          // For example, oldDist 100 and dist 150 give a scale of 1.5 about the finger midpoint.
          float scale = dist / oldDist;
          matrix.postScale(scale, scale, mid.x, mid.y);

        }

        if (pointerCoords != null) {

          currentRotation = angleBetween(event);
          float rot = currentRotation - lastRotation;
          // Rotation pivots on the view centre, not the finger midpoint.
          matrix.postRotate(rot, imageObject.getMeasuredWidth() / 2, imageObject.getMeasuredHeight() / 2);

        }

      }

      break;

    default:
      break;

    }

    imageObject.setImageMatrix(matrix);
    // Consuming every event is needed for the later MOVE and UP events to arrive here.
    return true;

  }

}
