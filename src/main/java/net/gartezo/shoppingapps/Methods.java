package net.gartezo.shoppingapps;

import android.support.v7.app.AppCompatActivity;

/**
 * sTheme is static, so a chosen theme applies to every activity that calls
 * onActivityCreateSetTheme until the process ends.
 */
public class Methods {

    public final static int THEME_DEFAULT = 0;
    public final static int THEME_shopclues = 1;
    public final static int THEME_FLipkart = 2;
    public final static int THEME_snapdeal = 3;



    private static int sTheme;

    /** Set the theme of the Activity, and restart it by creating a new Activity of the same type.
     */
    public static void changeToTheme(AppCompatActivity activity, int theme) {
        sTheme = theme;
        // recreate reruns onCreate. onActivityCreateSetTheme must be called there before
        // setContentView, or the new theme is not applied.
        activity.recreate();

    }

    /**
     * Set the theme of the activity, according to the configuration.
     */
    public static void onActivityCreateSetTheme(AppCompatActivity activity) {
        switch (sTheme) {
            // default shares a branch with THEME_DEFAULT, so any unknown value falls back to
            // AppTheme_amazon.
            default:
            case THEME_DEFAULT:
                activity.setTheme(R.style.AppTheme_amazon);
                break;
            case THEME_shopclues:
                activity.setTheme(R.style.AppTheme_shopclues);
                break;
            case THEME_FLipkart:
                activity.setTheme(R.style.AppTheme_flipkart);
                break;
            case THEME_snapdeal:
                activity.setTheme(R.style.AppTheme_snapdeal);
                break;

        }
    }

}
