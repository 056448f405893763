/*
 * Drives AllAppsActivity under Robolectric and checks its seven store WebViews through the URLs
 * the shadow WebViews last loaded. Helpers read each WebView's last URL, assert that exactly one
 * WebView and one underline are visible, read the tab strip's ColorDrawable colour, and run a
 * search by setting the search field's text and then firing the search editor action. The tests
 * cover the start page, tab switching, how the search query is encoded, the add-store dialog and
 * back navigation.
 */
package net.gartezo.shoppingapps.DashBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.gartezo.shoppingapps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AllAppsActivityTest {

    /** The screen's spinners animate for ever: frames run only when a test asks for them. */
    @Before
    public void pauseFrames() {
        // Set in @Before so that it takes effect before setupActivity creates the activity in each
        // test.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Reads, through the shadow, the URL the WebView was last asked to load; the tests use this as
     * their evidence of loading.
     */
    private static String url(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Fixed list of the seven store WebViews; assertShown walks this list, so a WebView not listed
     * here goes unchecked.
     */
    private static WebView[] webs(AllAppsActivity a) {
        return new WebView[]{a.amazon_web, a.flipkart_web, a.shopclues_web, a.snapdeal_web,
                a.myntra_web, a.tatacliq_web, a.jabong_web};
    }

    /** Only the given WebView and underline show. */
    private static void assertShown(AllAppsActivity a, WebView web, View line) {
        // Compares by reference: the passed WebView must be VISIBLE and every other one must be
        // GONE, not INVISIBLE.
        for (WebView each : webs(a)) {
            assertEquals(each == web ? View.VISIBLE : View.GONE, each.getVisibility());
        }
        // In the tests, line1 pairs with amazon_web, line2 with flipkart_web, line4 with
        // snapdeal_web and line6 with myntra_web.
        for (View each : new View[]{a.line1, a.line2, a.line3, a.line4, a.line5, a.line6, a.line8, a.line9}) {
            assertEquals(each == line ? View.VISIBLE : View.GONE, each.getVisibility());
        }
    }

    private static int stripColor(AllAppsActivity a) {
        // A background that is not a ColorDrawable throws ClassCastException here instead of
        // failing an assertion.
        return ((ColorDrawable) a.layout_tab.getBackground()).getColor();
    }

    private static void search(AllAppsActivity a, String text) {
        // The text is set first so the editor action handler sees it; it is passed untrimmed so
        // that the activity's own trimming is exercised.
        a.edt_search.setText(text);
        a.edt_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void startsOnThreeStoresAndTabsSwitchPageAndColour() {
        AllAppsActivity a = Robolectric.setupActivity(AllAppsActivity.class);
        assertEquals("http://www.amazon.in/?tag=AMAZON_AFFILIATE_TAG", url(a.amazon_web));
        assertTrue(url(a.flipkart_web).contains("offer_id=412"));
        assertEquals("https://www.snapdeal.com", url(a.snapdeal_web));
        assertShown(a, a.amazon_web, a.line1);
        // The first event logged under the FirebaseAnalytics tag must mention Smartscreen; the
        // analytics class writes each event to the log, which ShadowLog captures.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("Smartscreen"));

        // Each tab click must switch the visible page and underline and also recolour the strip.
        a.txt_flipkart.performClick();
        assertShown(a, a.flipkart_web, a.line2);
        assertEquals(a.getColor(R.color.flipkart_color), stripColor(a));
        a.txt_snapdeal.performClick();
        assertShown(a, a.snapdeal_web, a.line4);
        assertEquals(a.getColor(R.color.snapdeal_color), stripColor(a));
    }

    @Test
    public void searchLoadsTheTrimmedQueryInAllSevenStores() {
        AllAppsActivity a = Robolectric.setupActivity(AllAppsActivity.class);
        search(a, "  red shoes ");
        // Encoded once for each URL that the store's search URL is nested in.
        assertTrue(url(a.amazon_web).endsWith("field-keywords=red%20shoes"));
        // Example: "  red shoes " is trimmed and gives red%20shoes in a direct URL, red%2520shoes
        // when nested once (each % becomes %25), and red%252520shoes when nested twice.
        assertTrue(url(a.flipkart_web).contains("search%3Fq%3Dred%2520shoes%26affid"));
        assertTrue(url(a.snapdeal_web).endsWith("keyword%3Dred%2520shoes"));
        assertTrue(url(a.myntra_web).contains("myntra.com%2Fred%2520shoes%3Futm"));
        assertTrue(url(a.shopclues_web).endsWith("search%3Fq%3Dred%252520shoes"));
        assertTrue(url(a.tatacliq_web).contains("text%253Dred%252520shoes%2526cid"));
        assertTrue(url(a.jabong_web).endsWith("find%252Fred%252520shoes"));

        // A second search must replace each URL rather than append to it; endsWith on lamp shows
        // that no part of the earlier query is left.
        search(a, "lamp");
        assertTrue(url(a.amazon_web).endsWith("field-keywords=lamp"));
        assertTrue(url(a.shopclues_web).endsWith("search%3Fq%3Dlamp"));
        assertTrue(url(a.jabong_web).endsWith("find%252Flamp"));
        assertTrue(url(a.snapdeal_web).endsWith("keyword%3Dlamp"));
    }

    @Test
    public void addStoreDialogShowsTheChosenStoresTab() {
        AllAppsActivity a = Robolectric.setupActivity(AllAppsActivity.class);
        // After txt_add is clicked, the four stores outside the first three tabs hold pages
        // carrying their offer_id parameters.
        a.txt_add.performClick();
        assertTrue(url(a.shopclues_web).contains("offer_id=122"));
        // The trailing & keeps offer_id=22 from matching a longer id such as 223.
        assertTrue(url(a.myntra_web).contains("offer_id=22&"));
        assertTrue(url(a.tatacliq_web).contains("offer_id=2792"));
        assertTrue(url(a.jabong_web).contains("offer_id=126"));
        // The WebViewClient callbacks are called by hand because the shadow WebView does not run
        // them; progressView8 must show on page start and hide on page finish.
        WebViewClient tatacliq = shadowOf(a.tatacliq_web).getWebViewClient();
        tatacliq.onPageStarted(a.tatacliq_web, url(a.tatacliq_web), null);
        assertEquals(View.VISIBLE, a.progressView8.getVisibility());
        tatacliq.onPageFinished(a.tatacliq_web, url(a.tatacliq_web));
        assertEquals(View.GONE, a.progressView8.getVisibility());
        // indeterminatePb is GONE at this point; it turns VISIBLE once a store is added below.
        assertEquals(View.GONE, a.indeterminatePb.getVisibility());

        // The latest dialog is the store picker that txt_add opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, a.ll_myntra.getVisibility());
        // Picking a store must close the dialog, show that store's tab container and switch to its
        // page, underline and colour.
        dialog.findViewById(R.id.tx_myntra).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, a.ll_myntra.getVisibility());
        assertEquals(View.VISIBLE, a.indeterminatePb.getVisibility());
        assertShown(a, a.myntra_web, a.line6);
        assertEquals(a.getColor(R.color.myntra_color), stripColor(a));

        // Switching away and back checks that the added tab keeps working; ll_jabong staying GONE
        // shows that only the chosen store was added.
        a.txt_flipkart.performClick();
        a.txt_myntra.performClick();
        assertShown(a, a.myntra_web, a.line6);
        assertEquals(View.GONE, a.ll_jabong.getVisibility());
    }

    @Test
    public void backGoesBackInTheShownPageElseFinishes() {
        AllAppsActivity a = Robolectric.setupActivity(AllAppsActivity.class);
        // Saved before the search replaces flipkart_web's URL.
        String landing = url(a.flipkart_web);
        search(a, "lamp");
        // The shadow WebView keeps no history of its own: record the two pages it showed.
        shadowOf(a.flipkart_web).pushEntryToHistory(landing);
        // The history now holds the landing page followed by the search page, so going back has
        // one step to take.
        shadowOf(a.flipkart_web).pushEntryToHistory(url(a.flipkart_web));
        // This makes flipkart_web the shown page, so back must act on it and not on amazon_web,
        // the start page.
        a.txt_flipkart.performClick();
        // The first back press calls goBack once and returns to the landing page without
        // finishing; the second finishes the activity.
        a.onBackPressed();
        assertEquals(1, shadowOf(a.flipkart_web).getGoBackInvocations());
        assertEquals(0, shadowOf(a.amazon_web).getGoBackInvocations());
        assertEquals(landing, a.flipkart_web.getUrl());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
