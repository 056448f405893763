/*
 * Holds one OpenSans typeface read from assets, created on the first getInstance call. getInstance
 * is synchronized, so concurrent first calls build it only once.
 */
package net.gartezo.shoppingapps.Font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typeface, loaded from assets once per process.
 */
public class Font {
    private static Font instance;
    Typeface typeface;

    private Font(Context context) {
        typeface = Typeface.createFromAsset(context.getAssets(), "OpenSans.ttf");
    }

    public static synchronized Font getInstance(Context context) {
        if (instance == null) {
            instance = new Font(context.getApplicationContext());
        }
        return instance;
    }
}
