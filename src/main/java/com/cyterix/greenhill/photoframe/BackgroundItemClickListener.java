/*
 * Opens an app store page for a tapped background tile. BackgroundGridAdapter makes one listener
 * per grid cell and binds that cell's position to it. A click maps the position to a link, stores
 * it in the shared Settings.storeUri field, and starts a view intent from the Settings activity.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BackgroundItemClickListener implements View.OnClickListener{
	
	/**
	 * Gives access to the Settings activity, whose storeUri field and startActivity this listener
	 * uses.
	 */
	final BackgroundGridAdapter adapter;

	  /**
	   * Grid index fixed when the cell view is built; it selects the link.
	   */
	  private final int position;

	  BackgroundItemClickListener(final BackgroundGridAdapter adapter, final int position) {
	    this.adapter = adapter;
	    this.position = position;
	   
	  }
	  
	@Override
	public final void onClick(View v) {
		  // Positions 0 to 8 each have their own link. FrameItemClickListener holds the same nine
		  // links in reverse order, so background position 6 and frame position 2 open the same
		  // page. For any other position storeUri is left unchanged, so the intent below carries
		  // whatever value it already held.
		  switch (position) {
		  	 case 0:
		       adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.photo.background.changer&hl=en");
		       break;
		       
		     case 1:
		       adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.glitter.photoframe&hl=en");
		       break;

		     case 2:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.nature.photoframe&hl=en");
			     break;
		     case 3:
		       adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.memorable.photoframe&hl=en");
		       break;
		     case 4:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.stylishgirl.photoframe&hl=en");
			     break;
		     case 5:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.rain.photoframe&hl=en");
			     break;
		     case 6:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.magiceffect.studiocamera&hl=en");
			     break;
		     case 7:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.memorableflower.photoframe&hl=en");
			     break;
		     case 8:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.airballoon.photoframe&hl=en");
			     break;
		    
		   
		      
		     default:
		       break;
		  }

		  // ACTION_VIEW with a web link lets the system choose an app able to show it.
		  Intent intent = new Intent(Intent.ACTION_VIEW);
		  intent.setData(adapter.settings.storeUri);
		  adapter.settings.startActivity(intent);
	}

}
