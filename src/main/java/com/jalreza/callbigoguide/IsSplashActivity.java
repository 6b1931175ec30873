/*
 * Shows the splash layout for two seconds, then opens IsMainActivity.
 */
package com.jalreza.callbigoguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.videochattandvideocallbigoguide.R;

public class IsSplashActivity extends Activity {
    /**
     * Delay in milliseconds before IsMainActivity is started.
     */
    private static int SPLASH_TIME_OUT = 2000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_activity_splash);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                startActivity(new Intent(IsSplashActivity.this, IsMainActivity.class));
                // Finishing removes the splash from the back stack, so Back on the next screen
                // does not return here.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
