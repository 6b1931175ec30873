/*
 * Checks the seven page activities against one table. For each row, a test builds the activity,
 * finds its WebView and takes the WebViewClient the activity installed on it. The tests then call
 * that client's callbacks directly, not through real page loads. They cover the first URL loaded
 * and the WebView settings, the loading dialog across onPageStarted and onPageFinished, how
 * shouldOverrideUrlLoading splits links between the WebView and other apps, and what Back does
 * with and without history.
 */
package com.jalreza.callbigoguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.videochattandvideocallbigoguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Each of the seven page screens: the page, its loading dialog, links and Back. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {
    /**
     * Each row holds the activity class, its WebView id, and the URL that activity must load
     * first. The fifth and seventh rows expect the same URL.
     */
    private static final Object[][] PAGES = {
            {IsMainwv_one.class, R.id.webView, "https://guide-blog.example/2019/04/guide.html"},
            {IsMainwv_two.class, R.id.webView2, "https://guideblog.example/2019/04/tips.html"},
            {IsMainwv_three.class, R.id.webView3, "https://guideblog.example/2019/04/trick.html"},
            {IsMainwv_four.class, R.id.webView4, "https://guide-blog.example/2019/04/trick.html"},
            {IsMainwv_five.class, R.id.webView5,
                    "https://play.google.com/store/apps/details?id=com.videochattandvideocallbigoguide"},
            {IsMainwv_six.class, R.id.webView6, "https://guideblog.example/2019/04/about.html"},
            {IsMainwv_seven.class, R.id.webView7,
                    "https://play.google.com/store/apps/details?id=com.videochattandvideocallbigoguide"}};

    private Activity activity;
    private WebView webView;
    private WebViewClient client;

    /**
     * Sets all three fields for one row; every later call in the loop reads the fields from the
     * most recent open.
     */
    private void open(Object[] page) {
        activity = Robolectric.buildActivity(((Class<?>) page[0]).asSubclass(Activity.class)).setup().get();
        webView = activity.findViewById((int) page[1]);
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void eachPageLoadsItsUrl() {
        for (Object[] page : PAGES) {
            open(page);
            assertEquals(page[2], shadowOf(webView).getLastLoadedUrl());
            WebSettings settings = webView.getSettings();
            assertTrue(settings.getJavaScriptEnabled());
            assertTrue(settings.getBuiltInZoomControls());
            // With LOAD_CACHE_ELSE_NETWORK, a cached copy is used even when expired, and the
            // network only when nothing is cached.
            assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
        }
    }

    @Test
    public void loadingDialogFollowsThePage() {
        for (Object[] page : PAGES) {
            open(page);
            // Finishing before any start checks that onPageFinished copes when no dialog is
            // showing.
            client.onPageFinished(webView, "https://a.example/");
            client.onPageStarted(webView, "https://a.example/", null);
            ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(first.isShowing());
            assertEquals("Loading ...", shadowOf(first).getMessage().toString());
            // A second start must close the first dialog before showing its own, so only one
            // dialog is ever up.
            client.onPageStarted(webView, "https://a.example/next", null);
            ProgressDialog second = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertFalse(first.isShowing());
            client.onPageFinished(webView, "https://a.example/next");
            assertFalse(second.isShowing());
        }
    }

    @Test
    public void linksLoadHereOrOutside() {
        for (Object[] page : PAGES) {
            open(page);
            ShadowWebView shadow = shadowOf(webView);
            // http, https and file links must all load inside this WebView and return true.
            for (String link : new String[] {"http://a.example/x", "https://a.example/y", "file:///android_asset/z"}) {
                assertTrue(client.shouldOverrideUrlLoading(webView, link));
                assertEquals(link, shadow.getLastLoadedUrl());
            }
            // A link ending in /blank must go to another app. The intent carries the URL with
            // /blank cut off, so a link ending app/blank yields one ending app. The WebView keeps
            // the file link as its last URL.
            assertTrue(client.shouldOverrideUrlLoading(webView, "https://a.example/app/blank"));
            Intent outside = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals("https://a.example/app", outside.getDataString());
            assertEquals("file:///android_asset/z", shadow.getLastLoadedUrl());

            // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
            // resolves the intent. The link must still return true, record no start and leave the
            // page open.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            assertTrue(client.shouldOverrideUrlLoading(webView, "https://a.example/none/blank"));
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());

            // Other schemes and a null URL return false, so the WebView handles them, and they
            // load nothing here.
            assertFalse(client.shouldOverrideUrlLoading(webView, "mailto:a@a.example"));
            assertFalse(client.shouldOverrideUrlLoading(webView, (String) null));
            assertEquals("file:///android_asset/z", shadow.getLastLoadedUrl());
        }
    }

    @Test
    public void backStepsThroughHistoryThenCloses() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        for (Object[] page : PAGES) {
            open(page);
            // Two entries let the first Back step back once. One entry is then left, so the second
            // Back has no history and must finish the activity.
            shadowOf(webView).pushEntryToHistory((String) page[2]);
            shadowOf(webView).pushEntryToHistory("https://a.example/link");
            // onKeyDown must return true both when it steps back and when it closes.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals(1, shadowOf(webView).getGoBackInvocations());
            assertFalse(activity.isFinishing());
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertTrue(activity.isFinishing());
        }
    }
}
