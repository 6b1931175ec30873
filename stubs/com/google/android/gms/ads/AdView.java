// Stand-in for the ad service's banner (the ad service is not rebuilt): a View that the layouts
// make; loading fills at once and shows a plain solid box where the banner sits.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // The ad size and ad unit ID go unchecked here; the real banner throws when they are
        // unset.
        adListener.onAdLoaded();
        setBackgroundColor(Color.rgb(0x60, 0x7D, 0x8B));
    }
}
