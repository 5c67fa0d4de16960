package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): an interstitial. Showing one shows
 * nothing; it is logged, and answered true, only once the ad has loaded.
 */
public class l extends LoadableAd {

    public l(Context context, String placementId) {
    }

    public void a(n listener) {
        this.listener = listener;
    }

    public void a() {
        load();
    }

    /**
     * Calls neither d nor e; the real interstitial reports when it is displayed and dismissed.
     */
    public boolean b() {
        if (loaded) {
            Log.i("AdStandIn", "interstitial shown");
        }
        return loaded;
    }
}
