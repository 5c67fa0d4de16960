/*
 * Follows a launch from the manifest's launcher entry through the application class, the splash
 * screen and, after its 3000 ms delay, the home screen. The delay runs on Robolectric's paused
 * main looper, so nothing is started until idleFor advances the clock.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app's start: the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AadharScannerAppXApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivityXApp.class.getName(), launch.getComponent().getClassName());

        SplashActivityXApp splash = Robolectric.buildActivity(SplashActivityXApp.class, launch).setup().get();
        // Right after setup nothing has been started, so the hand-off waits on a posted delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivityXApp.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // When it hands over, the splash hides its bar1 view and finishes itself.
        assertEquals(android.view.View.GONE, splash.findViewById(R.id.bar1).getVisibility());
        StartActivityXApp home = Robolectric.buildActivity(StartActivityXApp.class, next).setup().get();
        assertNotNull(home.findViewById(R.id.ll_link));
    }
}
