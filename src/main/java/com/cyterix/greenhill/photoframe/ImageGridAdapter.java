/*
 * Supplies the chooser grid's 30 cells from a fixed drawable array. The array index is at once the
 * grid position, the item id and the GridPos the editor receives. Each cell is an ImageView sized
 * from the grid's current width and the chooser's column count, and its picture is center-cropped.
 */
package com.cyterix.greenhill.photoframe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The cells of the background chooser: Gallery, Camera, then the backgrounds image1 to image28,
 * so that position 2 is image1, as Act_Main reads GridPos.
 */
final class ImageGridAdapter extends BaseAdapter {

  final Act_Gridview gridview;

  /**
   * Order matters: inserting an entry shifts every background's position and its GridPos, and
   * changes the count of 30 that the chooser tests expect.
   */
  private final int[] cellImages = {
      R.drawable.cell_gallery, R.drawable.cell_camera,
      R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4,
      R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8,
      R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image12,
      R.drawable.image13, R.drawable.image14, R.drawable.image15, R.drawable.image16,
      R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20,
      R.drawable.image21, R.drawable.image22, R.drawable.image23, R.drawable.image24,
      R.drawable.image25, R.drawable.image26, R.drawable.image27, R.drawable.image28 };

  ImageGridAdapter(Act_Gridview gridview) {
    this.gridview = gridview;
  }

  @Override
  public final int getCount() {
    return cellImages.length;
  }

  @Override
  public final Object getItem(int position) {
    return cellImages[position];
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Recycled views always come from this method, so the cast to ImageView holds.
    ImageView cell = convertView == null ? new ImageView(gridview) : (ImageView) convertView;
    // Cells are a third of the grid wide, in the 3:4 shape of the backgrounds.
    int width = parent.getWidth() / gridview.columnCount;
    // With a grid 720 wide and 3 columns, cells are 240x320. 240 * 4 is computed before dividing
    // by 3, which keeps the rounding small. Before the grid is laid out its width is 0, and cells
    // are 0 wide.
    cell.setLayoutParams(new AbsListView.LayoutParams(width, width * 4 / 3));
    cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
    cell.setImageResource(cellImages[position]);
    return cell;
  }
}
