/*
 * Dialog button handler that just dismisses its dialog; the DeleteClickListener it holds is not
 * used when clicked.
 */
package com.cyterix.greenhill.photoframe;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final DeleteClickListener holder;

    DialogDismissListener(DeleteClickListener holder) {
        this.holder = holder;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
