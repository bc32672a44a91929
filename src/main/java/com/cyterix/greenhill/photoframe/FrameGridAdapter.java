package com.cyterix.greenhill.photoframe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The Class FrameGridAdapter which inflates
 * the frame items view in Settings activity.
 */
final class FrameGridAdapter extends BaseAdapter {

  /** The Settings activity object. */
  final Settings settings;

  /** The inflator of the view for items. */
  LayoutInflater inflater;

  /**
   * Instantiates a new frame grid adapter.
   *
   * @param settings the settings activity object
   */
  FrameGridAdapter(final Settings settings) {
    this.settings = settings;
  }

  

  /* (non-Javadoc)
   * @see android.widget.Adapter#getCount()
   */
  @Override
  public final int getCount() {
    // frameNames must be at least as long as frameImages, or getView fails on the last positions.
    return settings.frameImages.length;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getItem(int)
   */
  @Override
  public final Object getItem(int position) {
    return settings.frameImages[position];
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getItemId(int)
   */
  @Override
  public final long getItemId(int position) {
    return position;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
   */
  @Override
  public final View getView(final int position, View convertView, ViewGroup parent) {

    // convertView is ignored, so each call inflates a fresh item view.
    inflater = settings.getLayoutInflater();

    // With a null parent, the layout params on the grid_item root are not applied.
    View grid = inflater.inflate(R.layout.grid_item, null);

    // These settings fields are overwritten per call and hold only the last item built.
    settings.gridImage = grid.findViewById(R.id.grid_image);
    settings.gridImage.setImageResource(settings.frameImages[position]);

    settings.gridText = grid.findViewById(R.id.grid_text);
    settings.gridText.setText(settings.frameNames[position]);
// The listener sits on the image button and captures this item's position.
settings.gridImage.setOnClickListener(new FrameItemClickListener(this, position));


    return grid;
  }
}
