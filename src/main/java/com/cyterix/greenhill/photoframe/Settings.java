/*
 * Shows two grids of nine promotional icons with their own adapters and pulses the exit, rate and
 * cancel buttons. Back, by either route, ends the whole process.
 */
package com.cyterix.greenhill.photoframe;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class Settings extends Activity
{

	GridView firstGrid;
	GridView secondGrid;
	TextView gridText;
	Uri storeUri;
	ImageButton gridImage;
	ImageView exitButton;
	ImageView rateButton;
	ImageView cancelButton;

	/**
	 * Icons icon_15 to icon_23 in order; frameImages holds the same nine in reverse.
	 */
	int[] backgroundImages = {
			R.drawable.icon_15,
			R.drawable.icon_16,
			R.drawable.icon_17,
			R.drawable.icon_18,
			R.drawable.icon_19,
			R.drawable.icon_20,
			R.drawable.icon_21,
			R.drawable.icon_22,
			R.drawable.icon_23 };

	int[] frameImages = {
			R.drawable.icon_23,
			R.drawable.icon_22,
			R.drawable.icon_21,
			R.drawable.icon_20,
			R.drawable.icon_19,
			R.drawable.icon_18,
			R.drawable.icon_17,
			R.drawable.icon_16,
			R.drawable.icon_15
	};

	/**
	 * backgroundNames[i] labels backgroundImages[i] (grid1), and frameImages and frameNames (grid2)
	 * hold the same nine entries backwards. All four arrays must stay in step.
	 */
	String[] backgroundNames =
	{
			"Photo Background Changer",
			"Glitter Photo Frames",
			"Nature Photo Frame",
			"Memorable Photo Frame",
			"Stylish Girl Photo Frame",
			"Rain Photo Frame",
			"Magic Effect Studio Camera",
			"Memorable Flower Photo Frame",
			"Air Balloon Photo Frame"
	};

	/**
	 * frameNames[i] labels frameImages[i], e.g. index 0 is icon_23 with the same title as
	 * backgroundNames[8].
	 */
	String[] frameNames =
	{
			"Air Balloon Photo frame",
			"Memorable Flower Photo Frame",
			"Magic Effect Studio Camera",
			"Rain Photo Frame",
			"Stylish Girl Photo Frame",
			"Memorable Photo Frame",
			"Nature Photo Frame",
			"Glitter Photo Frames",
			"Photo Background Changer"
	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override  
	public void onBackPressed()
	{
		 // Moves the task to the back, finishes, then kills the process and exits, closing the app
		 // rather than returning to an earlier screen.
		 moveTaskToBack(true);
		 finish();
		 android.os.Process.killProcess(android.os.Process.myPid());
		 System.exit(0);
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		firstGrid = findViewById(R.id.grid1);
		secondGrid = findViewById(R.id.grid2);
		firstGrid.setAdapter(new BackgroundGridAdapter(this));
		secondGrid.setAdapter(new FrameGridAdapter(this));

		exitButton = findViewById(R.id.exitBtn);
		rateButton = findViewById(R.id.rateBtn);
		cancelButton = findViewById(R.id.cancelBtn);

		// Scales from 100% down to 90% about the button's centre. One animation object is shared
		// by all three buttons, so a change to it changes all three.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		exitButton.startAnimation(scaleAnimation);
		scaleAnimation.setDuration(600);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
		scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);

		rateButton.startAnimation(scaleAnimation);
		scaleAnimation.setDuration(600);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
		scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);

		cancelButton.startAnimation(scaleAnimation);
		scaleAnimation.setDuration(600);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
		scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);

		// Exit, rate and cancel each get their own listener holding this activity.
		exitButton.setOnClickListener(new ExitClickListener(this));
		rateButton.setOnClickListener(new RateClickListener(this));
		cancelButton.setOnClickListener(new SettingsHomeClickListener(this));
	}

	/**
	 * Change click of Back button when clicked on Back Button it will close the
	 * application
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the process the same way as onBackPressed. Other keys go to super, and true is
		// returned whatever super returns.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keyCode = KeyEvent.KEYCODE_1;
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
		super.onKeyDown(keyCode, event);
		return true;
	}
}
