package com.facebook.ads;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): an interstitial's listener, with
 * d(ad) when it is displayed and e(ad) when it is dismissed.
 */
public interface n extends f {
    void d(b ad);

    void e(b ad);
}
