/*
 * Asks for confirmation before deleting the creation at a given position. The dialog's OK button
 * passes the position on to DeleteImageClickListener, and Cancel goes to DialogDismissListener.
 */
package com.cyterix.greenhill.photoframe;

import android.app.AlertDialog;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

  final Act_Creation creation;

  private final int position;

  DeleteClickListener(final Act_Creation creation, final int position) {
    this.creation = creation;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(creation);
    alertDialogBuilder.setTitle("Delete");
    // The dialog is not cancelable, so the back key or a tap outside cannot close it; the user
    // must choose one of the two buttons.
    alertDialogBuilder
      .setMessage("Would you like to delete?")
      .setCancelable(false)
      .setPositiveButton("OK",
        new DeleteImageClickListener(this, position))
      .setNegativeButton("Cancel",
        new DialogDismissListener(this));
    AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
  }

}
