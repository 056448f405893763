package net.gartezo.shoppingapps.DashBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.inputmethod.EditorInfo;

import net.gartezo.shoppingapps.R;
import net.gartezo.shoppingapps.Utility.CustomDialogClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartSearchActivityTest {

    @Test
    public void tabsSwapStoreFragmentsAndColours() {
        SmartSearchActivity a = Robolectric.setupActivity(SmartSearchActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabs);
        Object[][] expected = {{FlipkartFragment.class, R.color.flipkart_color},
                {SnapdealFragment.class, R.color.snapdeal_color}, {ShopcluesFragment.class, R.color.shopclues_color}};
        for (int position = 1; position <= 3; position++) {
            tabs.getTabAt(position).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[position - 1][0],
                    a.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass());
            assertEquals(a.getColor((Integer) expected[position - 1][1]),
                    ((ColorDrawable) tabs.getBackground()).getColor());
        }
    }

    @Test
    public void searchBuildsEachStoresUrlAndRateOpensTheDialog() {
        SmartSearchActivity a = Robolectric.setupActivity(SmartSearchActivity.class);
        a.edt_search.setText("  red shoes ");
        a.edt_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(a.url_amazon_search.endsWith("field-keywords%3Dred shoes"));
        assertTrue(a.url_flipkart_search.endsWith("search%3Fq%3Dred shoes"));
        assertTrue(a.url_shopclues_search.endsWith("search%3Fq%3Dred shoes"));
        assertTrue(a.url_snapdeal_search.endsWith("keyword%3Dred shoes"));
        assertEquals("https://www.myntra.com/red shoes", a.url_myntra_search);
        assertEquals("http://www.yepme.com/Search?q=red shoes", a.url_yepme_search);

        a.edt_search.setText(" lamp");
        a.layout_search.performClick();
        assertTrue(a.url_amazon_search.endsWith("field-keywords%3Dlamp"));
        assertEquals("https://www.myntra.com/lamp", a.url_myntra_search);

        a.btn_rate.performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomDialogClass.class.getName(), rate.getComponent().getClassName());
        assertEquals("Rate", rate.getStringExtra("type"));
    }
}
