/*
 * Starts the app the way a launcher would, by resolving the package's launch intent and building
 * the activity it names. The test then advances the paused main looper in two steps to check that
 * nothing starts before 2000 ms and that, at 2000 ms, IsMainActivity starts and the splash
 * finishes. Finally it builds that home activity and draws its decor view into a PNG file.
 */
package com.jalreza.callbigoguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the activity that a launcher would, as a phone does, and saves the screen that
 * follows the splash to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void splashOpensHomeScreenAfterTwoSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Null here means the manifest declares no launcher activity for the package.
        assertNotNull(launch);
        long launched = SystemClock.uptimeMillis();
        // The class is taken from the intent, so a change of launcher activity is followed without
        // editing this test.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        // Setting the splash up takes some of the 2 s: wait until 1 ms before they are over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launched + 1999 - SystemClock.uptimeMillis()));
        // If setup took 30 ms, the idle above ran for 1969 ms, leaving the clock at launched +
        // 1999, one short of two seconds. peek leaves any intent queued.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // This last millisecond brings the clock to launched + 2000, when the delayed start must
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IsMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
        System.out.println(home.getClass().getSimpleName());
        View screen = home.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a zero width or height, so the decor
        // view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Under the NATIVE graphics mode set on the class, draw renders real pixels into the
        // bitmap.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target folder does not exist,
        // FileOutputStream throws FileNotFoundException. The quality of 100 does not matter for
        // lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
