/*
 * Returns from Settings to Act_First_Main. With FLAG_ACTIVITY_CLEAR_TOP, if Act_First_Main is
 * already in the task, the activities above it are finished, including Settings, and no new copy
 * is stacked on top.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.view.View;

final class SettingsHomeClickListener implements View.OnClickListener {

	  final Settings settings;

	  SettingsHomeClickListener(final Settings settings) {
	    this.settings = settings;
	  }

	  @Override
	  public final void onClick(View v) {
	    Intent intent = new Intent(settings.getApplicationContext(), Act_First_Main.class);
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    settings.startActivity(intent);
	  
	  }
	}
