package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): a banner, shown as a plain grey
 * block of its size's height.
 */
public class i extends View implements b {
    private f listener;

    public i(Context context, String placementId, h size) {
        super(context);
        LoadableAd.placeholder(this, size.height);
    }

    public void setAdListener(f listener) {
        this.listener = listener;
    }

    /**
     * Only ever reports loaded; the real banner also reports errors, clicks and impressions.
     */
    public void a() {
        LoadableAd.afterLoad(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(i.this);
                }
            }
        });
    }
}
