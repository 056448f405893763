/*
 * Shows a fixed web page in a WebView under a modal progress dialog. The dialog opens before
 * loading starts and closes when a page finishes or the activity is destroyed. A load error raises
 * both a toast and an alert showing the error text.
 */
package net.gartezo.shoppingapps.DashBoard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import net.gartezo.shoppingapps.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    private static final String TAG = "Main";
    /**
     * Shared by onCreate, the WebViewClient and onDestroy, and non-null from onCreate on.
     */
    private ProgressDialog progressBar;

    private WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Built once and reused, so repeated errors replace the title and message of the same
        // dialog.
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();

        progressBar = ProgressDialog.show(this, "Loading", "Please Wait...");

        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, including for followed links, so the
                // dialog is dismissed only while it is still showing.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Toast.makeText(PrivacyPolicyActivity.this, "Error " + description, Toast.LENGTH_SHORT).show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        }

        );
        webview.loadUrl("https://docs-host.example/privacy-policy/");

    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (progressBar.isShowing()) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

}
