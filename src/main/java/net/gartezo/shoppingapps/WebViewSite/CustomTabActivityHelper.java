package net.gartezo.shoppingapps.WebViewSite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;

/**
 * Opens a link in a browser that supports Custom Tabs, or hands it to a fallback where none is
 * installed.
 */
public class CustomTabActivityHelper {

    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(context, null);
        if (packageName == null) {
            fallback.openUri(context, uri);
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        // A receiver's or the application's context starts no activity without a new task.
        if (!(context instanceof Activity)) {
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        customTabsIntent.launchUrl(context, uri);
    }

    /**
     * Opens the link where no Custom Tabs browser is installed.
     */
    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }
}
