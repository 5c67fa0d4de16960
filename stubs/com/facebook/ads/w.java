package com.facebook.ads;

import android.content.Context;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): a native banner ad; x shows it.
 */
public class w extends LoadableAd {

    public w(Context context, String placementId) {
    }

    /**
     * No listener can be set on this ad, so this load reports to no one.
     */
    public void j() {
        load();
    }

    public boolean k() {
        return loaded;
    }
}
