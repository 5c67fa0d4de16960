/*
 * Exercises the home screen, StartActivityXApp. It covers the ads, the permission request, the
 * tiles, the exit dialog, the result that closes the screen and the connectivity receiver. setUp
 * clears the static interstitial, builds the screen and idles the main looper, so posted ad work
 * has run before each test. click performs a click and returns the next started intent, or null.
 * CountingHome subclasses the screen only to count onConnectivityChanged calls, and it still runs
 * the real handler.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.i;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private ActivityController<StartActivityXApp> controller;
    private StartActivityXApp home;

    @Before
    public void setUp() {
        AdManager.interstitialAd = null;
        controller = Robolectric.buildActivity(StartActivityXApp.class).setup();
        home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void opensWithAdsAndAsksForPermissions() {
        ViewGroup banner = home.findViewById(R.id.fbadViewContainer);
        assertTrue(banner.getChildAt(0) instanceof i);
        ViewGroup nativeAd = home.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals(1, nativeAd.getChildCount());

        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Request code 1 asks for storage read, storage write and the camera together.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, request.requestedPermissions);
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        // Once all three are granted, a new home screen makes no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StartActivityXApp again = Robolectric.buildActivity(StartActivityXApp.class).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void tilesOpenTheirScreensAndLoadInterstitials() {
        assertEquals(MainActivityXApp.class.getName(), click(R.id.ll_link).getComponent().getClassName());
        // The scanner is started for a result with request code 786, and the same click loads an
        // interstitial.
        assertEquals(786, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertNotNull(AdManager.interstitialAd);

        // The field is cleared before each tile, so the next assertion shows that this click
        // loaded the ad, not an earlier one.
        AdManager.interstitialAd = null;
        assertEquals(BankListActivityXApp.class.getName(), click(R.id.ll_loan).getComponent().getClassName());
        assertNotNull(AdManager.interstitialAd);

        Intent share = click(R.id.ll_share);
        // Share wraps a send intent carrying the app's store link in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.rentezo.adharinfo.adharcodegenrator",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        Intent more = click(R.id.ll_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More opens the developer's store page as a view intent.
        assertTrue(more.getDataString().contains("store/apps/developer"));

        AdManager.interstitialAd = null;
        // Queued starts are cleared so that the null below shows menu_Add starts nothing of its
        // own.
        shadowOf(home).clearNextStartedActivities();
        assertNull(click(R.id.menu_Add));
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void backShowsExitDialogWhoseButtonsStayOrLeave() {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back shows an alert dialog, with a native ad in native_ad_fb, instead of finishing at
        // once.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ViewGroup ad = dialog.findViewById(R.id.native_ad_fb);
        assertEquals(1, ad.getChildCount());

        // The negative button dismisses the dialog, loads an interstitial and keeps the screen
        // open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNotNull(AdManager.interstitialAd);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The positive button finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlyResult110WithOkFinishes() {
        // Only request code 110 with RESULT_OK finishes home. A result of 786, or 110 cancelled,
        // leaves the screen open.
        home.onActivityResult(786, Activity.RESULT_OK, null);
        assertFalse(home.isFinishing());
        home.onActivityResult(110, Activity.RESULT_CANCELED, null);
        assertFalse(home.isFinishing());
        home.onActivityResult(110, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
    }

    public static class CountingHome extends StartActivityXApp {
        int changes;

        @Override
        public void onConnectivityChanged() {
            changes++;
            super.onConnectivityChanged();
        }
    }

    @Test
    public void connectivityChangesReachTheScreenWhileResumed() {
        ActivityController<CountingHome> counting = Robolectric.buildActivity(CountingHome.class).setup();
        // The connectivity action reaches the receiver the screen holds while it is resumed.
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, counting.get().changes);

        // After pause the screen no longer receives the broadcast, so a second one leaves the
        // count at 1.
        counting.pause();
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, counting.get().changes);
    }
}
