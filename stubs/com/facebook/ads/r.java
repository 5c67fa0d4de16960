package com.facebook.ads;

import android.content.Context;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): a native ad; u shows it.
 */
public class r extends LoadableAd {

    public r(Context context, String placementId) {
    }

    public void a(t listener) {
        this.listener = listener;
    }

    public void j() {
        load();
    }

    public boolean k() {
        return loaded;
    }
}
