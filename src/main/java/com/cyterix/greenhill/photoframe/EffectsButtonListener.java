package com.cyterix.greenhill.photoframe;

import android.view.View;
import android.widget.Toast;

/**
 * Load the interstitial ad, bring the scroll up, enables the scroll view
 */
final class EffectsButtonListener implements View.OnClickListener
{
    final Act_Main activity;

    /**
     * Instantiates a new effects button listener.
     *
     * @param activity the context
     */
    EffectsButtonListener(Act_Main activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {

        // A new interstitial is loaded on every press, before the selection check.
        this.activity.loadInterstitialAd();
        if (this.activity.selectionState == 1)
        {
            this.activity.seekBarLayout.setVisibility(View.GONE);
            this.activity.effectsScrollView.bringToFront();
            // Toggles the effects strip in front and hides the opacity bar, so only one panel
            // shows at a time.
            if (this.activity.effectsScrollView.getVisibility() == View.GONE)
                this.activity.effectsScrollView.setVisibility(View.VISIBLE);
            else
                this.activity.effectsScrollView.setVisibility(View.GONE);
        }
        else
            Toast.makeText(activity.getApplicationContext(), "Please Select Image First", Toast.LENGTH_LONG).show();
    }

}
