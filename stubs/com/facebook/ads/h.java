package com.facebook.ads;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): banner sizes, by height in dp.
 */
public class h {
    public static final h a = new h(50);
    public static final h c = new h(90);

    final int height;

    private h(int height) {
        this.height = height;
    }
}
