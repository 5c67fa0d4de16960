/*
 * Text page opened from BankListActivityXApp: onCreate reads the "type" and "header" extras, shows
 * the header as the title text and picks one string resource for the body by type.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShowText extends android.support.v7.app.c {

    /**
     * Default to empty and are overwritten from the intent extras in onCreate.
     */
    String type = "";
    String header = "";
    @Override
    public boolean g() {
        finish();
        return super.g();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_text);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);

        TextView txtData = (TextView) findViewById(R.id.txtData);

        f().a(true);

        AdUtils.showBannerAd(2, (LinearLayout) findViewById(R.id.llAdView), this);

        AdManager.loadInterstitialAd(getApplicationContext());

        if(getIntent()!=null)
        {
            type = getIntent().getStringExtra("type");
            header = getIntent().getStringExtra("header");

            txtHeader.setText(header);

            // Types "3" and "4" share txt3, and any other type leaves txtData as the layout set
            // it. Example: type "2" shows txt2.
            if(type.equalsIgnoreCase("1")){
                txtData.setText(getString(R.string.txt1));
            }else if(type.equalsIgnoreCase("2")){
                txtData.setText(getString(R.string.txt2));
            }else if(type.equalsIgnoreCase("3") || type.equalsIgnoreCase("4")){
                txtData.setText(getString(R.string.txt3));
            }

        }
    }
}
