/*
 * Drives the scanner screen, MainActivityXApp, through its scan, parse, share, save and saved-list
 * paths. setUp registers an activity for the ZXing SCAN action so the screen has a scanner to
 * start, clears the static interstitial and builds the screen. scan taps the first tile of ll_main
 * and advances the clock past the 3000 ms wait. It then feeds the started intent back with a
 * result code and SCAN_RESULT text, as a real scan would. The parsed fields appear in the tv_sd_
 * views, and texts reads them in the order given.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.i;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    /**
     * A card given as one PrintLetterBarcodeData element with its fields as attributes. The tests
     * also feed it cut short, or with its uid and name replaced.
     */
    static final String CARD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"123412341234\""
            + " name=\"Asha Rao\" gender=\"F\" yob=\"1990\" vtc=\"Hebbal\" po=\"Hebbal Kempapura\""
            + " dist=\"Bengaluru\" state=\"Karnataka\" pc=\"560024\"/>";
    private MainActivityXApp scanner;

    @Before
    public void setUp() {
        // Gives the SCAN action an activity to resolve to. An implicit activity start matches only
        // filters that carry the default category.
        ComponentName app = new ComponentName("com.google.zxing.client.android", "CaptureActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter("com.google.zxing.client.android.SCAN");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(app, filter);
        AdManager.interstitialAd = null;
        scanner = Robolectric.buildActivity(MainActivityXApp.class).setup().get();
    }

    private List<String> texts(int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) scanner.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void tap(int parent, int index) {
        ((ViewGroup) scanner.findViewById(parent)).getChildAt(index).performClick();
    }

    /** Taps Scan, waits out the dialog and answers the scanner's intent with the given result. */
    private Intent scan(int resultCode, String contents) {
        tap(R.id.ll_main, 0);
        // The scanner starts only after the 3000 ms please-wait delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        ShadowActivity.IntentForResult started = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).receiveResult(started.intent, resultCode,
                new Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        return started.intent;
    }

    @Test
    public void opensWithBanner() {
        assertTrue(((ViewGroup) scanner.findViewById(R.id.fbadsview1)).getChildAt(0) instanceof i);
    }

    @Test
    public void scanWaitsThenStartsTheQrScanner() {
        tap(R.id.ll_main, 0);
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please wait...", shadowOf(wait).getMessage().toString());
        // At 2999 ms the wait is still running and nothing has been started. The last millisecond
        // dismisses the dialog and starts the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(null, shadowOf(scanner).getNextStartedActivityForResult());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(wait.isShowing());
        Intent started = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", started.getAction());
        // The scan is limited to QR codes, uses camera 0 and shows a fixed prompt.
        assertEquals("QR_CODE", started.getStringExtra("SCAN_FORMATS"));
        assertEquals("Scan Aadhar Card QR Code", started.getStringExtra("PROMPT_MESSAGE"));
        assertEquals(0, started.getIntExtra("SCAN_CAMERA_ID", -1));
    }

    @Test
    public void scannedCardShowsItsDetails() {
        scan(Activity.RESULT_OK, CARD);

        // A successful scan hides the tiles and shows the details and the action buttons.
        assertEquals(View.GONE, scanner.findViewById(R.id.ll_main).getVisibility());
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.ll_scanned_data_wrapper).getVisibility());
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.ll_action_button_wrapper).getVisibility());
        assertEquals(List.of("123412341234", "Asha Rao", "F", "1990", "Hebbal", "Hebbal Kempapura", "Bengaluru",
                "Karnataka", "560024"), texts(R.id.tv_sd_uid, R.id.tv_sd_name, R.id.tv_sd_gender, R.id.tv_sd_yob,
                R.id.tv_sd_vtc, R.id.tv_sd_po, R.id.tv_sd_dist, R.id.tv_sd_state, R.id.tv_sd_pc));
    }

    @Test
    public void olderFormatShowsItsFields() {
        scan(Activity.RESULT_OK, CARD);
        // The second scan uses the short QDA form: u, n, g, d and a fill uid, name, gender, the
        // year of birth view and vtc. The po, dist, state and pc fields left from the first card
        // are cleared.
        scan(Activity.RESULT_OK, "<QDA u=\"999988887777\" n=\"Ravi Kumar\" g=\"M\" d=\"01-02-1985\" a=\"Mysuru\" i=\"x\"/>");

        assertEquals(List.of("999988887777", "Ravi Kumar", "M", "01-02-1985", "Mysuru"),
                texts(R.id.tv_sd_uid, R.id.tv_sd_name, R.id.tv_sd_gender, R.id.tv_sd_yob, R.id.tv_sd_vtc));
        assertEquals(List.of("", "", "", ""), texts(R.id.tv_sd_po, R.id.tv_sd_dist, R.id.tv_sd_state, R.id.tv_sd_pc));
    }

    @Test
    public void scanCutShortEndsTheParse() {
        scan(Activity.RESULT_OK, CARD);
        // Dropping the last two characters leaves an unfinished element. Parsing stops with every
        // field empty, including those of the earlier card, while the details stay visible.
        scan(Activity.RESULT_OK, CARD.substring(0, CARD.length() - 2));

        assertEquals(View.VISIBLE, scanner.findViewById(R.id.ll_scanned_data_wrapper).getVisibility());
        assertEquals(List.of("", ""), texts(R.id.tv_sd_uid, R.id.tv_sd_pc));
    }

    @Test
    public void cancelledOrMissingScanSaysSo() {
        // A cancelled result shows a toast and loads an interstitial.
        scan(Activity.RESULT_CANCELED, null);
        assertEquals("Scan Cancelled", ShadowToast.getTextOfLatestToast());
        assertNotNull(AdManager.interstitialAd);

        // RESULT_OK without a data intent is reported in a toast, and the tiles stay visible.
        scanner.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("No scan data received!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.ll_main).getVisibility());
    }

    @Test
    public void shareSendsTheDetailsAndHomeGoesBack() {
        scan(Activity.RESULT_OK, CARD);
        // The first action button shares the details as plain text in a chooser, with labelled
        // fields such as UID, Name and Pincode.
        tap(R.id.ll_action_button_wrapper, 0);
        Intent chooser = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("UID : 123412341234"));
        assertTrue(shared.contains("Name : Asha Rao"));
        assertTrue(shared.contains("Pincode : 560024"));

        // tv_cancel_action returns to the tiles and hides the details.
        scanner.findViewById(R.id.tv_cancel_action).performClick();
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.ll_main).getVisibility());
        assertEquals(View.GONE, scanner.findViewById(R.id.ll_scanned_data_wrapper).getVisibility());
    }

    @Test
    public void savedCardsStandInStorageAndInTheList() throws Exception {
        scan(Activity.RESULT_OK, CARD);
        // The second action button appends the shown card to storage. Saving the same card again
        // only shows a toast.
        tap(R.id.ll_action_button_wrapper, 1);
        scan(Activity.RESULT_OK, CARD.replace("123412341234", "555566667777").replace("Asha Rao", "Meera Das"));
        tap(R.id.ll_action_button_wrapper, 1);
        tap(R.id.ll_action_button_wrapper, 1);
        assertEquals("Card already saved", ShadowToast.getTextOfLatestToast());

        // Cards are stored in save order, each with its full set of fields.
        JSONArray stored = new JSONArray(new DataStorage(scanner).readStorage());
        assertEquals(2, stored.length());
        assertEquals("Asha Rao", stored.getJSONObject(0).getString("name"));
        assertEquals("560024", stored.getJSONObject(0).getString("pc"));
        assertEquals("555566667777", stored.getJSONObject(1).getString("uid"));

        tap(R.id.ll_action_button_wrapper, 2);
        tap(R.id.ll_main, 1);
        Intent list = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Lawrence.class.getName(), list.getComponent().getClassName());
        Lawrence saved = Robolectric.buildActivity(Lawrence.class, list).setup().get();
        assertEquals(2, ((ListView) saved.findViewById(R.id.lv_saved_card_list)).getAdapter().getCount());
    }
}
