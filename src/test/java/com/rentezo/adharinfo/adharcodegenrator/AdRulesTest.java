/*
 * Checks the network, banner, native ad and interstitial rules under Robolectric, where the shadow
 * connectivity manager starts with an active network. setUp clears the static AdUtils.nativeAd
 * before each test, so a native ad loaded in one test cannot carry into the next. goOffline
 * removes both the active network and every listed network, so the check fails whichever way it
 * looks for a connection.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The rules of AdUtils and AdManager that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private Application app;
    private ShadowConnectivityManager network;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        AdUtils.nativeAd = null;
    }

    private void goOffline() {
        network.setActiveNetworkInfo(null);
        network.clearAllNetworks();
    }

    @Test
    public void networkIsAvailableThroughActiveOrAnyConnectedNetwork() {
        assertTrue(AdUtils.isNetworkAvailable(app));

        goOffline();
        assertFalse(AdUtils.isNetworkAvailable(app));

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is set on the object by reflection, because newInstance takes no name
        // argument.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // The network is registered as a listed network, not as the active one. This asserts that
        // any connected network is enough once the active one is gone.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        assertTrue(AdUtils.isNetworkAvailable(app));
    }

    @Test
    public void bannerIsAttachedOnlyWhenOnline() {
        LinearLayout online = new LinearLayout(app);
        AdUtils.showBannerAd(2, online, app);
        assertEquals(1, online.getChildCount());

        goOffline();
        LinearLayout offline = new LinearLayout(app);
        AdUtils.showBannerAd(2, offline, app);
        assertEquals(0, offline.getChildCount());
    }

    @Test
    public void nativeAdShowsOnlyWhatAnEarlierCallLoaded() {
        LinearLayout first = new LinearLayout(app);
        AdUtils.showNativeAd(app, first);
        // Idling the main looper lets the first call's load finish. That load fills
        // AdUtils.nativeAd but puts nothing in the first layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, first.getChildCount());

        LinearLayout second = new LinearLayout(app);
        AdUtils.showNativeAd(app, second);
        // The second call finds the ad loaded earlier and attaches it at once, without idling.
        assertEquals(1, second.getChildCount());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        AdManager.loadInterstitialAd(app);
        // Nothing is logged before the looper runs, so loading posts its show step instead of
        // showing the ad at once.
        assertTrue(ShadowLog.getLogsForTag("AdStandIn").isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("interstitial shown", ShadowLog.getLogsForTag("AdStandIn").get(0).msg);
    }
}
