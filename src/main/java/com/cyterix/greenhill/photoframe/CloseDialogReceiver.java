/*
 * Handles the close-system-dialogs broadcast for a SystemDialogMonitor. It reads the reason extra
 * and calls the monitor's listener's onHomeKeyPressed only when the reason is homekey. Other
 * reasons, recentapps included, do nothing.
 */
package com.cyterix.greenhill.photoframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class CloseDialogReceiver extends BroadcastReceiver
{
	final SystemDialogMonitor monitor;
	final String reasonExtra = "reason";
	final String globalActionsReason = "globalactions";
	final String recentAppsReason = "recentapps";
	final String homeKeyReason = "homekey";

	CloseDialogReceiver(SystemDialogMonitor monitor)
	{
		this.monitor = monitor;
	}

	public final void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
		{
			String reason = intent.getStringExtra("reason");
			// Broadcasts without a reason extra are dropped before anything is logged.
			if(reason != null)
			{
				Log.e("hg", "action:" + action + ",reason:" + reason);
				if(this.monitor.listener != null)
				{
					if(reason.equals("homekey"))
					{
						this.monitor.listener.onHomeKeyPressed();
					}
					else
					{
						if(reason.equals("recentapps"))
						{
							// no action for the recent apps key
						}
					}
				}
			}
		}
	}
}
