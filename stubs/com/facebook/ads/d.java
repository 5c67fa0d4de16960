package com.facebook.ads;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): an ad error. The stand-in's loads
 * never fail, so none is made.
 */
public class d {
}
