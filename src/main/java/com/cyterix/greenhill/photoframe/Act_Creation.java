/*
 * Lists the image files of one folder in a grid and lets the user view, share, delete or set one
 * as wallpaper. onCreate picks the folder: a folder on external storage named by the folder_name
 * string when storage is mounted, otherwise an app-private directory. It fills imagePaths and
 * imageNames for the adapter. Grid taps pass a position back in, and showImageDialog uses that
 * position to index imagePaths. The wallpaper helpers run in a fixed order:
 * showWallpaperConfirmDialog leads through ApplyImageClickListener, and setWallpaper then draws
 * through wallpaperManager and ends with a toast.
 */
package com.cyterix.greenhill.photoframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class Act_Creation extends Activity {

	// GridView for folder image
	GridView gridView;
	/**
	 * setWallpaper reads this manager's desired minimum size and hands it the final bitmap.
	 */
	WallpaperManager wallpaperManager;

	// Folder to store images and Wallpaper
	File wallpaperFolder;
	File imageFolder;
	File pendingFile;

	/**
	 * Holds absolute paths indexed by grid position; showImageDialog decodes the entry at the
	 * tapped position.
	 */
	String[] imagePaths;
	/**
	 * File array to store all the images the folder
	 */
	private File[] imageFiles;

	private String[] imageNames;

	ImageListAdapter imageAdapter;

	boolean sdCardMounted;
	/**
	 * Being static, this holds the empty-state layout found by the most recent onCreate of any
	 * instance.
	 */
	static LinearLayout noImageLayout;

	/**
	 * Adds the bitmap to the media store with the title "Title" and parses the returned string
	 * into a content URI.
	 */
	public static Uri insertImageUri(Context context, Bitmap source) {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		source.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		String url = MediaStore.Images.Media.insertImage(context
				.getContentResolver(), source, "Title", null);
		// A failed insert gives no string, and so a null URI.
		Uri uri = url == null ? null : Uri.parse(url);

		return uri;
	}

	/**
	 * Decodes the tapped file and shows it in a dialog with no title and a transparent background.
	 * The share and wallpaper listeners get the decoded bitmap, while the delete listener gets
	 * only the position, so it can find the entry in the parallel arrays.
	 */
	static void showImageDialog(Act_Creation creation, int position) {
		Dialog dialog = new Dialog(creation);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setContentView(R.layout.show_image_dialog);
		ImageView imageView = dialog.findViewById(R.id.imageView1);
		// BitmapFactory returns null when the file can't be decoded, and the dialog then shows no
		// image.
		Bitmap bitmap = BitmapFactory.decodeFile(creation.imagePaths[position]);
		imageView.setImageBitmap(bitmap);
		dialog.show();
		// The full-screen size is set after show() so that it applies to the window now on screen.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		ImageView shareButton = (ImageView) dialog
				.findViewById(R.id.img_shareButtonHill);
		ImageView wallpaperButton = (ImageView) dialog
				.findViewById(R.id.setwallpaperButtonHill);
		shareButton.setOnClickListener(new ShareClickListener(creation,
				bitmap));
		((ImageView) dialog.findViewById(R.id.img_deleteButtonHill))
				.setOnClickListener(new DeleteClickListener(creation,
						position));
		wallpaperButton.setOnClickListener(new SaveWallpaperClickListener(
				creation, bitmap));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Decodes the file. When the manager reports a positive desired size, the image is drawn on a
	 * canvas of that size; otherwise the bitmap is set as it is.
	 */
	static void setWallpaper(Act_Creation creation, File file) {
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		try {
			if (creation.wallpaperManager.getDesiredMinimumWidth() > 0
					&& creation.wallpaperManager.getDesiredMinimumHeight() > 0) {
				// Center the image horizontally on a canvas of the desired wallpaper size
				Bitmap background = Bitmap.createBitmap(
						creation.wallpaperManager.getDesiredMinimumWidth(),
						creation.wallpaperManager.getDesiredMinimumHeight(),
						Bitmap.Config.ARGB_8888);
				Bitmap wallpaper = Bitmap.createBitmap(background.getWidth(),
						background.getHeight(), background.getConfig());
				Canvas canvas = new Canvas(wallpaper);
				canvas.drawBitmap(background, new Matrix(), null);
				// The image is centred horizontally and aligned to the top, using integer halves:
				// a desired width of 1440 and an image 720 wide give a left edge of 720 - 360 =
				// 360.
				canvas.drawBitmap(bitmap, background.getWidth() / 2
						- bitmap.getWidth() / 2, 0.0F, null);
				creation.wallpaperManager.setBitmap(wallpaper);
			} else {
				creation.wallpaperManager.setBitmap(bitmap);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The toast is posted to the UI thread even when setBitmap threw, so it appears on both
		// paths and from any calling thread.
		creation.runOnUiThread(new WallpaperToastRunnable(creation));
	}

	/**
	 * YES leads to ApplyImageClickListener and NO to CancelDialogListener, both tied to this
	 * activity.
	 */
	static void showWallpaperConfirmDialog(Act_Creation creation) {
		AlertDialog.Builder builder = new AlertDialog.Builder(creation);
		builder.setTitle("Confirm");
		builder.setMessage("Set as Wallpaper ?");
		builder.setPositiveButton("YES", new ApplyImageClickListener(
				creation));
		builder.setNegativeButton("NO", new CancelDialogListener(
				creation));
		builder.create().show();
	}

	InterstitialAd interstitialAd ;
	@Override
	public void onBackPressed() {

		// Skips the default back handling: it opens the main menu screen and finishes this one.
		Intent previousOne = new Intent(getApplicationContext(),
				Act_First_Main.class);
		startActivity(previousOne);
		finish();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_folder);

		AdView adView=findViewById(R.id.adView5);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		 interstitialAd =new InterstitialAd(this);
		interstitialAd.setAdUnitId(
				getString(R.string.Admob_interstitial));
		interstitialAd.setAdListener(new CreationAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder()
		.build());


		wallpaperFolder = new File(Environment.getExternalStorageDirectory(), ".Set Wallpaper");

		if (!wallpaperFolder.exists()) {

			// mkdir creates only the last path segment; a failure is logged and the screen still
			// opens, as saving a wallpaper makes the folder again.
			if (!wallpaperFolder.mkdir()) {
				Log.e("Act_Creation", "File Error in writing new folder");
			}
		}

		// Decides below whether images are read from external storage or from the private
		// directory.
		sdCardMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		noImageLayout = findViewById(R.id.no_image_saved);

		if (sdCardMounted) {
			imageFolder = new File(Environment.getExternalStorageDirectory()
					+ "/" + getString(R.string.folder_name));
			if (!imageFolder.exists()) {
				imageFolder.mkdirs();
			}

		} else {
			// getDir creates the private directory if it is missing, so the isDirectory check
			// below normally passes.
			imageFolder = getDir(getString(R.string.folder_name),
					Context.MODE_PRIVATE);
		}

		// imagePaths and imageNames are parallel to imageFiles, one entry per file in listFiles()
		// order, and position in the grid indexes them. A folder that can't be made or listed
		// holds none.
		if (imageFolder.isDirectory()) {
			imageFiles = imageFolder.listFiles();
		}
		if (imageFiles == null) {
			imageFiles = new File[0];
		}

		imagePaths = new String[imageFiles.length];
		imageNames = new String[imageFiles.length];

		for (int i = 0; i < imageFiles.length; i++) {
			imagePaths[i] = imageFiles[i].getAbsolutePath();
			imageNames[i] = imageFiles[i].getName();
		}

		// The empty-state layout is only ever made visible here and is not hidden again when files
		// exist.
		if (imageFiles.length == 0) {
			noImageLayout.setVisibility(View.VISIBLE);
		}
		gridView = findViewById(R.id.img_gridviewNew);
		imageAdapter = new ImageListAdapter(this, imagePaths, imageNames);
		gridView.setAdapter(imageAdapter);

		// The click listener gets this activity so it can reach imagePaths and the static dialog
		// helpers.
		gridView.setOnItemClickListener(new GridItemClickListener2(this));
	}

}
