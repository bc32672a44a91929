package com.cyterix.greenhill.photoframe;

import android.content.DialogInterface;

/**
 * When clicked on Ok it will hit the save option
 */
final class SaveImageDialogListener implements DialogInterface.OnClickListener
{
    final DoneButtonListener parent;

    /**
     * Instantiates a new save image dialog listener.
     *
     * @param done the done button listener
     */
    SaveImageDialogListener(DoneButtonListener done)
    {
        this.parent = done;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Reaches the activity through the done listener. On success it opens Act_GalleryImageSave
        // and finishes Act_Main.
        this.parent.activity.saveAndOpenGallery();
    }

}
