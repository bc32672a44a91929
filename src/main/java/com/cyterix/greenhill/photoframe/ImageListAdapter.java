/*
 * Feeds the My Creation list from two parallel arrays: index i of paths and of names describe the
 * same saved picture. Each cell is inflated from folder_item or reused. On every getView call,
 * including recycling, the thumbnail is decoded again from its file.
 */
package com.cyterix.greenhill.photoframe;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One cell per saved picture in My Creation: its thumbnail and its name.
 */
final class ImageListAdapter extends BaseAdapter {

  final Act_Creation creation;

  /**
   * getCount uses this array's length, so names must be at least as long.
   */
  private final String[] paths;

  private final String[] names;

  ImageListAdapter(Act_Creation creation, String[] paths, String[] names) {
    this.creation = creation;
    this.paths = paths;
    this.names = names;
  }

  @Override
  public final int getCount() {
    return paths.length;
  }

  @Override
  public final Object getItem(int position) {
    return paths[position];
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View cell = convertView != null ? convertView
        : creation.getLayoutInflater().inflate(R.layout.folder_item, parent, false);
    // A quarter of the width and height is enough for a thumbnail.
    BitmapFactory.Options options = new BitmapFactory.Options();
    // A 2000x1500 picture decodes to 500x375, a sixteenth of its pixels.
    options.inSampleSize = 4;
    ((ImageView) cell.findViewById(R.id.folder_image))
        .setImageBitmap(BitmapFactory.decodeFile(paths[position], options));
    ((TextView) cell.findViewById(R.id.folder_text)).setText(names[position]);
    return cell;
  }
}
