/*
 * Shows a grid of choices and handles the photo returned for request code 0. Before the picker
 * runs, createPhotoFile names a new file under the hidden .myNewPhoto folder and stores it in
 * photoFile and photoPath. onSaveInstanceState saves photoPath, and onCreate restores it, so a
 * recreated activity still knows the file. On RESULT_OK, onActivityResult decodes that file into
 * the static pickedBitmap and moves to Act_Main with FLAG_ACTIVITY_CLEAR_TOP. A
 * SystemDialogMonitor is registered in onCreate and unregistered in onDestroy.
 */
package com.cyterix.greenhill.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Act_Gridview extends Activity {

	GridView gridView;
	/**
	 * Named SamplePhoto.jpg, in the app files directory when external storage is not mounted,
	 * otherwise in the external storage root.
	 */
	File sampleFile;
	final int columnCount = 3;
	InterstitialAd interstitialAd;
	private SystemDialogMonitor monitor;

	/**
	 * Null when createPhotoFile gives no file, as without mounted storage.
	 */
	static Uri getPhotoUri(Act_Gridview gridview) {
		// createPhotoFile also sets photoFile and photoPath, which onActivityResult and
		// onSaveInstanceState read later.
		File file = gridview.createPhotoFile();
		return file == null ? null : Uri.fromFile(file);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 0 is handled; any other code falls through without action.
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				// Without a photo file the picker had nowhere to write its picture.
				if (data == null || photoFile == null) {

					Log.w("GridActivity",
							"Null data, but RESULT_OK, from image picker!");

					// Show Toast for No Photo Picked
					Toast.makeText(this, "No Photo Picked", Toast.LENGTH_SHORT)
							.show();

				} else {

					// Reads the file set by createPhotoFile, kept across a recreation by
					// onSaveInstanceState, rather than anything in data; data is checked only to
					// show the toast.
					try {

						// The decoded bitmap is set before Act_Main starts. If the file is
						// missing, the exception is logged and the user stays on this screen.
						InputStream input = new FileInputStream(photoFile);
						BufferedInputStream bis = new BufferedInputStream(input);
						pickedBitmap = BitmapFactory.decodeStream(bis);
						Intent goBack = new Intent(Act_Gridview.this,
								Act_Main.class);
						// If Act_Main is already in the task, the activities above it are removed
						// rather than a new copy being stacked.
						goBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(goBack);
						finish();

						// The streams are closed after finish(), which only schedules the
						// activity's end and doesn't stop this method.
						input.close();
						bis.close();

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}

			}
			break;

		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears the static bitmaps of Act_CameraPreview and of this class before returning to the
		// main menu.
		Act_CameraPreview.capturedBitmap =null;
		pickedBitmap=null;
		Intent previousOne=new Intent(getApplicationContext(),Act_First_Main.class);
		startActivity(previousOne);
		finish();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid);

		// A null saved path means no file was created before the recreation, so photoFile stays
		// null.
		if (savedInstanceState != null && savedInstanceState.getString("photoPath") != null) {
			photoPath = savedInstanceState.getString("photoPath");
			photoFile = new File(photoPath);
		}

		AdView adView=findViewById(R.id.adView2);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd=new InterstitialAd(this);
		 interstitialAd.setAdUnitId(
				getString(R.string.Admob_interstitial));
		interstitialAd.setAdListener(new GridviewAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder()
				.build());


		if (!Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			this.sampleFile = new File(this.getFilesDir(), "SamplePhoto.jpg");
		} else {
			this.sampleFile = new File(Environment.getExternalStorageDirectory(),
					"SamplePhoto.jpg");
		}

		gridView = findViewById(R.id.gridview);
		gridView.setAdapter(new ImageGridAdapter(this));

		gridView.setOnItemClickListener(new GridItemClickListener(this));

		monitor = new SystemDialogMonitor(this);
		monitor.setListener(new GridInterstitialListener(this));
		monitor.register();
	
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the current path, possibly null; onCreate checks for null before restoring.
		outState.putString("photoPath", photoPath);
	}

	@Override
	protected void onDestroy() {
		monitor.unregister();
		super.onDestroy();
	}

	/**
	 * Static, so it holds the name most recently generated by any instance.
	 */
	public static String fileName;
	File photoFile = null;
	String photoPath;
	String folderPath;
	/**
	 * Static, so the decoded photo outlives this activity after it finishes.
	 */
	static Bitmap pickedBitmap = null;

	/**
	 * With mounted storage, builds a name from the current time, for example croppedPhoto12345.jpg
	 * for a time of 12345 ms, inside .myNewPhoto under external storage, creating that folder if
	 * needed. The file itself isn't created here.
	 */
	final File createPhotoFile() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				fileName = "croppedPhoto"+String
						.valueOf(System.currentTimeMillis())
						+ ".jpg";
				folderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/.myNewPhoto";

				File folder = new File(folderPath);

				if (!folder.exists()) {

					folder.mkdirs();
				}

				photoFile = new File(folderPath,fileName);

				photoPath = photoFile.toString();

			} catch (Exception e) {

				// After a failure, the toast shows and photoFile is returned as it was, which may
				// be null or an earlier file.
				Toast.makeText(Act_Gridview.this, "file not found",
						Toast.LENGTH_LONG).show();
			}
			return photoFile;

		} else {
			return null;
		}
	}

}
