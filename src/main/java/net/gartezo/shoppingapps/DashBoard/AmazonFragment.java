/*
 * Shows a store site inside a WebView with JavaScript on, and tints the status bar on Lollipop and
 * later. A WebViewClient keeps navigation inside this WebView and shows a toast when a load error
 * is reported. The url field is read only in onCreateView, so it has to be set before the view is
 * created to have any effect.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import net.gartezo.shoppingapps.R;

public class AmazonFragment extends Fragment
{
    Context context;
    View mMainView;
    WebView amazon_web_page;

    String responseServer;
    String stoken,semail,sid,smobile,snames;
    private SwipeRefreshLayout mSwipeRefreshLayout = null;

    String url;
    ArrayList<HashMap<String, String>> hatfilterslist;
    ArrayList<HashMap<String, String>> processlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        mMainView =inflater.inflate(R.layout.fragment_amazon,container,false);

        amazon_web_page = mMainView.findViewById(R.id.amazon_web_page);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both calls need Lollipop. The flag lets the window paint the status bar in the
            // colour set on this line.
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.amazon_color));
        }

        amazon_web_page.getSettings().setJavaScriptEnabled(true);

        amazon_web_page.setWebViewClient(new WebViewClient()
        {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the URL here and returning true keeps each followed link in this WebView
                // rather than handing it to another app.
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
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // Any error reported through this callback shows the same generic toast, including
                // errors on pages reached by following links.
                Toast.makeText(getActivity(), "Something went Wrong", Toast.LENGTH_LONG).show();

            }

        });

        // The search URL, where one is set, else the start page, is loaded on every view creation,
        // so earlier navigation is not restored.
        amazon_web_page.loadUrl(url != null ? url : "https://www.amazon.in/");

        return mMainView;
    }



}
