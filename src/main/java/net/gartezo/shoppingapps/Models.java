/*
 * Keeps a process-wide theme index and maps it to a style. changeToTheme stores the index and
 * recreates the activity, and onActivityCreateSetTheme applies the style for the stored index.
 * Indexes three to five share one style, and an index with no case, such as THEME_SIX, uses the
 * default style.
 */
package net.gartezo.shoppingapps;

import android.app.Activity;

public class Models  {

    public final static int THEME_DEFAULT = 0;
    public final static int THEME_ONE = 1;
    public final static int THEME_TWO = 2;
    public final static int THEME_THREE = 3;
    public final static int THEME_FOUR = 4;
    public final static int THEME_FIVE = 5;
    public final static int THEME_SIX = 6;
    public final static int THEME_SEVEN = 7;
    public static boolean isPurchsed=true;

    /**
     * Static, so it starts at THEME_DEFAULT and reverts to it whenever the process restarts.
     */
    private static int sTheme;

    /** Set the theme of the Activity, and restart it by creating a new Activity of the same type.
     */
    public static void changeToTheme(Activity activity, int theme) {
        sTheme = theme;
        // recreate() rebuilds the activity, so the new index takes effect when
        // onActivityCreateSetTheme runs in the next onCreate.
        activity.recreate();

    }

    /**
     * Set the theme of the activity, according to the configuration.
     */
    public static void onActivityCreateSetTheme(Activity activity) {
        switch (sTheme) {
            // The default label sits above THEME_DEFAULT, so unmatched indexes fall through to its
            // style.
            default:
            case THEME_DEFAULT:
                activity.setTheme(R.style.AppTheme_amazon);
                break;
            case THEME_ONE:
                activity.setTheme(R.style.AppTheme_flipkart);
                break;
            case THEME_TWO:
                activity.setTheme(R.style.AppTheme_shopclues);
                break;
            case THEME_THREE:
                activity.setTheme(R.style.AppTheme_snapdeal);
                break;case THEME_FOUR:
                activity.setTheme(R.style.AppTheme_snapdeal);
                break;case THEME_FIVE:
                activity.setTheme(R.style.AppTheme_snapdeal);
                break;

        }
    }

}
