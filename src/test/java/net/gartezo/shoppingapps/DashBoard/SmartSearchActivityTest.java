/*
 * Tests SmartSearchActivity, which shows one store fragment at a time in frame_container and
 * switches between them from a TabLayout. select() picks a tab, idles the main looper so the
 * fragment transaction commits, and returns the fragment now in the container. loaded() reads the
 * last URL of a WebView inside that fragment's view. The tests cover tab swapping and colours, the
 * add-store tab, search from both the keyboard action and the search button, and the rate button.
 */
package net.gartezo.shoppingapps.DashBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import net.gartezo.shoppingapps.R;
import net.gartezo.shoppingapps.Utility.CustomDialogClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmartSearchActivityTest {

    private static Fragment select(SmartSearchActivity a, int position) {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(position).select();
        // Fragment transactions commit asynchronously; without idling, findFragmentById could
        // still return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static String loaded(Fragment page, int webId) {
        return shadowOf((WebView) page.getView().findViewById(webId)).getLastLoadedUrl();
    }

    @Test
    public void tabsSwapStoreFragmentsAndAddStoreAddsAShownTab() {
        SmartSearchActivity a = Robolectric.setupActivity(SmartSearchActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabs);
        Fragment amazon = a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(AmazonFragment.class, amazon.getClass());
        assertEquals("https://www.amazon.in/", loaded(amazon, R.id.amazon_web_page));
        // Each store tab both swaps the fragment and recolours the tab strip to that store's
        // colour.
        assertEquals(FlipkartFragment.class, select(a, 1).getClass());
        assertEquals(a.getColor(R.color.flipkart_color), ((ColorDrawable) tabs.getBackground()).getColor());
        assertEquals(SnapdealFragment.class, select(a, 2).getClass());
        assertEquals(a.getColor(R.color.snapdeal_color), ((ColorDrawable) tabs.getBackground()).getColor());

        // Selecting tab 3 keeps the snapdeal fragment in place and opens the store picker dialog.
        assertEquals(SnapdealFragment.class, select(a, 3).getClass());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tx_myntra).performClick();
        // The chosen store is appended as tab 4, and selecting it shows that store's fragment.
        assertEquals("Myntra", tabs.getTabAt(4).getText());
        Fragment myntra = select(a, 4);
        assertEquals(MyntraFragment.class, myntra.getClass());
        // The myntra fragment's WebView is found under the id amazon_web_page.
        assertEquals("https://www.myntra.com/", loaded(myntra, R.id.amazon_web_page));
    }

    @Test
    public void searchReachesTheStorePagesAndRateOpensTheDialog() {
        SmartSearchActivity a = Robolectric.setupActivity(SmartSearchActivity.class);
        select(a, 1);
        a.edt_search.setText("  red shoes ");
        a.edt_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Example: "  red shoes " is trimmed to "red shoes", encoded to red%20shoes, then encoded
        // again inside the outer URL to red%2520shoes.
        assertTrue(loaded(shown, R.id.flipkart_web_page).endsWith("flipkart.com%2Fsearch%3Fq%3Dred%2520shoes"));
        // The fragment selected after the search has also loaded the query, so the search reaches
        // stores beyond the one that was shown.
        assertTrue(loaded(select(a, 2), R.id.snapdeal_web_page).endsWith("keyword%3Dred%2520shoes"));

        a.edt_search.setText(" lamp");
        // Clicking layout_search searches just like the keyboard action; " lamp" is trimmed to
        // lamp.
        a.layout_search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown = a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(loaded(shown, R.id.snapdeal_web_page).endsWith("keyword%3Dlamp"));

        a.btn_rate.performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomDialogClass.class.getName(), rate.getComponent().getClassName());
        assertEquals("Rate", rate.getStringExtra("type"));
    }
}
