/*
 * Shows the Act_Creation interstitial ad as soon as it finishes loading, with no further
 * condition.
 */
package com.cyterix.greenhill.photoframe;

import com.google.android.gms.ads.AdListener;

final class CreationAdListener extends AdListener {

  final Act_Creation creation;

  CreationAdListener(final Act_Creation creation) {
    this.creation = creation;
  } 

  @Override
  public void onAdLoaded() {
    creation.interstitialAd.show();
  }

}
