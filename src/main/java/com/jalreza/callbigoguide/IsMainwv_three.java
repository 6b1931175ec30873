package com.jalreza.callbigoguide;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.videochattandvideocallbigoguide.R;

/**
 * Shows one fixed page in a WebView under a banner ad. Links and the back key stay inside the
 * WebView until its history runs out.
 */
public class IsMainwv_three extends AppCompatActivity {
    private WebView towebView;
    private AdView adeBanns;
    ProgressDialog prDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_ctrl_three);

        adeBanns = (AdView)findViewById(R.id.adView3);

        // Each callback only logs under the "Admob BANNER" tag and then keeps the default
        // behaviour.
        adeBanns.setAdListener(new AdListener() {
            public void onAdClosed() {
                Log.d("Admob BANNER", "Status: Banner onAdClosed");
                super.onAdClosed();
            }
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad " + errorCode);
                super.onAdFailedToLoad(errorCode);
            }
            public void onAdOpened() {
                Log.d("Admob BANNER", "Status: Banner onAdOpened");
                super.onAdOpened();
            }
            public void onAdLeftApplication() {
                Log.d("Admob BANNER", "Status: Banner onAdLeftApplication");
                super.onAdLeftApplication();
            }
        });

        AdRequest adbannRequestt = new AdRequest.Builder().build();
        adeBanns.loadAd(adbannRequestt);


        towebView = findViewById(R.id.webView3);
        // The client is set before the first loadUrl so that the first page's start and finish
        // already drive the progress dialog.
        towebView.setWebViewClient(new myWebClientView());
        towebView.setClickable(false);
        towebView.setHorizontalScrollBarEnabled(true);
        towebView.setVerticalScrollBarEnabled(true);
        towebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        towebView.getSettings().setSupportZoom(true);
        towebView.getSettings().setBuiltInZoomControls(true);
        towebView.getSettings().setJavaScriptEnabled(true);
        // Cached copies are used even when they have expired, so a changed page can keep showing
        // old content.
        towebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        towebView.loadUrl("https://guideblog.example/2019/04/trick.html");
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press is handled, not the release, so one tap steps back once. Returning true
        // stops the system from also closing the activity.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (towebView.canGoBack()) {
                towebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A page still loading when the screen closes leaves its dialog up; it is closed here.
        if(prDialog != null){
            prDialog.dismiss();
        }
        super.onDestroy();
    }


    private class myWebClientView extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null link or any other scheme returns false and is left to the WebView. For these
            // three schemes, true means this method has already decided where the link goes.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:///"))) {
                // A trailing "/blank" segment means: open the rest of the link outside the app
                String body = url.substring(url.lastIndexOf("/") + 1);
                if (body.equals("blank")) {
                    try {
                        String partialURL = url.substring(0, url.lastIndexOf("/"));
                        Intent viewIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse(partialURL));
                        // If no app can open the link, nothing is shown and the current page
                        // stays.
                        startActivity(viewIntent);
                    } catch (ActivityNotFoundException ae) {

                    }
                } else {
                    towebView.loadUrl(url);
                }
                return true;
            }else {
                return false;
            }
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A redirect can start a new page before the previous one finishes. The earlier dialog
            // is closed first so only one is ever on screen.
            if(prDialog != null){
                prDialog.dismiss();
            }
            prDialog = new ProgressDialog(IsMainwv_three.this);
            prDialog.setMessage("Loading ...");
            prDialog.show();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(prDialog != null){
                prDialog.dismiss();
            }

        }
    }
}
