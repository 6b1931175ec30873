// Stand-in for the ad service's interstitial (the ad service is not rebuilt): loading fills at
// once; showing uses the ad up, opens it and, as there is no screen to close, closes it again.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // No ad unit is asked for here.
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Opens and closes even when not loaded, unlike the real ad, which then shows nothing.
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
