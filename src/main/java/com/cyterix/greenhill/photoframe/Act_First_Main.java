/*
 * Home screen of the app that links to the background grid, the saved creations and a rate link.
 * onCreate loads a banner, creates and starts an SdkClient, and loads an interstitial only while
 * Act_GalleryImageSave.adShown is false, then sets the flag to true. Four public methods each take
 * a View and open a link from a string resource. The back key and back press both lead to the
 * Settings screen.
 */
package com.cyterix.greenhill.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Act_First_Main extends Activity {

	ImageButton backgroundButton, myCreationButton, rateUsButton;


	/**
	 * The default handling finishes the activity; finish() is then called too, and Settings is
	 * opened.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent intent=new Intent(Act_First_Main.this,Settings.class);
		startActivity(intent);
	}
	File file = null;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_first);

		AdView adView=findViewById(R.id.adView1);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The client is constructed with this activity before the static start() call.
		new com.sdk.core.SdkClient(this);
		com.sdk.core.SdkClient.start();

		// Loading sets the shared flag to true, so later creations of this screen skip the
		// interstitial until the flag is false again.
		if(!Act_GalleryImageSave.adShown){
					interstitialAd =new InterstitialAd(this);
					interstitialAd.setAdUnitId(
							getString(R.string.Admob_interstitial));
					interstitialAd.setAdListener(new FirstMainAdListener(this));
					interstitialAd.loadAd(new AdRequest.Builder()
					.build());
					Act_GalleryImageSave.adShown=true;

		}

		rateUsButton = findViewById(R.id.rateusButtonHill);
		rateUsButton.setOnClickListener(new RateUsClickListener(this));

		backgroundButton = findViewById(R.id.backgroundButtonHill);
		backgroundButton.setOnClickListener(new GridviewButtonListener(this));

		myCreationButton = findViewById(R.id.mycreationButtonHill);
		myCreationButton
				.setOnClickListener(new CreationButtonListener(this));

	}
	/**
	 * Each of the four mainAd methods opens the URL in its rate_us_link string with ACTION_VIEW;
	 * the View parameter lets them serve as click handlers.
	 */
	public void mainAd15(View v){
		startActivity(
				new Intent(Intent.ACTION_VIEW,
						Uri.parse(getResources().getString(R.string.rate_us_link_15)))) ;
	}
	public void mainAd18(View v){
		startActivity(
				new Intent(Intent.ACTION_VIEW,
						Uri.parse(getResources().getString(R.string.rate_us_link_18)))) ;
	}
	public void mainAd19(View v){
		startActivity(
				new Intent(Intent.ACTION_VIEW,
						Uri.parse(getResources().getString(R.string.rate_us_link_19)))) ;
	}
	public void mainAd22(View v){
		startActivity(
				new Intent(Intent.ACTION_VIEW,
						Uri.parse(getResources().getString(R.string.rate_us_link_22)))) ;
	}

	// Back key opens Settings
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens Settings and finishes this screen; super then receives KEYCODE_1
		// rather than the back code.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keyCode = KeyEvent.KEYCODE_1;
			Intent i = new Intent(getApplicationContext(),
				Settings.class);
		startActivity(i);
			finish();
		}
		super.onKeyDown(keyCode, event);
		// Always reports the key as handled, whatever super returned.
		return true;
	}
}
