/*
 * Home screen whose click handler starts other activities, shares a store link, opens a store page
 * and calls AdManager.loadInterstitialAd. onCreate sets the layout and banner, requests any
 * missing permissions, wires the click listeners, and sets up two com.facebook.ads r objects and
 * an exit dialog that the back button shows. onResume and onPause register and unregister a fresh
 * ConnectivityReceiver, so broadcasts reach onConnectivityChanged only between those calls.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.u;

/**
 * Home screen. instance is static and holds whichever instance of this activity was created last,
 * until it is destroyed.
 */
public class StartActivityXApp extends android.support.v7.app.c implements View.OnClickListener {
    public static android.support.v7.app.c instance;
    int screenWidth;
    LinearLayout headerLayout, linkLayout, loanLayout, moreLayout, shareLayout;
    CardView cardView;
    android.support.v7.app.b.a_2 exitDialogBuilder;
    android.support.v7.app.b exitDialog;
    View exitDialogView;
    /**
     * Built in onCreate with nativePlacementId. Its j() call happens in onBackPressed, and its
     * listener puts the resulting view into the exit dialog.
     */
    private com.facebook.ads.r interstitialAd;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * All three are requested together in onCreate, with request code permissionRequestCode,
     * whenever any one of them is not granted.
     */
    String[] requiredPermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
    int permissionRequestCode = 1;

    /**
     * Returns false at the first permission that is not granted. Returns true below API 23, when
     * context or permissions is null, or when the list is empty.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (android.support.v4.a.a_2.a(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;

                }
            }
        }
        return true;
    }

    /**
     * The a(ad) override acts only when ad is this same r object: it then makes container visible
     * and replaces its children with the view from u.a, so until then the container stays as the
     * layout left it.
     */
    public void loadNativeAd(final Activity activity) {

        final LinearLayout container = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        final com.facebook.ads.r nativeAd = new com.facebook.ads.r(activity, AdPlacementIds.nativePlacementId);
        nativeAd.a(new com.facebook.ads.t() {
            @Override
            public void a(com.facebook.ads.b ad) {

                if (ad == nativeAd) {
                    container.setVisibility(View.VISIBLE);
                    View adView = u.a(
                            activity,
                            nativeAd,
                            u.a_2.HEIGHT_300);
                    container.removeAllViews();
                    container.addView(adView);


                }
            }

            @Override
            public void a(com.facebook.ads.b ad, com.facebook.ads.d adError) {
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
        });
        nativeAd.j();
    }

    public void onConnectivityChanged() {
        if (AdUtils.isNetworkAvailable(this)) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Finishes only when a child activity returns RESULT_OK for request code 110.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        try {
            // j() runs only while k() returns false, and the dialog is shown after that; if either
            // step throws, the activity finishes without showing a dialog.
            if (!interstitialAd.k()) {
                interstitialAd.j();
            }
            exitDialog.show();
        } catch (Exception e) {
            finish();
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_link:
                // Started for a result with request code 786. loadInterstitialAd runs right after
                // the start request, with the application context, so AdManager's static field
                // does not keep this activity.
                startActivityForResult(new Intent(this, MainActivityXApp.class), 786);
                AdManager.loadInterstitialAd(getApplicationContext());
                break;
            case R.id.ll_loan:
                startActivity(new Intent(this, BankListActivityXApp.class));
                AdManager.loadInterstitialAd(getApplicationContext());
                break;
            case R.id.ll_share:
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The shared text is the store listing address built from this app's package
                    // name; any failure to start the chooser is ignored.
                    String shareText = "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName();
                    i.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(i, getResources().getString(R.string.app_name)));
                } catch (Exception e) {
                }
                break;
            case R.id.ll_more:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
                break;
            case R.id.menu_Add:
                // The last case needs no break; clicks on any other id fall through the switch and
                // do nothing.
                AdManager.loadInterstitialAd(getApplicationContext());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startnew);
        View rootView = getWindow().getDecorView().getRootView();
        // Must follow setContentView, because loadBannerAd looks up fbadViewContainer under the
        // decor view.
        AdManager.loadBannerAd(getApplicationContext(), rootView);
        instance = this;
        if (!hasPermissions(this, requiredPermissions)) {
            // The whole requiredPermissions array is passed, not only the missing permissions.
            android.support.v4.app.a_2.a(this, requiredPermissions, permissionRequestCode);

        }
        headerLayout = (LinearLayout) findViewById(R.id.header);
        linkLayout = (LinearLayout) findViewById(R.id.ll_link);
        loanLayout = (LinearLayout) findViewById(R.id.ll_loan);
        moreLayout = (LinearLayout) findViewById(R.id.ll_more);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        cardView = (CardView) findViewById(R.id.card_view);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth * 15 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = screenWidth * -2 / 100;

        linkLayout.setOnClickListener(this);
        loanLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        findViewById(R.id.menu_Add).setOnClickListener(this);

        // Needs native_ad_container to exist in activity_startnew as a LinearLayout.
        loadNativeAd(this);

        // A second r object, also built with nativePlacementId and separate from the one
        // loadNativeAd creates; its view goes into the exit dialog.
        interstitialAd = new com.facebook.ads.r(this, AdPlacementIds.nativePlacementId);
        exitDialogBuilder = new android.support.v7.app.b.a_2(this);
        exitDialogView = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        exitDialogBuilder.b(exitDialogView);
        // NO calls AdManager.loadInterstitialAd before cancelling, so each dismissal through NO
        // triggers that call.
        exitDialogBuilder.a("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AdManager.loadInterstitialAd(getApplicationContext());
                dialog.cancel();
            }
        });
        exitDialogBuilder.b("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        exitDialog = exitDialogBuilder.b();
        interstitialAd.a(new com.facebook.ads.t() {
            @Override
            public void a(com.facebook.ads.b ad) {
                View adView = u.a(StartActivityXApp.this,
                        interstitialAd, u.a_2.HEIGHT_300);
                LinearLayout nativeAdContainer = (LinearLayout) exitDialogView.findViewById(R.id.native_ad_fb);
                // Adds to native_ad_fb without clearing it first, so each run of this override
                // adds another view to the exit dialog.
                nativeAdContainer.addView(adView);
            }

            @Override
            public void a(com.facebook.ads.b ad, com.facebook.ads.d adError) {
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
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver created in the matching onResume; the two calls must stay
        // paired, because unregistering a receiver that was never registered throws.
        unregisterReceiver(connectivityReceiver);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // A new receiver is created on each resume and built with this activity, so its onReceive
        // forwards to this instance's onConnectivityChanged.
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));



    }
}
