/*
 * Button handler on the first screen that opens Act_Creation and finishes the current activity, so
 * pressing back from the creation screen does not return here.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.view.View;

final class CreationButtonListener implements View.OnClickListener {
    final Act_First_Main activity;

    CreationButtonListener(Act_First_Main activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), Act_Creation.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
