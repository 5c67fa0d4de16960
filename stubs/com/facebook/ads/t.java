package com.facebook.ads;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): a native ad's listener, with d(ad)
 * when its media is downloaded.
 */
public interface t extends f {
    void d(b ad);
}
