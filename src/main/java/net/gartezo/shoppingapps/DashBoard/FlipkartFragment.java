/*
 * Hosts a store site in a WebView and tints the status bar on Lollipop and later. It enables
 * JavaScript, DOM storage and the application cache, so script-heavy pages can run and keep local
 * data. A WebViewClient keeps links inside this WebView and shows a toast on load errors. The page
 * loaded first is decided by the url field, which is read once when the view is created.
 */
package net.gartezo.shoppingapps.DashBoard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import net.gartezo.shoppingapps.R;

public class FlipkartFragment extends Fragment
{
    Context context;
    View mMainView;
    private WebView flipkart_web_page;
    String responseServer;
    String stoken,semail,sid,smobile,snames;
    private SwipeRefreshLayout mSwipeRefreshLayout = null;

    String url;
    ArrayList<HashMap<String, String>> hatfilterslist;
    ArrayList<HashMap<String, String>> processlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.fragment_flipkart, container, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without this flag, setStatusBarColor has no visible effect.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(
                    R.color.flipkart_color));
        }
        flipkart_web_page=mMainView.findViewById(R.id.flipkart_web_page);

        // These settings change before loadUrl below, so the first page already runs with them.
        final WebSettings settings = flipkart_web_page.getSettings();

        settings.setJavaScriptEnabled(true);
        // DOM storage is off by default in WebView, and pages that rely on localStorage need it.
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        flipkart_web_page.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Reloading here and returning true keeps navigation inside the fragment instead
                // of an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The toast appears for any error reported through this callback and does not say
                // which load failed.
                Toast.makeText(getActivity(), "Something went Wrong", Toast.LENGTH_LONG).show();
            }

        });

        // Reloaded from the search URL, where one is set, else the start page, each time the view
        // is created.
        flipkart_web_page.loadUrl(url != null ? url : "https://www.flipkart.com");

        return mMainView;
    }
}
