package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): the native banner ad's view, a
 * plain grey block of the chosen height.
 */
public class x {

    public enum a_2 {
        HEIGHT_120(120);

        final int height;

        a_2(int height) {
            this.height = height;
        }
    }

    /**
     * Ignores the ad; the real view renders the ad's content.
     */
    public static View a(Context context, w ad, a_2 type) {
        return LoadableAd.placeholder(new View(context), type.height);
    }
}
