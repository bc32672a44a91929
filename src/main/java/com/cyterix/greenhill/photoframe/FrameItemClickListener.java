/*
 * Opens an app store page for a tapped frame tile. FrameGridAdapter builds one listener per cell
 * with that cell's position. A click picks a link, saves it in Settings.storeUri and launches a
 * view intent from Settings.
 */
package com.cyterix.greenhill.photoframe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FrameItemClickListener implements View.OnClickListener{
	
	/**
	 * Reaches Settings through the adapter for both storeUri and startActivity.
	 */
	final FrameGridAdapter adapter;

	  private final int position;

	  FrameItemClickListener(FrameGridAdapter frameGridAdapter, final int position) {
	    this.adapter = frameGridAdapter;
	    this.position = position;
	   
	  }
	  
	@Override
	public final void onClick(View v) {
		  // The nine links are those of BackgroundItemClickListener in reverse order: frame
		  // position p opens the page of background position 8 minus p, so position 3 here matches
		  // position 5 there. Positions outside 0 to 8 leave storeUri as it was.
		  switch (position) {
		  	 case 0:
		       adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.airballoon.photoframe&hl=en");
		       break;
		       
		     case 1:
		       adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.memorableflower.photoframe&hl=en");
		       break;

		     case 2:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.magiceffect.studiocamera&hl=en");
			     break;
		     case 3:
		       adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.rain.photoframe&hl=en");
		       break;
		     case 4:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.stylishgirl.photoframe&hl=en");
			     break;
		     case 5:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.memorable.photoframe&hl=en");
			     break;
		     case 6:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.nature.photoframe&hl=en");
			     break;
		     case 7:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.glitter.photoframe&hl=en");
			     break;
		     case 8:
		    	 adapter.settings.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.photo.background.changer&hl=en");
			     break;
		    
		   
		      
		     default:
		       break;
		  }

		  // The view intent is sent with whatever storeUri holds after the switch.
		  Intent intent = new Intent(Intent.ACTION_VIEW);
		  intent.setData(adapter.settings.storeUri);
		  adapter.settings.startActivity(intent);
	}

}
