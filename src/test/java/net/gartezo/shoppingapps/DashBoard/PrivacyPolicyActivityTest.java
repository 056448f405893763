/*
 * Checks PrivacyPolicyActivity's WebView. It loads the policy URL with JavaScript enabled while a
 * progress dialog shows, hides the dialog when the page finishes, and on an error shows both a
 * toast and an alert with the error description. The WebViewClient callbacks are called directly
 * because the shadow WebView does not run them.
 */
package net.gartezo.shoppingapps.DashBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.gartezo.shoppingapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsThePolicyBehindAProgressDialogAndReportsErrors() {
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        WebView web = activity.findViewById(R.id.webview);
        String policy = "https://docs-host.example/privacy-policy/";
        assertEquals(policy, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, policy);
        assertFalse(progress.isShowing());

        // The description is passed through: the toast prefixes it with "Error " and the alert
        // shows it unchanged.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", policy);
        assertEquals("Error net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(alert).getMessage().toString());
    }
}
