package com.facebook.ads;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): an ad's listener. a(ad, error) on a
 * failed load, a(ad) once loaded, b(ad) on a click, c(ad) on an impression.
 */
public interface f {
    void a(b ad, d adError);

    void a(b ad);

    void b(b ad);

    void c(b ad);
}
