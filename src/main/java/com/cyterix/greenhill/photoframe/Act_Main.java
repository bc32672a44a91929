/*
 * Shows a base picture chosen by grid position, or a bitmap left by the camera preview or grid
 * screen, and lets the user lay a second photo over it. The second photo comes from the gallery or
 * the camera, is cropped square, masked to a frame shape, and faded with a seek bar. Buttons start
 * other activities with request codes 1 (gallery pick), 2 (camera capture) and 3 (crop), and
 * onActivityResult routes each result through tempImageFile, the one scratch file they all share.
 * selectionState turns 1 once gallery or camera is chosen, and it gates the done, effects and
 * opacity buttons and the back prompt. Saving captures the drawing cache of afterSaveImageView or
 * backLayout, as the static useAfterSaveView picks. It writes that capture as a JPEG with a random
 * name into saveDirectory, then moves to the next screen.
 */
package com.cyterix.greenhill.photoframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class Act_Main extends Activity
{
    /**
     * Set to 255 in onCreate; OpacitySeekBarListener passes its progress as the alpha of
     * secondImageView.
     */
    SeekBar opacitySeekBar;
    /**
     * A public folder named by R.string.folder_name when external storage is mounted, else a
     * private app directory of that name.
     */
    File saveDirectory;
    /**
     * Scratch file shared by the camera output, the gallery copy and the crop screen, then decoded
     * for masking.
     */
    File tempImageFile;
    boolean hasExternalStorage;
    Bitmap selectedBitmap;
    /**
     * Static, so it outlives this activity; it picks which view the save methods capture, and the
     * gallery result and the opacity button both clear it.
     */
    public static Boolean useAfterSaveView = false;
    ImageView secondImageView;
    HorizontalScrollView effectsScrollView;
    RelativeLayout backLayout;
    RelativeLayout seekBarLayout;
    ImageFilters imageFilters;
    ImageView afterSaveImageView;
    String imageName;
    static Bitmap drawingCache;
    InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    /**
     * 0 until the gallery or camera button is pressed, then 1; every gated button and
     * onBackPressed test for exactly 1.
     */
    int selectionState = 0;
    /**
     * Read from the "GridPos" extra; values 2 to 29 choose image1 to image28, and any other value
     * keeps the layout's own image.
     */
    int gridPosition = 0;
    int effectPosition = 0;

    private ImageView mainImageView;
    private SystemDialogMonitor systemDialogMonitor;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView mAdView = findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Uses InterstitialAdListener, which shows the ad as soon as it loads; loadInterstitialAd
        // later swaps in a new ad with a different listener.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Clears the shared copy from an earlier save; the save methods fill it again.
        BitmapStore.bitmap = null;

        hasExternalStorage = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (hasExternalStorage)
        {
            saveDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.folder_name));
            if (!saveDirectory.exists())
            {
                saveDirectory.mkdirs();

            }
        }
        else
        {
            // Fallback when no external storage is mounted, so saveDirectory is never null after
            // this.
            saveDirectory = getDir(getString(R.string.folder_name), Context.MODE_PRIVATE);
        }

        mainImageView = findViewById(R.id.image_Hill);
        secondImageView = findViewById(R.id.imageSecond_Hill);
        PhotoTouchListener  photoTouchListener = new PhotoTouchListener();
        secondImageView.setOnTouchListener(photoTouchListener);
        effectsScrollView = findViewById(R.id.horizontalScrollView_Hill);
        backLayout = findViewById(R.id.relBack_Hill);
        seekBarLayout = findViewById(R.id.relSeekBar_Hill);
        opacitySeekBar = findViewById(R.id.seekBaropacity_Hill);
        // 255 is the fully opaque end of ImageView alpha, so the overlay starts solid.
        opacitySeekBar.setProgress(255);

        imageFilters = new ImageFilters();
        afterSaveImageView = findViewById(R.id.imgAfterSaveMain);

        Intent intent = getIntent();
        // The image number is GridPos minus one, e.g. GridPos 2 shows image1 and GridPos 29 shows
        // image28; 0, 1 and values above 29 match no branch.
        gridPosition = intent.getIntExtra("GridPos", 0);
        if (gridPosition == 2) mainImageView.setImageResource(R.drawable.image1);
        if (gridPosition == 3) mainImageView.setImageResource(R.drawable.image2);
        if (gridPosition == 4) mainImageView.setImageResource(R.drawable.image3);
        if (gridPosition == 5) mainImageView.setImageResource(R.drawable.image4);
        if (gridPosition == 6) mainImageView.setImageResource(R.drawable.image5);
        if (gridPosition == 7) mainImageView.setImageResource(R.drawable.image6);
        if (gridPosition == 8) mainImageView.setImageResource(R.drawable.image7);
        if (gridPosition == 9) mainImageView.setImageResource(R.drawable.image8);
        if (gridPosition == 10) mainImageView.setImageResource(R.drawable.image9);
        if (gridPosition == 11) mainImageView.setImageResource(R.drawable.image10);
        if (gridPosition == 12) mainImageView.setImageResource(R.drawable.image11);
        if (gridPosition == 13) mainImageView.setImageResource(R.drawable.image12);
        if (gridPosition == 14) mainImageView.setImageResource(R.drawable.image13);
        if (gridPosition == 15) mainImageView.setImageResource(R.drawable.image14);
        if (gridPosition == 16) mainImageView.setImageResource(R.drawable.image15);
        if (gridPosition == 17) mainImageView.setImageResource(R.drawable.image16);
        if (gridPosition == 18) mainImageView.setImageResource(R.drawable.image17);
        if (gridPosition == 19) mainImageView.setImageResource(R.drawable.image18);
        if (gridPosition == 20) mainImageView.setImageResource(R.drawable.image19);
        if (gridPosition == 21) mainImageView.setImageResource(R.drawable.image20);
        if (gridPosition == 22) mainImageView.setImageResource(R.drawable.image21);
        if (gridPosition == 23) mainImageView.setImageResource(R.drawable.image22);
        if (gridPosition == 24) mainImageView.setImageResource(R.drawable.image23);
        if (gridPosition == 25) mainImageView.setImageResource(R.drawable.image24);
        if (gridPosition == 26) mainImageView.setImageResource(R.drawable.image25);
        if (gridPosition == 27) mainImageView.setImageResource(R.drawable.image26);
        if (gridPosition == 28) mainImageView.setImageResource(R.drawable.image27);
        if (gridPosition == 29) mainImageView.setImageResource(R.drawable.image28);

        findViewById(R.id.galleryButtonsHill).setOnClickListener(new GalleryButtonListener(this));
        findViewById(R.id.cameraButtonsHill).setOnClickListener(new CameraButtonListener(this));
        findViewById(R.id.effectsButtonsHill).setOnClickListener(new EffectsButtonListener(this));
        findViewById(R.id.doneButtonsHill).setOnClickListener(new DoneButtonListener(this));
        findViewById(R.id.opacityButtonsHill).setOnClickListener(new OpacityButtonListener(this));

        this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));

        // These run after the grid branch, so a camera bitmap wins over a picked bitmap, and
        // either wins over the grid image.
        if (Act_CameraPreview.capturedBitmap != null)
        {
            mainImageView.setImageBitmap(Act_CameraPreview.capturedBitmap);
        }
        else if (Act_Gridview.pickedBitmap != null)
        {
            mainImageView.setImageBitmap(Act_Gridview.pickedBitmap);
        }
        // Same mount test as above, but this file sits at the storage root or in the files
        // directory, not in saveDirectory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            tempImageFile = new File(Environment.getExternalStorageDirectory(), "SamplePhoto.jpg");
        }
        else
        {
            tempImageFile = new File(this.getFilesDir(), "SamplePhoto.jpg");
        }

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        systemDialogMonitor = new SystemDialogMonitor(this);
        SystemDialogListener sDialogListener = new SystemDialogListener(this);
        systemDialogMonitor.setListener(sDialogListener);
        systemDialogMonitor.register();
    }

    @Override
    protected void onDestroy()
    {
        systemDialogMonitor.unregister();
        super.onDestroy();
    }

    /**
     * Scales mask1 to a square whose side is the shorter edge of img1 and centres it on a
     * transparent canvas of img1's size. It then draws img1 with SRC_IN, so img1 survives only
     * where the mask is opaque and everything else stays transparent. The two branches differ only
     * in which edge sets the square's side.
     */
    private Bitmap applyFrameMask(Bitmap img1)
    {

        int width;
        int height;
        Context context = Act_Main.this.getApplicationContext();

        width = img1.getWidth();
        height = img1.getHeight();
        Bitmap bmp2;
        // Portrait or square uses the width, e.g. 600x800 gives a 600x600 mask drawn at x = 300 -
        // 300 = 0, y = 400 - 300 = 100; landscape 800x600 uses the height, placing it at x = 100,
        // y = 0.
        if (width <= height)
        {
            Resources res = context.getResources();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bmp2 = BitmapFactory.decodeResource(res, R.drawable.mask1, opt);
            Bitmap scaledBmp2 = Bitmap.createScaledBitmap(bmp2, width, width, true);
            Bitmap resultbmp = Bitmap.createBitmap(img1.getWidth(), img1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(resultbmp);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            paint.setDither(true);
            // The mask must be drawn first as the destination; SRC_IN on the next draw keeps
            // source pixels only where that destination has alpha, so reversing the order would
            // clip the mask instead.
            mCanvas.drawBitmap(scaledBmp2, img1.getWidth() / 2 - scaledBmp2.getWidth() / 2, img1.getHeight() / 2 - scaledBmp2.getHeight() / 2, null);
            mCanvas.drawBitmap(img1, 0f, 0f, paint);
            return resultbmp;
        }
        else
        {
            Resources res = context.getResources();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bmp2 = BitmapFactory.decodeResource(res, R.drawable.mask1, opt);
            Bitmap scaledBmp2 = Bitmap.createScaledBitmap(bmp2, height, height, true);
            Bitmap resultbmp = Bitmap.createBitmap(img1.getWidth(), img1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(resultbmp);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            paint.setDither(true);
            mCanvas.drawBitmap(scaledBmp2, img1.getWidth() / 2 - scaledBmp2.getWidth() / 2, img1.getHeight() / 2 - scaledBmp2.getHeight() / 2, null);
            mCanvas.drawBitmap(img1, 0f, 0f, paint);
            return resultbmp;
        }

    }

    /**
     * Called by the effects button on each press; it replaces the field with a fresh interstitial
     * on the same unit, now using AdClosedListener.
     */
    public final void loadInterstitialAd()
    {

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
        this.interstitialAd.setAdListener(new AdClosedListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results other than RESULT_OK, such as a cancelled pick, do nothing, and super is called
        // only inside this branch.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // A gallery pick is copied byte for byte into tempImageFile so the crop screen
                // gets a file path; a failure is only logged and the crop screen is not opened.
                case 1:
                    try
                    {
                        afterSaveImageView.setVisibility(View.GONE);
                        useAfterSaveView = false;
                        InputStream stream = getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempImageFile);
                        copyStream(stream, fileOutputStream);
                        fileOutputStream.close();
                        stream.close();
                        openCropActivity();
                    }
                    catch (Exception e)
                    {
                        Log.e("MainActivity", "Error while creating temp file", e);
                    }
                    break;

                // The camera wrote into tempImageFile through EXTRA_OUTPUT; this starts the crop
                // screen and, without waiting for it, masks and shows the file as the camera left
                // it. The crop result arrives later under code 3.
                case 2:
                    openCropActivity();
                    Bitmap bmpImage = BitmapFactory.decodeFile(tempImageFile.getPath());
                    Bitmap bmpfinal = applyFrameMask(bmpImage);
                    secondImageView.setImageBitmap(bmpfinal);
                    secondImageView.bringToFront();
                    break;

                // The returned "image-path" only decides whether to go on; the bitmap is read from
                // tempImageFile. A null path returns before super is called.
                case 3:
                    final String path = data.getStringExtra("image-path");
                    if (path == null)
                    {
                        return;
                    }
                    Bitmap bmp = BitmapFactory.decodeFile(tempImageFile.getPath());
                    Bitmap bmpM = applyFrameMask(bmp);
                    secondImageView.setImageBitmap(bmpM);
                    secondImageView.bringToFront();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1; it closes neither stream, so callers close
     * both.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException
    {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1)
        {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Sends tempImageFile's path with a 1:1 aspect and "scale" false; the result comes back under
     * request code 3.
     */
    private void openCropActivity()
    {

        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", tempImageFile.getPath());
        intent.putExtra("scale", false);

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        startActivityForResult(intent, 3);
    }

    /**
     * Captures what backLayout shows now into selectedBitmap before ApplyEffectTask starts with
     * the clicked view, so the task begins from the current composite.
     */
    public void buttonClicked(View v)
    {

        backLayout.buildDrawingCache();
        selectedBitmap = backLayout.getDrawingCache();
        ApplyEffectTask  applyEffectTask = new ApplyEffectTask(this, v);
        applyEffectTask.execute();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed()
    {
        // With a photo chosen, OK saves through saveAndGoHome, Cancel only closes the dialog, and
        // No goes home without saving; otherwise it goes straight home.
        if (this.selectionState == 1)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Save");
            builder.setMessage("Would you like to Save Image?").setCancelable(false).setPositiveButton("OK", new SaveConfirmListener(this)).setNegativeButton("Cancel", new DismissDialogListener(this)).setNeutralButton("No", new GoHomeDialogListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        }
        else
        {
            Intent intent = new Intent(getApplicationContext(), Act_First_Main.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Saves the bitmap to the save directory
     *
     * @param finalBitmap bitmap to be saved
     * @throws IOException when the file can't be written, so the caller does not go on
     */

    private void saveBitmapToFile(Bitmap finalBitmap) throws IOException
    {

        // imageName must be set first, as the save methods do, or the file name falls back to the
        // text "null". The scan broadcast goes out only after the bytes are written, and any
        // exception is printed and rethrown to the caller.
        FileOutputStream out = null;

        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(saveDirectory + "/" + this.imageName + ".jpg");
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            file.createNewFile();
            // Opened in append mode; the UUID name makes the file new, so nothing is appended to
            // old data.
            out = new FileOutputStream(file, true);
            // Encodes to memory at JPEG quality 40 before any byte reaches the file.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
            out.write(bytes.toByteArray());
            out.close();
            // The scan is asked for once the file is written.
            sendBroadcast(intent);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            throw e;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw e;
        }
        finally
        {
            if (out != null)
            {
                out.close();
            }
        }
    }

    /**
     * Saves the current image and starts the gallery
     */
    protected final void saveAndOpenGallery()
    {

        // Any failure, including the IOException rethrown by saveBitmapToFile, ends in a toast and
        // leaves this screen open.
        try
        {
            // Get the drawing cache of the view being shown
            if (useAfterSaveView)
            {
                afterSaveImageView.buildDrawingCache();
                drawingCache = afterSaveImageView.getDrawingCache();
                afterSaveImageView.setDrawingCacheEnabled(false);
            }
            else
            {
                backLayout.buildDrawingCache();
                drawingCache = backLayout.getDrawingCache();
                backLayout.setDrawingCacheEnabled(false);
            }

            // Copy the bitmap and store it in a static variable of BitmapStore
            BitmapStore.bitmap = Bitmap.createScaledBitmap(drawingCache, drawingCache.getWidth(), drawingCache.getHeight(), true);

            // Create a random ID for the bitmap
            imageName = UUID.randomUUID().toString();
            // Save the bitmap to a file

            saveBitmapToFile(BitmapStore.bitmap);

            // startActivity followed by finish removes this screen from the back stack.
            Intent intent = new Intent(getApplicationContext(), Act_GalleryImageSave.class);

            // Start the act image Save
            startActivity(intent);

            finish();
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Error" + "=" + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves the current image and starts the main activity
     */
    protected final void saveAndGoHome()
    {
        // Same capture and save as saveAndOpenGallery, but the next screen is Act_First_Main, and
        // failures again end in a toast.
        try
        {
            // Get the drawing cache of the view being shown
            if (useAfterSaveView)
            {
                afterSaveImageView.buildDrawingCache();
                drawingCache = afterSaveImageView.getDrawingCache();
                afterSaveImageView.setDrawingCacheEnabled(false);
            }
            else
            {
                backLayout.buildDrawingCache();
                drawingCache = backLayout.getDrawingCache();
                backLayout.setDrawingCacheEnabled(false);
            }

            // Copy the bitmap and store it in a static variable of BitmapStore
            BitmapStore.bitmap = Bitmap.createScaledBitmap(drawingCache, drawingCache.getWidth(), drawingCache.getHeight(), true);

            // Create a random ID for the bitmap
            imageName = UUID.randomUUID().toString();
            // Save the bitmap to a file

            saveBitmapToFile(BitmapStore.bitmap);

            Intent intent = new Intent(getApplicationContext(), Act_First_Main.class);
            // Start the main activity
            startActivity(intent);
            finish();
            // Clearing the static camera bitmap after the save keeps the next onCreate from
            // showing the old capture as the base picture.
            if (Act_CameraPreview.capturedBitmap != null)
            {
                Act_CameraPreview.capturedBitmap = null;
            }

        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Error" + "=" + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
