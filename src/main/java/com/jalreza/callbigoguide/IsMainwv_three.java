/*
 * Shows a fixed web page inside the app under a banner ad. onCreate loads the ad, sets up the
 * WebView and loads the start page. The inner client keeps web and file links in the same view,
 * passes links ending in "/blank" to another app, and shows a progress dialog during each page
 * load. The progressDialog field is shared by the client callbacks and onDestroy, and the back key
 * goes through the page history before the screen closes.
 */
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

public class IsMainwv_three extends AppCompatActivity {
    private WebView webView;
    private AdView adView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_ctrl_three);

        adView = findViewById(R.id.adView3);

        // Each banner event is only logged under one tag before the default handling runs, so the
        // ad behaves as it would without the listener.
        adView.setAdListener(new AdListener() {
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

        adView.loadAd(new AdRequest.Builder().build());


        webView = findViewById(R.id.webView3);
        // Setting the client before loadUrl routes the first page and every later link through its
        // callbacks.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setClickable(false);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Stale cached copies are still used, and the network is tried only when nothing is
        // cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("https://guideblog.example/2019/04/trick.html");
    }
    /**
     * Back returns to the previous page in this WebView, and once there is no history it finishes
     * the activity. Returning true consumes the key so the default back action does not also fire.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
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
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http, https and file links are handled here, and any other scheme returns false
            // so the WebView applies its default. For a link such as ".../docs/blank", the intent
            // opens ".../docs".
            if (url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:///"))) {
                // A trailing "/blank" segment means: open the rest of the link outside the app
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);
                if (lastSegment.equals("blank")) {
                    try {
                        String parentUrl = url.substring(0, url.lastIndexOf("/"));
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parentUrl)));
                    } catch (ActivityNotFoundException ae) {

                    }
                } else {
                    // Loading through the field and returning true keeps navigation inside this
                    // WebView.
                    webView.loadUrl(url);
                }
                return true;
            }else {
                return false;
            }
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A redirect or a second link can start a load before the first one finished, so the
            // earlier dialog is closed first and at most one stays visible.
            if(progressDialog != null){
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(IsMainwv_three.this);
            progressDialog.setMessage("Loading ...");
            progressDialog.show();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(progressDialog != null){
                progressDialog.dismiss();
            }

        }
    }
}
