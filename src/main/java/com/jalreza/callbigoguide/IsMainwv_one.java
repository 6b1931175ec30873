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
 * Shows one fixed page in a WebView with a banner ad below it. Links are kept inside the WebView.
 */
public class IsMainwv_one extends AppCompatActivity {

    private WebView towebView;
    ProgressDialog prDialog;
    private AdView adeBanns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_ctrl_one);

        adeBanns = (AdView) findViewById(R.id.adView);

        adeBanns.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("Admob BANNER", "Status: Banner onAdClosed");
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad " + i);
                super.onAdFailedToLoad(i);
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
        AdRequest adRequest = new AdRequest.Builder().build();
        adeBanns.loadAd(adRequest); // Banner

        towebView = (WebView) findViewById(R.id.webView);
        towebView.setWebViewClient(new myWebClientView());
        towebView.setClickable(false);
        towebView.setHorizontalScrollBarEnabled(true);
        towebView.setVerticalScrollBarEnabled(true);

        towebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        towebView.getSettings().setSupportZoom(true);
        towebView.getSettings().setBuiltInZoomControls(true);

        towebView.getSettings().setJavaScriptEnabled(true);
        // A cached copy is used whenever one exists, even a stale one. The network is used only
        // when nothing is cached.
        towebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        towebView.loadUrl("https://guide-blog.example/2019/04/guide.html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history and closes the activity at the first page.
        // Returning true consumes the key so the default back handling does not also run.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (towebView.canGoBack())
                towebView.goBack();
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A page still loading when the screen closes leaves its dialog up; it is closed here.
        if (prDialog != null) {
            prDialog.dismiss();
        }
        super.onDestroy();
    }

    private class myWebClientView extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http, https and file URLs are handled here, and returning true marks them as
            // handled. Any other scheme, or null, returns false and is left to the WebView.
            if ((url != null) && (url.startsWith("http://") || url.startsWith("https://")  || url.startsWith("file:///"))) {

                // a last path segment of "blank" opens the parent URL in an external app
                String page_name = url.substring(url.lastIndexOf("/") + 1);
                if(page_name.equals("blank"))
                {
                    // If no app can open the URL, the exception is dropped and the current page
                    // stays.
                    try {
                        String update_url = url.substring(0, url.lastIndexOf("/"));
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(update_url));
                        startActivity(it);
                    }
                    catch (ActivityNotFoundException e) {

                    }
                }
                else
                {
                    // Any other handled URL loads in this same WebView instead of an outside
                    // browser.
                    towebView.loadUrl(url);
                }
                return true;
            }
            return false;
        }
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // A new dialog is made on every page start. A redirect can start a page before the
            // previous one finishes, so the earlier dialog is closed first.
            if (prDialog != null) {
                prDialog.dismiss();
            }
            prDialog = new ProgressDialog(IsMainwv_one.this);
            prDialog.setMessage("Loading ...");
            prDialog.show();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This guards against a finish arriving before any start.
            if (prDialog != null) {
                prDialog.dismiss();
            }
        }
    }
}
