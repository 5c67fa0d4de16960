/*
 * Splash screen that plays an animation on bar1 and hides the bar when the animation ends. After
 * splashDelay milliseconds it opens StartActivityXApp and finishes itself. The delayed open is
 * posted on a Handler field so onDestroy can cancel it.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SplashActivityXApp extends android.support.v7.app.c {
    /**
     * With the value 3000, the start screen opens three seconds after onCreate.
     */
    private static int splashDelay = 3000;// splash delay in milliseconds
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.image1);
        final View bar = findViewById(R.id.bar1);
        Animation barAnimation = AnimationUtils.loadAnimation(this, R.anim.anim);
        bar.setVisibility(View.VISIBLE);

        barAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                bar.setVisibility(View.GONE);
            }
        });
        bar.startAnimation(barAnimation);
        handler.postDelayed(new Runnable() {//open the start screen after the delay
            @Override
            public void run() {

                Intent i = new Intent(SplashActivityXApp.this, StartActivityXApp.class);
                startActivity(i);
                // finish() removes the splash, so back from the start screen does not return to
                // it.
                finish();

            }
        }, splashDelay);

        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so they pass on as if no listener
                // were set.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends does not open the start screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
