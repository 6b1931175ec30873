/*
 * Drives the home activity under Robolectric, building a fresh IsMainActivity through setup()
 * before every test. The tests check the toolbar, the menu and the button labels; which activity
 * each of the seven buttons starts, together with the interstitial log; and the exit dialog that
 * Back raises. BUTTONS and PAGES are paired by index, so the button at index i must start the
 * class at the same index.
 */
package com.jalreza.callbigoguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.videochattandvideocallbigoguide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The home screen, its seven buttons with the interstitial, and Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The order is the contract: PAGES must list, at the same index, the activity that this button
     * starts.
     */
    private static final int[] BUTTONS = {
            R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7};
    private static final Class<?>[] PAGES = {
            IsMainwv_one.class, IsMainwv_two.class, IsMainwv_three.class, IsMainwv_four.class,
            IsMainwv_five.class, IsMainwv_six.class, IsMainwv_seven.class};

    private IsMainActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(IsMainActivity.class).setup().get();
    }

    @Test
    public void toolbarIsTheActionBarAndMenuInflates() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(home.getString(R.string.app_name), toolbar.getTitle());
        // Setting the title through getSupportActionBar must change the Toolbar's own title, which
        // proves the Toolbar is the action bar.
        home.getSupportActionBar().setTitle("set through the action bar");
        assertEquals("set through the action bar", toolbar.getTitle());
        assertTrue(home.onCreateOptionsMenu(toolbar.getMenu()));
        for (int button : BUTTONS) {
            assertFalse(((Button) home.findViewById(button)).getText().toString().trim().isEmpty());
        }
    }

    @Test
    public void eachButtonOpensItsPageAndShowsTheInterstitial() {
        for (int i = 0; i < BUTTONS.length; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(PAGES[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // The loaded interstitial was shown, closed, and the next one requested.
            assertEquals(i + 1, ShadowLog.getLogsForTag("INTERS").size());
            // ShadowLog keeps entries for the whole test, so the count grows by one per click:
            // after the third click (i = 2) there are three entries, and the newest is at index 2.
            assertEquals("LOADED & SHOW", ShadowLog.getLogsForTag("INTERS").get(i).msg);
        }
    }

    @Test
    public void backAsksBeforeExiting() {
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog button posts its dismissal to the main looper, so the looper must be idled
        // before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // A second Back builds a new dialog, and getLatestDialog returns that one rather than the
        // dismissed first one.
        Dialog again = ShadowDialog.getLatestDialog();
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
