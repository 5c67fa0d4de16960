/*
 * Checks connectivity and places com.facebook.ads views into LinearLayout containers, plus a
 * looping scale animation. isNetworkAvailable gates both showBannerAd and loadNativeAd.
 * loadNativeAd and showNativeAd share the static nativeAd, so each show displays an object
 * prepared by an earlier load and then starts the next one.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.facebook.ads.w;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AdUtils {

    public static String adToken = "YOUR_AD_TEST_DEVICE_ID";
    /**
     * Set only by loadNativeAd and read by showNativeAd; it stays null until the first load made
     * while online.
     */
    static w nativeAd;

    /**
     * Tries the active network first, then an HTTP probe, then a scan of every network, and
     * returns false only when the checks on its path all fail.
     */
    public static Boolean isNetworkAvailable(Context context) {

        Boolean connectedOrConnecting = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            connectedOrConnecting = true;
        } else if (activeNetwork != null && activeNetwork.isConnected()
                && connectivityManager.getActiveNetworkInfo().isAvailable()) {
            connectedOrConnecting = true;
        } else if (activeNetwork != null && activeNetwork.isConnected()) {
            // Connected but not reported available: probe with a test request
            try {
                // Only a 200 reply counts, with the connect attempt limited to 3000 ms; any other
                // status code or an IOException gives false.
                HttpURLConnection connection = (HttpURLConnection) new URL("http://www.google.com").openConnection();
                connection.setConnectTimeout(3000);
                connection.connect();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    connectedOrConnecting = true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                connectedOrConnecting = false;
            } catch (IOException e) {
                e.printStackTrace();
                connectedOrConnecting = false;
            }
        } else {
            // Reached when there is no active network, or the active one is not connected; for
            // example, with no active network but a connected and available "WIFI" entry in
            // getAllNetworkInfo(), the loop sets true and stops.
            if (connectivityManager != null) {
                NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
                for (NetworkInfo netInfo : netInfoArray) {
                    if ((netInfo.getTypeName().equalsIgnoreCase("WIFI") || netInfo.getTypeName().equalsIgnoreCase("MOBILE")) && netInfo.isConnected() && netInfo.isAvailable()) {
                        connectedOrConnecting = true;
                        break;
                    }
                }
            } else {
                connectedOrConnecting = false;
            }
        }
        // Every path assigns true or false before this point, so the boxed result is never null.
        return connectedOrConnecting;

    }

    public static void showBannerAd(int currentAd, LinearLayout container, Context context) {
        String placementId = AdPlacementIds.bannerPlacementId;
        // Does nothing when bannerPlacementId is empty. When offline, the new view is hidden but
        // never attached, and container keeps its old content.
        if (!placementId.isEmpty()) {
            com.facebook.ads.i adView = new com.facebook.ads.i(context,
                    placementId, com.facebook.ads.h.c);
            if (isNetworkAvailable(context)) {
                container.setVisibility(View.VISIBLE);
                // Clears the container so the new view becomes its only child.
                container.removeAllViews();
                container.addView(adView);
                adView.setAdListener(new com.facebook.ads.f() {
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
                adView.a();
            } else {
                adView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the current nativeAd only when it is non-null and its k() returns true. It then calls
     * loadNativeAd in either case, so when online the next call works with a fresh object.
     */
    public static void showNativeAd(Context context, LinearLayout container) {
        if (nativeAd != null && nativeAd.k()) {
            container.removeAllViews();
            container.addView(com.facebook.ads.x.a(context, nativeAd,
                    com.facebook.ads.x.a_2.HEIGHT_120));

        }
        loadNativeAd(context);
    }

    /**
     * Pulses the view between full size and 95% about its centre: each pass lasts 1000 ms and then
     * reverses, so one shrink-and-grow cycle takes 2 s and repeats until the animation is replaced
     * or cleared.
     */
    public static void animateView(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.95f, 1f, 0.95f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scaleAnimation);
    }

    /**
     * When offline, nativeAd keeps its previous object, so showNativeAd can still display it. When
     * online, it is replaced by a new w built from secondNativePlacementId, and g.a(adToken) and
     * j() are then called in that order.
     */
    public static void loadNativeAd(final Context context) {
        if (isNetworkAvailable(context)) {
            nativeAd = new w(context,
                    AdPlacementIds.secondNativePlacementId);
            com.facebook.ads.g.a(adToken);
            nativeAd.j();
        }
    }

}
