/*
 * Registers a CloseDialogReceiver for close-system-dialogs broadcasts on a given Context.
 * setListener must come before register, because it creates the receiver; until then register and
 * unregister do nothing.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class SystemDialogMonitor
{
	private IntentFilter filter;
	private CloseDialogReceiver receiver;
	private Context context;
	HomeKeyListener listener;

	public SystemDialogMonitor(Context c)
	{
		context = c;
		filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public final void register()
	{
		if(receiver != null)
		{
			context.registerReceiver(receiver, filter);
		}
	}

	/**
	 * Releases the receiver that register registered; the activity calls it when it is destroyed.
	 */
	public final void unregister()
	{
		if(receiver != null)
		{
			context.unregisterReceiver(receiver);
		}
	}

	public final void setListener(HomeKeyListener l)
	{
		listener = l;
		receiver = new CloseDialogReceiver(this);
	}
}
