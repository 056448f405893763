/*
 * Fallback for CustomTabActivityHelper: it starts WebViewActivity with the link's string form in
 * EXTRA_URL. When the context is not an Activity it adds FLAG_ACTIVITY_NEW_TASK, because only an
 * Activity can start another in its own task.
 */
package net.gartezo.shoppingapps.WebViewSite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows the link in the app's own WebView screen.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Context context, Uri uri) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, uri.toString());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
