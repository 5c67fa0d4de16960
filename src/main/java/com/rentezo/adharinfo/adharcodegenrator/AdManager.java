/*
 * Creates com.facebook.ads objects from the placement ids in AdPlacementIds and keeps the newest
 * of each in static fields shared by every caller. loadInterstitialAd builds an l, attaches a
 * listener whose a(ad) override calls b() on that same object, then calls a() on it. loadBannerAd
 * builds an i, adds it to the fbadViewContainer found under a given view and calls a() on it. Both
 * methods finish by storing the context they were given in applicationContext.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.i;
import com.facebook.ads.l;
import com.facebook.ads.n;

public class AdManager {
    public static l interstitialAd;
    public static i bannerAd;
    public static RelativeLayout adContainer;
    /**
     * Holds the context from the most recent call to either method; the callers in
     * StartActivityXApp pass getApplicationContext(), so this field does not keep an activity
     * alive.
     */
    public static Context applicationContext;

    public static void loadInterstitialAd(final Context context) {
        com.facebook.ads.g.a("YOUR_TEST_DEVICE_HASH");

        // Each call replaces the previous l in the static field, so this class no longer refers to
        // the older one.
        interstitialAd = new l(context, AdPlacementIds.interstitialPlacementId);
        interstitialAd.a(new n() {
            @Override
            public void a(com.facebook.ads.b ad, com.facebook.ads.d adError) {
            }

            @Override
            public void a(com.facebook.ads.b ad) {
                // Shows the ad that loaded, even if loadInterstitialAd has since made a newer one.
                ((l) ad).b();
            }

            @Override
            public void b(com.facebook.ads.b ad) {

            }

            @Override
            public void c(com.facebook.ads.b ad) {

            }

            @Override
            public void d(com.facebook.ads.b ad) {

            }

            @Override
            public void e(com.facebook.ads.b ad) {

            }
        });

        interstitialAd.a();

        applicationContext = context;
    }

    public static void loadBannerAd(Context context, View v) {

        com.facebook.ads.g.a("YOUR_TEST_DEVICE_HASH");
        // v must contain a view with id fbadViewContainer that is a RelativeLayout; otherwise the
        // cast or the addView call below fails.
        adContainer = (RelativeLayout) v.findViewById(R.id.fbadViewContainer);
        bannerAd = new i(context, AdPlacementIds.bannerPlacementId, com.facebook.ads.h.a);
        // Each call adds one more i to the container, and views added by earlier calls stay in
        // place.
        adContainer.addView(bannerAd);
        bannerAd.a();

        applicationContext = context;

        bannerAd.setAdListener(new com.facebook.ads.f() {
            @Override
            public void a(com.facebook.ads.b ad, com.facebook.ads.d adError) {
            }

            @Override
            public void a(com.facebook.ads.b ad) {
            }

            @Override
            public void b(com.facebook.ads.b ad) {

            }

            @Override
            public void c(com.facebook.ads.b ad) {

            }
        });
    }

}
