/*
 * Checklist screen with four reading items and an apply button. Items 1 to 3 open ShowText with a
 * type and the tapped label as header, and item 4 opens DetailActivityXApp with isURL "no". Each
 * tap sets a matching flag in AppPreferences, and onResume shows a status image for every flag
 * that is set. Apply opens DetailActivityXApp with isURL "yes" only once all four flags are set;
 * otherwise it shows a reminder dialog.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BankListActivityXApp extends android.support.v7.app.c {
    
    
    Context context;
    AppPreferences statusTracker;
    ImageView statusImage1,statusImage2,statusImage3,statusImage4;
    ImageView applyImage;
    TextView txtCard4,txtCard3,txtCard2,txtCard1,txtFirst;

    /**
     * Public statics shared by every instance: onCreate resets both, each click clears
     * allCompleted, and only a passing apply check sets it to true.
     */
    public static boolean isReady = true,allCompleted=false;
    @Override
    public boolean g() {
        finish();
        return true;
    }
    /**
     * Builds a new untitled dialog on each call with a transparent window background, so only the
     * dialog_read views show; the back key or the linearOk view closes it.
     */
    public void showReadDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_read);

        LinearLayout linear = (LinearLayout) dialog.findViewById(R.id.linearOk);
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        
        dialog.show();
    }
    /**
     * Dispatches on the tapped view's id; ids not listed do nothing, but allCompleted is still
     * cleared first.
     */
    public void onClick(View v) {
        allCompleted=false;
        Intent intent;
        
        switch (v.getId()) {
            
            case R.id.txt1:
                intent  = new Intent(this, ShowText.class);
                intent.putExtra("type","1");
                intent.putExtra("header",txtCard1.getText().toString());
                // The flag is recorded when the screen opens, not when reading ends, so opening
                // the item is enough to count it.
                statusTracker.setOne(true);
                startActivity(intent);
                break;
            case R.id.txt2:
                intent  = new Intent(this, ShowText.class);
                intent.putExtra("type","2");
                intent.putExtra("header",txtCard2.getText().toString());
                statusTracker.setTwo(true);
                startActivity(intent);
                break;
            case R.id.txt3:
                intent  = new Intent(this, ShowText.class);
                intent.putExtra("type","3");
                intent.putExtra("header",txtCard3.getText().toString());
                statusTracker.setThree(true);
                startActivity(intent);
                break;
            case R.id.txt4:
                intent  = new Intent(this, DetailActivityXApp.class);
                intent.putExtra("isURL","no");
                
                startActivity(intent);
                // Here the flag is set after startActivity; either order works because the status
                // images refresh only in onResume.
                statusTracker.setFour(true);
                break;
            case R.id.imgApply:
                
                // Runs on every apply tap, whether or not the check below passes.
                AdManager.loadInterstitialAd(getApplicationContext());
                
                // Example: after tapping items 1, 2 and 4 only, getThree() is false, so the dialog
                // shows and allCompleted stays false.
                if(statusTracker.getOne() && statusTracker.getTwo() && statusTracker.getThree() && statusTracker.getFour()){
                    allCompleted=true;
                    intent  = new Intent(this, DetailActivityXApp.class);
                    intent.putExtra("isURL","yes");
                    
                    startActivity(intent);
                }
                else {
                    showReadDialog();
                }
                break;
            default:
                break;
        }
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f().a(true);
        setContentView(R.layout.bank_list_activity);
        
        context = this;
        
        // Created here so onResume, which always follows onCreate, can read the flags.
        statusTracker = new AppPreferences(this);
        
        // Static values outlive this activity, so they are reset each time the screen is created.
        isReady = true;
        allCompleted=false;
        
        AdUtils.showBannerAd(2, (LinearLayout) findViewById(R.id.llAdView), context);
        AdUtils.showNativeAd(this,(LinearLayout)findViewById(R.id.linearNative));

        statusImage1 = (ImageView) findViewById(R.id.imgStatus1);
        statusImage2 = (ImageView) findViewById(R.id.imgStatus2);
        statusImage3 = (ImageView) findViewById(R.id.imgStatus3);
        statusImage4 = (ImageView) findViewById(R.id.imgStatus4);
        txtFirst = (TextView) findViewById(R.id.first);
        txtFirst.setSelected(true);
        
        txtCard1 = (TextView) findViewById(R.id.txt1);
        txtCard2 = (TextView) findViewById(R.id.txt2);
        txtCard3 = (TextView) findViewById(R.id.txt3);
        txtCard4 = (TextView) findViewById(R.id.txt4);
        
        applyImage = (ImageView) findViewById(R.id.imgApply);
        AdUtils.animateView(applyImage);
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Status images are only ever made visible here, never hidden, so returning from an item
        // shows its image for the life of the screen.
        if(statusTracker.getOne())
            statusImage1.setVisibility(View.VISIBLE);
        if(statusTracker.getTwo())
            statusImage2.setVisibility(View.VISIBLE);
        if(statusTracker.getThree())
            statusImage3.setVisibility(View.VISIBLE);
        if(statusTracker.getFour())
            statusImage4.setVisibility(View.VISIBLE);
        
    }
    
}
