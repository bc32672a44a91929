/*
 * Routes a tap on a chooser cell by its adapter position. Cell 0 starts a picker for a result,
 * asking it to crop into the chooser's photo file. Cell 1 starts the camera preview and leaves the
 * chooser open. Any other position starts the editor with that position as GridPos and finishes
 * the chooser.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

/**
 * Cell 0 picks a photo as the background, cell 1 opens the camera preview, and the other cells
 * open the editor with their background.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {

  final Act_Gridview gridview;

  GridItemClickListener(Act_Gridview gridview) {
    this.gridview = gridview;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    if (position == 0) {
      // The picker writes the cropped picture to the photo file; onActivityResult case 0 reads it.
      Intent intent = new Intent(Intent.ACTION_PICK);
      intent.setType("image/*");
      intent.putExtra("crop", "true");
      // When external storage is not mounted this is null, as the tests show, and the later result
      // then reports No Photo Picked.
      intent.putExtra(MediaStore.EXTRA_OUTPUT, Act_Gridview.getPhotoUri(gridview));
      gridview.startActivityForResult(intent, 0);
    } else if (position == 1) {
      gridview.startActivity(new Intent(gridview, Act_CameraPreview.class));
    } else {
      Intent intent = new Intent(gridview, Act_Main.class);
      // The raw position goes to the editor, which maps it to a drawable: tapping 5 shows image4.
      intent.putExtra("GridPos", position);
      gridview.startActivity(intent);
      gridview.finish();
    }
  }
}
