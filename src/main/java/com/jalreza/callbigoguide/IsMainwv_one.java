/*
 * Page screen opened by the home screen's first button: it shows a banner ad and a fixed guide
 * page in a WebView. onCreate loads the banner, sets up the WebView and its client, then loads the
 * guide. The client keeps http, https and file links inside the WebView, opens links whose last
 * segment is "blank" in another app, and shows a progress dialog from each page start until that
 * page finishes. The back key steps back through WebView history and closes the screen only when
 * none remains.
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

public class IsMainwv_one extends AppCompatActivity {

    private WebView webView;
    /**
     * Dialog for the latest page start, or null before the first one; the client callbacks and
     * onDestroy all reach it through this field.
     */
    ProgressDialog progressDialog;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_ctrl_one);

        adView = findViewById(R.id.adView);

        // Banner events are only logged here; nothing else reacts to them.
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
        adView.loadAd(new AdRequest.Builder().build()); // Banner

        webView = findViewById(R.id.webView);
        // The client goes on before loadUrl so the first page's callbacks and link routing already
        // pass through it.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setClickable(false);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);

        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK shows a cached copy even after it expires and uses the network
        // only when there is none.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("https://guide-blog.example/2019/04/guide.html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is handled; returning true consumes the event so default
        // back handling does not close the screen while history is left.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack())
                webView.goBack();
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A page still loading when the screen closes leaves its dialog up; it is closed here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null url or any other scheme reaches the false return, so the WebView handles it
            // itself.
            if ((url != null) && (url.startsWith("http://") || url.startsWith("https://")  || url.startsWith("file:///"))) {

                // a last path segment of "blank" opens the parent URL in an external app
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);
                // Example: a URL ending in "/a/blank" gives segment "blank" and a parent ending in
                // "/a"; a URL ending in "/" gives an empty segment and is loaded normally. Each
                // accepted scheme has a "/", so lastIndexOf cannot be -1 here.
                if(lastSegment.equals("blank"))
                {
                    // If no app can open the parent URL, the exception is ignored and the current
                    // page stays shown.
                    try {
                        String parentUrl = url.substring(0, url.lastIndexOf("/"));
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parentUrl)));
                    }
                    catch (ActivityNotFoundException e) {

                    }
                }
                else
                {
                    // The URL is loaded here; returning true below stops the WebView loading it
                    // again itself.
                    webView.loadUrl(url);
                }
                return true;
            }
            return false;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new dialog is made on every page start. A redirect can start a page before the
            // previous one finishes, so the earlier dialog is closed first.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The activity is the dialog's context so the dialog attaches to this screen's window.
            progressDialog = new ProgressDialog(IsMainwv_one.this);
            progressDialog.setMessage("Loading ...");
            progressDialog.show();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The null check handles a finish that comes without an earlier page start.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
