package com.cyterix.greenhill.photoframe;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The Class BackgroundGridAdapter which inflates
 * the background items view in Settings activity.
 */
final class BackgroundGridAdapter extends BaseAdapter {

  /** The Settings activity object. */
  final Settings settings;

  /** The inflator of the view for items. */
  LayoutInflater inflater;

  /**
   * Instantiates a new background grid adapter.
   *
   * @param settings the settings activity object
   */
  BackgroundGridAdapter(final Settings settings) {
    this.settings = settings;
  }

  

  /* (non-Javadoc)
   * @see android.widget.Adapter#getCount()
   */
  @Override
  public final int getCount() {
    // backgroundNames must have at least this many entries, or getView fails on the last
    // positions.
    return settings.backgroundImages.length;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getItem(int)
   */
  @Override
  public final Object getItem(int position) {
    return settings.backgroundImages[position];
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
  @SuppressLint("ViewHolder")
@Override
  public final View getView(final int position, View convertView, ViewGroup parent) {

    // convertView is ignored, so a new item view is inflated on every call.
    inflater = settings.getLayoutInflater();

    // With a null parent, the layout params on the grid_item root are not applied.
    View grid = inflater.inflate(R.layout.grid_item, null);

    // settings.gridImage and gridText are overwritten per call, so they refer only to the most
    // recently built item.
    settings.gridImage = grid.findViewById(R.id.grid_image);
    settings.gridImage.setImageResource(settings.backgroundImages[position]);

    settings.gridText = grid.findViewById(R.id.grid_text);
    settings.gridText.setText(settings.backgroundNames[position]);
    
    // The click is bound to the image button, not the grid cell, and carries the adapter position.
    settings.gridImage.setOnClickListener(new BackgroundItemClickListener(this, position));
    
    return grid;
  }
}
