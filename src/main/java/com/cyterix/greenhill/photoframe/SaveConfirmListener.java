package com.cyterix.greenhill.photoframe;

import android.content.DialogInterface;

/**
 * Save the content when clicked on OK button
 */
final class SaveConfirmListener implements DialogInterface.OnClickListener
{
    final Act_Main activity;

    /**
     * Instantiates a new save confirm listener.
     *
     * @param activity the context
     */
    SaveConfirmListener(Act_Main activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        // OK in the back-button prompt: saves the image, returns to Act_First_Main and finishes
        // Act_Main.
        this.activity.saveAndGoHome();
    }

}
