/*
 * Confirmation-dialog handler that deletes the image file at a given index of the creation
 * screen's imagePaths, then recreates that screen so its grid is rebuilt from the files still on
 * disk.
 */
package com.cyterix.greenhill.photoframe;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

final class DeleteImageClickListener implements DialogInterface.OnClickListener {
    private final int position;
    final DeleteClickListener holder;

    DeleteImageClickListener(DeleteClickListener holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public final void onClick(DialogInterface dialog, int which) {

        // position must be a valid index into imagePaths, or an ArrayIndexOutOfBoundsException is
        // thrown before anything is deleted.
        File file = new File(holder.creation.imagePaths[position]);
        // The boolean result is ignored, so the screen is refreshed and restarted even if the file
        // could not be removed.
        file.delete();
        holder.creation.imageAdapter.notifyDataSetChanged();
        holder.creation.gridView.setAdapter(holder.creation.imageAdapter);

        // Restart the activity so the list reflects the deleted file
        Intent intent_creation = holder.creation.getIntent();
        // The intent is read before finish() so the same screen can be launched again with its
        // original extras.
        holder.creation.finish();
        holder.creation.startActivity(intent_creation);
    }
}
