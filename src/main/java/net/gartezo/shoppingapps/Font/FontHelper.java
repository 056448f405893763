/*
 * Walks a view tree depth-first and sets the shared Font typeface on each TextView, including
 * subclasses such as Button. Containers recurse into their children, and all other views are left
 * alone.
 */
package net.gartezo.shoppingapps.Font;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets the app's typeface on every TextView under a view.
 */
public class FontHelper {

    public static void applyFont(View view, Context context) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Font.getInstance(context).typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), context);
            }
        }
    }
}
