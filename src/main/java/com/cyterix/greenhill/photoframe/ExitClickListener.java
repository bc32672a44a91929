/*
 * On click, sends the Settings screen's task to the back, finishes the screen, then kills the
 * app's own process, so no part of the app keeps running.
 */
package com.cyterix.greenhill.photoframe;

import android.view.View;

/**
 * Ends the app the way Settings' back does: the task goes back, the screen finishes and the
 * process is killed.
 */
final class ExitClickListener implements View.OnClickListener {
    final Settings settings;

    ExitClickListener(Settings settings) {
        this.settings = settings;
    }

    public final void onClick(View v) {
        settings.moveTaskToBack(true);
        settings.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
