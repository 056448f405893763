/*
 * Robolectric tests of ObservableWebView's scroll callback, CustomCheckbox's background that
 * follows its state, and the Models theme switch.
 */
package net.gartezo.shoppingapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;

import net.gartezo.shoppingapps.Utility.CustomCheckbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void observableWebViewReportsScrolls() {
        ObservableWebView web = new ObservableWebView(RuntimeEnvironment.getApplication());
        // The listener writes left and top into this array, because a lambda can only capture
        // effectively final locals.
        int[] reported = new int[2];
        web.setOnScrollChangeListener((l, t) -> {
            reported[0] = l;
            reported[1] = t;
        });
        // Called directly with left 5 and top 40; only these two values reach the listener, not
        // the old position.
        web.onScrollChanged(5, 40, 0, 0);
        assertEquals(5, reported[0]);
        assertEquals(40, reported[1]);
    }

    @Test
    public void checkboxBackgroundFollowsItsState() {
        CustomCheckbox box = new CustomCheckbox(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // Each setChecked call must replace the background with the matching drawable resource.
        box.setChecked(true);
        assertEquals(R.drawable.checkdot, shadowOf(box.getBackground()).getCreatedFromResId());
        box.setChecked(false);
        assertEquals(R.drawable.uncheckdot, shadowOf(box.getBackground()).getCreatedFromResId());
    }

    @Test
    public void modelsThemesFollowTheirSwitch() {
        Credit activity = Robolectric.setupActivity(Credit.class);
        // Each row pairs a Models theme constant with the colour that colorPrimary must resolve
        // to.
        int[][] themes = {{Models.THEME_ONE, R.color.flipkart_color}, {Models.THEME_TWO, R.color.shopclues_color},
                {Models.THEME_FOUR, R.color.snapdeal_color}, {Models.THEME_SIX, R.color.amazon_color}};
        for (int[] theme : themes) {
            // The theme is applied to the same activity through onActivityCreateSetTheme, and
            // colorPrimary is then resolved from it.
            Models.changeToTheme(activity, theme[0]);
            Models.onActivityCreateSetTheme(activity);
            TypedValue primary = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
            assertEquals(activity.getColor(theme[1]), primary.data);
        }
    }
}
