package com.facebook.ads;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Part of the ad-service stand-in (no ad is fetched or shown): what its ads share. A load ends on
 * the main looper's next turn, as a real ad arrives later, and reports the ad loaded to its
 * listener. An ad's view is a plain grey block of the ad's height.
 */
abstract class LoadableAd implements b {
    f listener;
    boolean loaded;

    void load() {
        // Always ends as loaded; the real ad service fetches over the network and can report a
        // failed load.
        afterLoad(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a(LoadableAd.this);
                }
            }
        });
    }

    static void afterLoad(Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(loaded);
    }

    static <V extends View> V placeholder(V view, int heightDp) {
        view.setBackgroundColor(Color.LTGRAY);
        float density = view.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(heightDp * density)));
        return view;
    }
}
