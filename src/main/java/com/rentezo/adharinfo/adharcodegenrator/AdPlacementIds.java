/*
 * Public, static and non-final placement ids, read at call time by AdManager, AdUtils and
 * StartActivityXApp, so reassigning one affects only later calls.
 */
package com.rentezo.adharinfo.adharcodegenrator;

public class AdPlacementIds {

    public static String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String nativePlacementId = "YOUR_NATIVE_PLACEMENT_ID";
    public static String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    public static String secondNativePlacementId = "YOUR_SECOND_NATIVE_PLACEMENT_ID";

}
