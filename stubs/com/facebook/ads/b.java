package com.facebook.ads;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): an ad.
 */
public interface b {
}
