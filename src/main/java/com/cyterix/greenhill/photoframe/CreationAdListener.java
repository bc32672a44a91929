package com.cyterix.greenhill.photoframe;

import com.google.android.gms.ads.a_2;

final class CreationAdListener extends a_2 {

  final Act_Creation creation;

  CreationAdListener(final Act_Creation creation) {
    this.creation = creation;
  } 

  @Override
  public void a() {
    // Forwards the callback to the ad held by Act_Creation.
    creation.interstitialAd.a();
  }

}
