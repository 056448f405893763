/*
 * Shows one store's site in a WebView inside the search screen, loading the url field that
 * SmartSearchActivity sets before the view is built. Each build of the view also recolors the
 * status bar on Lollipop and later, turns on scripts and storage in the WebView and keeps every
 * link inside it.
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import net.gartezo.shoppingapps.R;

public class SnapdealFragment extends Fragment{
    View mMainView;
    Context context;
    ArrayList<HashMap<String, String>> processlist;
    ArrayList<HashMap<String, String>> hatfilterslist;
    private WebView snapdeal_web_page;

    private SwipeRefreshLayout  mSwipeRefreshLayout = null;
    /**
     * url is package-visible so SmartSearchActivity can set it directly before this fragment's
     * view is created or recreated.
     */
    String sid,stoken,responseServer,semail,smobile,snames,url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_snapdeal, container, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The color set here stays after a tab switch until something else sets the status bar
            // again.
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.snapdeal_color));
        }


        snapdeal_web_page=mMainView.findViewById(R.id.snapdeal_web_page);
        WebSettings webSettings = snapdeal_web_page.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        snapdeal_web_page.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback reports failed page loads; the toast is the only feedback,
                // and the WebView keeps whatever it shows.
                Toast.makeText(getActivity(), "Something went Wrong", Toast.LENGTH_LONG).show();
            }
        });
        // Starts at the search URL, where one is set, else the home page. A recreated view starts
        // there again, not at the last page visited.
        snapdeal_web_page.loadUrl(url != null ? url : "https://www.snapdeal.com");


        return mMainView;
    }
}
