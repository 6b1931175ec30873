/*
 * Home screen of the app: seven buttons each open one of the WebView page activities, with a
 * banner ad and one shared interstitial ad around them. onCreate builds the interstitial into the
 * static field, attaches listeners and sends the first load for both ads. Each button press then
 * starts its page and calls showInterstitial, which shows the ad only if one is loaded. Closing a
 * shown interstitial calls loadInterstitial, so the next press can show a fresh ad. The back key
 * goes through a confirmation dialog instead of leaving at once.
 */
package com.jalreza.callbigoguide;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.videochattandvideocallbigoguide.R;

public class IsMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is static so the static loadInterstitial and showInterstitial can reach it. It holds the
     * interstitial made by the latest onCreate and is null until onCreate first runs.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Banner view taken from the layout in onCreate; it is loaded there once, and nothing in this
     * class loads it again.
     */
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_activity_default);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The interstitial is rebuilt on every onCreate, so a recreated activity replaces the
        // static ad, and an ad loaded by the earlier instance is no longer reachable.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.the_intersid));
        try {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloading after close keeps an ad ready for the next button press; without
                    // this only the ad requested in onCreate could ever be shown.
                    loadInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load is only logged and nothing in this class retries it, so after
                    // a failure no interstitial shows until onCreate requests one again.
                    Log.e("INTERS", "onAdFailedToLoad - code:" + errorCode);
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLoaded() {

                }
            });
        } catch (Exception e) {
        }



        adView = findViewById(R.id.adView0);
        // This listener only logs banner events under the "Admob BANNER" tag and does not change
        // what the screen does.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("Admob BANNER", "Status: Banner onAdClosed");
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad " + errorCode);
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdOpened() {
                Log.d("Admob BANNER", "Status: Banner onAdOpened");
                super.onAdOpened();
            }
            @Override
            public void onAdLeftApplication () {
                Log.d("Admob BANNER", "Status: Banner onAdLeftApplication");
                super.onAdLeftApplication();
            }
        });

        // One default request with no extra settings serves both the interstitial and the banner
        // load below.
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest); // Interstitial
        adView.loadAd(adRequest); // Banner

        // All seven buttons share this activity as their listener, so onClick tells them apart by
        // view id.
        findViewById(R.id.button).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
        findViewById(R.id.button3).setOnClickListener(this);
        findViewById(R.id.button4).setOnClickListener(this);
        findViewById(R.id.button5).setOnClickListener(this);
        findViewById(R.id.button6).setOnClickListener(this);
        findViewById(R.id.button7).setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Cases button2 to button7 give this shared Intent its target class; the button case
        // builds its own Intent instead, with the same effect.
        Intent intent = new Intent();
        switch (v.getId())
        {
            case R.id.button:
                startActivity(new Intent(IsMainActivity.this, IsMainwv_one.class));
                // showInterstitial runs after startActivity. When no ad is loaded, the press only opens
                // the page.
                showInterstitial();
                break;


            case R.id.button2:
                intent.setClass(this, IsMainwv_two.class);
                startActivity(intent);
                showInterstitial();
                break;

            case R.id.button3:
                intent.setClass(this, IsMainwv_three.class);
                startActivity(intent);
                showInterstitial();
                break;

            case R.id.button4:
                intent.setClass(this, IsMainwv_four.class);
                startActivity(intent);
                showInterstitial();
                break;
            case R.id.button5:
                intent.setClass(this, IsMainwv_five.class);
                startActivity(intent);
                showInterstitial();
                break;

            case R.id.button6:
                intent.setClass(this, IsMainwv_six.class);
                startActivity(intent);
                showInterstitial();
                break;



            case R.id.button7:
                intent.setClass(this, IsMainwv_seven.class);
                startActivity(intent);
                showInterstitial();
                break;

            // A click from any other view id ends here without starting a page or showing an ad.
            default:
                return;
        }
    }
    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so back alone never closes this screen; only Yes
        // finishes it, and No, with a null listener, just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.app_name))
                .setMessage("Are you sure want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }
    /**
     * A new interstitial is requested only when none is loaded, so a ready ad is never replaced.
     * This needs onCreate to have run first, or interstitialAd is null and this throws a
     * NullPointerException.
     */
    public static void loadInterstitial()
    {
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // This logs when the request is sent, before any result; whether the load worked is
            // reported later through the listener set in onCreate.
            Log.d("INTERS", "LOADED & SHOW");
        }
    }
    /**
     * Shows the interstitial only if it is loaded, and otherwise does nothing. It has the same
     * onCreate precondition as loadInterstitial.
     */
    public static void showInterstitial()
    {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
