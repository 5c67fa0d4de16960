/*
 * Drives the checklist screen, BankListActivityXApp, and the two pages it opens, ShowText and
 * DetailActivityXApp, through clicks and lifecycle calls. setUp clears the static interstitial and
 * native ad fields and builds a fresh checklist, so each test can tell whether a click loaded an
 * interstitial. Progress is kept in the AppPreferences flags one to four. On resume the checklist
 * shows a tick for each card page that has been opened. The apply icon opens its page only when
 * all four flags are set. open clicks a view and returns the next started intent, or null if
 * nothing was started.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.facebook.ads.i;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The checklist, its text page and its web page. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {
    private ActivityController<BankListActivityXApp> controller;
    private BankListActivityXApp checklist;

    @Before
    public void setUp() {
        AdManager.interstitialAd = null;
        AdUtils.nativeAd = null;
        controller = Robolectric.buildActivity(BankListActivityXApp.class).setup();
        checklist = controller.get();
    }

    private Intent open(int id) {
        checklist.findViewById(id).performClick();
        return shadowOf(checklist).getNextStartedActivity();
    }

    @Test
    public void opensWithAdsMarqueeAndNoTicks() {
        // The banner is attached during setup as the first child of llAdView.
        assertTrue(((ViewGroup) checklist.findViewById(R.id.llAdView)).getChildAt(0) instanceof i);
        // A native ad is shown only once an earlier call has loaded it. The looper is idled and a
        // second checklist is built so the ad can be seen attached.
        shadowOf(Looper.getMainLooper()).idle();
        BankListActivityXApp again = Robolectric.buildActivity(BankListActivityXApp.class).setup().get();
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.linearNative)).getChildCount());
        assertTrue(checklist.findViewById(R.id.first).isSelected());
        // The apply icon carries an animation from creation.
        assertNotNull(checklist.findViewById(R.id.imgApply).getAnimation());
        assertEquals(View.GONE, checklist.findViewById(R.id.imgStatus1).getVisibility());
    }

    @Test
    public void cardsOpenTheirPagesAndTickOnReturn() {
        int[] cards = {R.id.txt1, R.id.txt2, R.id.txt3};
        for (int n = 0; n < 3; n++) {
            Intent page = open(cards[n]);
            assertEquals(ShowText.class.getName(), page.getComponent().getClassName());
            // Card n+1 is sent as the string type "1", "2" or "3", with the card's own text as the
            // header.
            assertEquals(String.valueOf(n + 1), page.getStringExtra("type"));
            assertEquals(((TextView) checklist.findViewById(cards[n])).getText().toString(), page.getStringExtra("header"));
        }
        Intent faq = open(R.id.txt4);
        assertEquals(DetailActivityXApp.class.getName(), faq.getComponent().getClassName());
        // The fourth card opens the web page in its local mode, marked by isURL "no".
        assertEquals("no", faq.getStringExtra("isURL"));

        // pause then resume runs the checklist's resume step. That step re-reads the progress left
        // by opening the four pages and shows every tick.
        controller.pause().resume();
        for (int tick : new int[]{R.id.imgStatus1, R.id.imgStatus2, R.id.imgStatus3, R.id.imgStatus4}) {
            assertEquals(View.VISIBLE, checklist.findViewById(tick).getVisibility());
        }
    }

    @Test
    public void applyAsksToReadFirstThenOpensTheApplyPage() {
        AppPreferences flags = new AppPreferences(checklist);
        flags.setOne(true);
        flags.setTwo(true);
        flags.setThree(true);
        // With only three flags set, apply starts nothing. Instead it loads an interstitial and
        // shows the read-first dialog.
        assertNull(open(R.id.imgApply));
        assertNotNull(AdManager.interstitialAd);
        Dialog read = ShadowDialog.getLatestDialog();
        assertTrue(read.isShowing());
        // The dialog's linearOk view dismisses it.
        read.findViewById(R.id.linearOk).performClick();
        assertFalse(read.isShowing());

        // Once the fourth flag is set, apply opens the web page with isURL "yes".
        flags.setFour(true);
        Intent apply = open(R.id.imgApply);
        assertEquals(DetailActivityXApp.class.getName(), apply.getComponent().getClassName());
        assertEquals("yes", apply.getStringExtra("isURL"));
    }

    @Test
    public void textPageShowsHeaderAndBodyOfItsType() {
        Intent page = open(R.id.txt2);
        ShowText text = Robolectric.buildActivity(ShowText.class, page).setup().get();
        // The header is the card text passed in the intent. The body is the string resource chosen
        // by type 2.
        assertEquals("2. Who can apply", ((TextView) text.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals(text.getString(R.string.txt2), ((TextView) text.findViewById(R.id.txtData)).getText().toString());
        assertTrue(((ViewGroup) text.findViewById(R.id.llAdView)).getChildAt(0) instanceof i);
    }

    @Test
    public void webPageLoadsItsUrlShowsProgressAndGoesBack() throws Exception {
        DetailActivityXApp faq = Robolectric.buildActivity(DetailActivityXApp.class, open(R.id.txt4)).setup().get();
        WebView web = faq.findViewById(R.id.webview);
        // isURL "no" loads the bundled index.html asset.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset proves the file is packaged, because the shadow web view only records
        // the URL and never reads it.
        faq.getAssets().open("index.html").close();

        WebViewClient client = shadowOf(web).getWebViewClient();
        View progress = faq.findViewById(R.id.prg_load);
        // The client shows prg_load when a page starts and hides it when the page finishes.
        client.onPageStarted(web, "file:///android_asset/index.html", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(web, "file:///android_asset/index.html");
        assertEquals(View.GONE, progress.getVisibility());

        // Links stay in the same web view: the client loads them itself and returns true.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/more"));
        assertEquals("https://example.org/more", shadowOf(web).getLastLoadedUrl());
        // Three history entries allow two steps back before the history runs out.
        shadowOf(web).pushEntryToHistory("file:///android_asset/index.html");
        shadowOf(web).pushEntryToHistory("https://example.org/more");
        shadowOf(web).pushEntryToHistory("https://example.org/last");
        // The web view's key listener gets both halves of one back press.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The down and up pair produce only one goBack, so the listener acts on one half of the
        // press.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // The activity's own back key also steps the web view back while it still has history.
        faq.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        assertFalse(faq.isFinishing());
        // With one entry left the web view cannot go back, so back finishes the page instead.
        faq.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(faq.isFinishing());

        AppPreferences flags = new AppPreferences(checklist);
        flags.setOne(true);
        flags.setTwo(true);
        flags.setThree(true);
        flags.setFour(true);
        // With all four flags set, apply opens the web page, which loads a remote link instead of
        // the asset.
        DetailActivityXApp apply = Robolectric.buildActivity(DetailActivityXApp.class, open(R.id.imgApply)).setup().get();
        assertEquals("https://shortlink.example/apply", shadowOf((WebView) apply.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void upArrowShowsAndClosesEachPage() {
        Activity[] pages = {checklist,
                Robolectric.buildActivity(ShowText.class, open(R.id.txt1)).setup().get(),
                Robolectric.buildActivity(DetailActivityXApp.class, open(R.id.txt4)).setup().get()};
        for (Activity page : pages) {
            ActionBar bar = page.getActionBar();
            // Where an action bar exists, it must show the up arrow.
            assertTrue(bar == null || (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // The home menu item finishes every page.
            shadowOf(page).clickMenuItem(android.R.id.home);
            assertTrue(page.isFinishing());
        }
        // The checklist and the text page must have an action bar; the web page is not required
        // to.
        assertNotNull(checklist.getActionBar());
        assertNotNull(pages[1].getActionBar());
    }
}
