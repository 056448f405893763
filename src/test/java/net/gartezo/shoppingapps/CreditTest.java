/*
 * Robolectric test of the Credit screen. Its grid holds one item per R.array.author entry, in the
 * same order. Tapping position i opens WebViewActivity with entry i of R.array.authorlink, so the
 * two arrays pair by index. The site text view opens its own fixed link.
 */
package net.gartezo.shoppingapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import net.gartezo.shoppingapps.GetSet.CommonGetSet;
import net.gartezo.shoppingapps.WebViewSite.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditTest {

    @Test
    public void gridHoldsAuthorsAndTapOpensPairedLink() {
        Credit credit = Robolectric.setupActivity(Credit.class);
        String[] authors = credit.getResources().getStringArray(R.array.author);
        String[] links = credit.getResources().getStringArray(R.array.authorlink);
        GridView grid = credit.findViewById(R.id.gridview);

        assertEquals(authors.length, grid.getAdapter().getCount());
        for (int i = 0; i < authors.length; i++) {
            assertEquals(authors[i], ((CommonGetSet) grid.getAdapter().getItem(i)).getName());
        }

        // Tapping position 1 must open links[1], which assumes both arrays hold at least two
        // entries.
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(credit).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(links[1], started.getStringExtra(WebViewActivity.EXTRA_URL));

        ((TextView) credit.findViewById(R.id.site)).performClick();
        assertEquals("https://www.flaticon.com",
                shadowOf(credit).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
    }
}
