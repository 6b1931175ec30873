// Stand-in for the ad service's AdListener (the ad service is not rebuilt): the callbacks that the
// app overrides, each empty, since the app's overrides call super.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
