/*
 * Forwards a tapped grid item's position to the static Act_Creation.showImageDialog; the tapped
 * view and the row id are not used.
 */
package com.cyterix.greenhill.photoframe;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener2 implements AdapterView.OnItemClickListener {

  final Act_Creation creation;

  GridItemClickListener2(final Act_Creation creation) {
    this.creation = creation;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		
		Act_Creation.showImageDialog(creation, pos);
	  

}
}
