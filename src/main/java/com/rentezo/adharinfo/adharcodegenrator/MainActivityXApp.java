/*
 * Scan flow for one card at a time. scanNow shows a non-cancelable wait dialog, then after 3000 ms
 * runs the scan step through intentIntegrator. onActivityResult passes non-empty scan text to
 * parseXml, which fills the String fields from XML attributes and calls showScannedData to swap
 * the main layout for the result layouts. shareData and saveData both read those same fields, with
 * saveData appending a uid-unique JSON record to DataStorage. showSaved opens Lawrence, and
 * showHome swaps the layouts back.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.i;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Scans an Aadhaar QR code and shows the card details.
 */
public class MainActivityXApp extends android.support.v7.app.c {

    /**
     * Static, so every instance shares one container and view; each setupAds call replaces them.
     */
    public static RelativeLayout adContainer;
    public static i adView;
    LinearLayout mainLayout;
    LinearLayout scannedDataWrapper;
    LinearLayout actionButtonWrapper;

    DataStorage cardStore;

    ProgressDialog progressDialog;

    TextView uidView;
    TextView nameView;
    TextView genderView;
    TextView yobView;
    TextView cityView;
    TextView postOfficeView;
    TextView districtView;
    TextView stateView;
    TextView pincodeView;
    TextView cancelAction;

    XmlPullParser parser;
    int eventType = 0;

    String uid;
    String name;
    String gender;
    String yearOfBirth;
    String city;
    String postOffice;
    String district;
    String state;
    String pincode;
    /**
     * Filled only by the older-format branch of parseXml; showScannedData, shareData and saveData
     * do not use it.
     */
    String photo;

    /**
     * Sets up the Facebook Audience Network ad view.
     */
    private void setupAds() {
        // Associate ad container with a view
        adContainer = (RelativeLayout) findViewById(R.id.fbadsview1);
        // Initialize ad with placement Id and size of ad
        adView = new i(getApplicationContext(), AdPlacementIds.bannerPlacementId , com.facebook.ads.h.a);
        // Add initialized ad with ad container
        adContainer.addView(adView);
        adView.a();
        // The listener's four methods have empty bodies, so nothing on this screen reacts to them.
        adView.setAdListener(new com.facebook.ads.f() {
            @Override
            public void a(com.facebook.ads.b ad) {
            }
            @Override
            public void b(com.facebook.ads.b ad) {
            }
            @Override
            public void c(com.facebook.ads.b ad) {
            }
            @Override
            public void a(com.facebook.ads.b ad, com.facebook.ads.d adError) {
            }
        });
    }


    // Parse XML formatted data obtained from scan
    protected void parseXml(String data) {
        // A field that this scan does not hold stays empty instead of keeping the last card's value.
        uid = name = gender = yearOfBirth = city = postOffice = district = state = pincode = photo = null;

        // Any Throwable from the steps below is printed and skips showScannedData, leaving the
        // screen as it was.
        try {
            try {
                // Initialize XML parser
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                parser = factory.newPullParser();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            try {
                // With namespace processing off, getAttributeValue(null, name) matches attributes
                // by plain names such as uid.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            try {
                // Pass scanned data to parser
                parser.setInput(new StringReader(data));
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            // Extract userdata by parsing the XML data
            boolean error = false; // Turn to true if any error occurs
            XmlPullParserException exception = null; // Store errors here
            int event = -1;
            // If the start state cannot be read, error is set and the loop below exits on its
            // first pass.
            try {
                event = parser.getEventType();
            } catch (XmlPullParserException e) {
                exception = e;
                error = true;
            }

            // Extract all the data from scan
            while (true) {
                if (error) {
                    exception.printStackTrace();
                    break; // Parsing ends at the first error, which the parser may not move past.
                }

                // Stop if end of document has reached.
                eventType = event;
                if (event == XmlPullParser.END_DOCUMENT) {
                    break;
                }

                // If start tag has reached. Other events are skipped.
                if (event == XmlPullParser.START_TAG) {
                    // Example: the input <PrintLetterBarcodeData uid="1" name="A" .../> fills uid,
                    // name, gender, yearOfBirth, city, postOffice, district, state and pincode
                    // from uid, name, gender, yob, vtc, po, dist, state and pc, leaving photo
                    // null.
                    if ("PrintLetterBarcodeData".equals(parser.getName())) {
                        uid = parser.getAttributeValue(null, "uid");
                        name = parser.getAttributeValue(null, "name");
                        gender = parser.getAttributeValue(null, "gender");
                        yearOfBirth = parser.getAttributeValue(null, "yob");
                        city = parser.getAttributeValue(null, "vtc");
                        postOffice = parser.getAttributeValue(null, "po");
                        district = parser.getAttributeValue(null, "dist");
                        state = parser.getAttributeValue(null, "state");
                        pincode = parser.getAttributeValue(null, "pc");
                    } else {
                        // If the XML data contains older format,
                        // extract details accordingly.
                        uid = parser.getAttributeValue(null, "u");
                        // Any start tag with another name takes this branch and overwrites these
                        // six fields; the four fields it does not set keep their earlier values.
                        name = parser.getAttributeValue(null, "n");
                        gender = parser.getAttributeValue(null, "g");
                        yearOfBirth = parser.getAttributeValue(null, "d");
                        city = parser.getAttributeValue(null, "a");
                        photo = parser.getAttributeValue(null, "i");
                    }
                }
                // An XmlPullParserException ends the loop at the next error check; an IOException
                // is only printed.
                try {
                    // If any error occur while parsing data,
                    // toggle error to true.
                    event = parser.next();
                } catch (XmlPullParserException e) {
                    exception = e;
                    error = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the loop even when parsing stopped on an error, so only the fields read
            // before that point are shown.
            showScannedData();
        }catch(Throwable t){
            t.printStackTrace();
        }
    }

    // Displays scanned data
    public void showScannedData() {
        // Hides the scan area and shows the results and action buttons; showHome undoes this.
        mainLayout.setVisibility(View.GONE);
        scannedDataWrapper.setVisibility(View.VISIBLE);
        actionButtonWrapper.setVisibility(View.VISIBLE);
        // To avoid overlapping of previous data,
        // clear current textView data.
        uidView.setText("");
        nameView.setText("");
        genderView.setText("");
        yobView.setText("");
        cityView.setText("");
        postOfficeView.setText("");
        districtView.setText("");
        stateView.setText("");
        pincodeView.setText("");
        // Now insert newly calculated value in the
        // respective TextView box.
        uidView.setText(uid);
        nameView.setText(name);
        genderView.setText(gender);
        yobView.setText(yearOfBirth);
        cityView.setText(city);
        postOfficeView.setText(postOffice);
        districtView.setText(district);
        stateView.setText(state);
        pincodeView.setText(pincode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.google.a.e.a.b result = com.google.a.e.a.a.a(requestCode, resultCode, data);
        // The result of the static a call decides the branch: null gives the "No scan data
        // received!" toast, null or empty contents count as a cancel, and any other text is
        // parsed.
        if (result != null) {
            String contents = result.a();
            if (contents == null || contents.isEmpty()) {
                // Only the cancel branch loads an interstitial here.
                AdManager.loadInterstitialAd(getApplicationContext());
                Toast.makeText(getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                parseXml(contents);
            }
        } else {
            Toast.makeText(getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        uidView = (TextView)findViewById(R.id.tv_sd_uid);
        nameView = (TextView)findViewById(R.id.tv_sd_name);
        genderView = (TextView)findViewById(R.id.tv_sd_gender);
        yobView = (TextView)findViewById(R.id.tv_sd_yob);
        cityView = (TextView)findViewById(R.id.tv_sd_vtc);
        postOfficeView = (TextView)findViewById(R.id.tv_sd_po);
        districtView = (TextView)findViewById(R.id.tv_sd_dist);
        stateView = (TextView)findViewById(R.id.tv_sd_state);
        pincodeView = (TextView)findViewById(R.id.tv_sd_pc);
        cancelAction = (TextView) findViewById(R.id.tv_cancel_action);
        scannedDataWrapper = (LinearLayout) findViewById(R.id.ll_scanned_data_wrapper);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        actionButtonWrapper = (LinearLayout)findViewById(R.id.ll_action_button_wrapper);
        cardStore = new DataStorage(this);
        // Must follow setContentView, since setupAds looks up fbadsview1 in the layout.
        setupAds();
    }

    // On click of scan now button
    public void scanNow(View view) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // The modal, non-cancelable dialog blocks further taps on this screen during the 3000 ms
        // wait, so only one scan is scheduled.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Schedule a handler (asynchronous task) to open
        // scanner screen after few millisecond
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                progressDialog.dismiss();
                com.google.a.e.a.a intentIntegrator = new com.google.a.e.a.a(MainActivityXApp.this);
                intentIntegrator.a(com.google.a.e.a.a.c);
                intentIntegrator.a("Scan Aadhar Card QR Code");
                intentIntegrator.a(0);
                intentIntegrator.c();
            }
        }, 3000);

    }

    // When share button is clicked.
    public void shareData(View view) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        Resources resources = getResources();
        intent.putExtra(Intent.EXTRA_SUBJECT,resources.getString(R.string.app_name));
        // String concatenation turns a null field into the text "null", e.g. " State : null" when
        // the scan had no state attribute; postOffice is not included.
        String shareText = " https://play.google.com/store/app/details?id=" + getPackageName()+" \n UID : "+uid;
        shareText+=" \n Name : "+name+"\n Gender : "+gender;
        shareText+="\n Date Of Birth : "+yearOfBirth+"\n City : "+city+"\n District : ";
        shareText+=district+"\n State : "+state+"\n Pincode : "+pincode;

        intent.putExtra(Intent.EXTRA_TEXT,shareText);
        startActivity(Intent.createChooser(intent, "Share Image using"));

    }

    // When save button is clicked: adds the card on screen to the saved cards,
    // unless a card with the same uid is saved already.
    public void saveData(View view) {
        try {
            String localStorage = cardStore.readStorage();
            // Empty storage starts a new array. Stored text that is not a JSON array throws
            // JSONException, which is printed at the catch, so nothing is saved and no toast
            // appears.
            JSONArray allCards = localStorage.isEmpty() ? new JSONArray() : new JSONArray(localStorage);
            for (int i = 0; i < allCards.length(); i++) {
                // Example: if "123" is saved and the scan's uid is "123", the toast shows and
                // storage is untouched. optString gives "" for a record without uid, and equals
                // with a null uid is false, so a scan without uid is added on every save.
                if (allCards.getJSONObject(i).optString("uid").equals(uid)) {
                    Toast.makeText(getApplicationContext(), "Card already saved", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Keys follow the newer XML attribute names, and "co" is always an empty string; a
            // null field passed to put removes its key, so it is left out of the record.
            allCards.put(new JSONObject().put("uid", uid).put("name", name).put("gender", gender)
                    .put("yob", yearOfBirth).put("co", "").put("vtc", city).put("po", postOffice)
                    .put("dist", district).put("state", state).put("pc", pincode));
            // The whole array is rewritten, not appended to.
            cardStore.writeStorage(allCards.toString());
            Toast.makeText(getApplicationContext(), "Card Saved", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // When saved cards button is clicked.
    public void showSaved(View view) {
        // Lawrence reads the same DataStorage text this class writes.
        startActivity(new Intent(this, Lawrence.class));
    }

    // When home button (back button) is clicked.
    public void showHome(View view) {
        // The parsed fields are not cleared here; they are reset only when parseXml next runs.
        mainLayout.setVisibility(View.VISIBLE);
        scannedDataWrapper.setVisibility(View.GONE);
        actionButtonWrapper.setVisibility(View.GONE);
    }
}
