/*
 * Dialog button handler that only dismisses its dialog; the stored Act_Creation reference is never
 * read in onClick.
 */
package com.cyterix.greenhill.photoframe;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final Act_Creation activity;

    CancelDialogListener(Act_Creation activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
