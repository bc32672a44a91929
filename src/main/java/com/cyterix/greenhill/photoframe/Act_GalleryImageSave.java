/*
 * Shows the bitmap held in BitmapStore.bitmap with buttons to open the saved creations, share the
 * image, or go home, and loads a banner and an interstitial. A SystemDialogMonitor is registered
 * in onCreate with a GalleryInterstitialListener and unregistered in onDestroy. The static adShown
 * flag is shared with Act_First_Main, which loads its interstitial only while the flag is false.
 */
package com.cyterix.greenhill.photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;

public class Act_GalleryImageSave extends Activity {

	/**
	 * Starts as true, so Act_First_Main skips its interstitial until something sets this to false.
	 */
	static boolean adShown = true;
	ImageView galleryImageView;
	ImageView folderButton, shareButton;

	/**
	 * Adds source to the media store under the title "Title" and parses the returned string into a
	 * content URI, or returns null when the insert fails.
	 */
	public static Uri insertImageUri(Context context, Bitmap source) {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		source.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		String url = MediaStore.Images.Media.insertImage(context
				.getContentResolver(), source, "Title", null);
		Uri uri = url == null ? null : Uri.parse(url);

		return uri;
	}

	// ad interstitial
	InterstitialAd interstitialAd;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so each activity instance holds one
	 * registration.
	 */
	private SystemDialogMonitor monitor;


	/**
	 * Runs the default back handling, which finishes this screen, then opens the main menu.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent previousOne = new Intent(getApplicationContext(),
				Act_First_Main.class);
		startActivity(previousOne);
		finish();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_galleryimagesave);

		AdView adView=findViewById(R.id.adView4);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd=new InterstitialAd(this);
		interstitialAd.setAdUnitId(
				getString(R.string.Admob_interstitial));
		interstitialAd.setAdListener(new GalleryAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder()
		.build());


		galleryImageView = findViewById(R.id.galleryimageHill);

		folderButton = findViewById(R.id.folderButtonHill);
		shareButton = findViewById(R.id.shareButtonHill);

		// Shows whatever BitmapStore.bitmap holds when the screen is created; a null bitmap leaves
		// the view empty.
		galleryImageView.setImageBitmap(BitmapStore.bitmap);

		folderButton
				.setOnClickListener(new GalleryCreationButtonListener(this));
		shareButton.setOnClickListener(new ShareImageClickListener(this));

		View b =findViewById(R.id.home_pageButtonHill);
		b.setOnClickListener(new HomeClickListener(this));
		monitor = new SystemDialogMonitor(this);
		// The listener is set before register(), so it is in place for the first event.
		monitor.setListener(new GalleryInterstitialListener(this));
		monitor.register();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy() to pair with the register() in onCreate.
		monitor.unregister();
		super.onDestroy();
	}

}
