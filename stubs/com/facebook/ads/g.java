package com.facebook.ads;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): the ad settings. A test device
 * changes nothing where no ad is fetched.
 */
public class g {

    /**
     * Ignores the hash; the real ad settings register it so that device gets test ads.
     */
    public static void a(String testDeviceHash) {
    }
}
