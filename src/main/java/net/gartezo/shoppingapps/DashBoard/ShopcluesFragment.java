package net.gartezo.shoppingapps.DashBoard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

import net.gartezo.shoppingapps.R;

/**
 * Reuses the fragment_amazon layout and shows the store in its WebView.
 */
public class ShopcluesFragment extends Fragment {

    Context context;
    View mMainView;
    String responseServer;
    String stoken,semail,sid,smobile,snames;

    String url;
    ArrayList<HashMap<String, String>> hatfilterslist;
    ArrayList<HashMap<String, String>> processlist;
    private SwipeRefreshLayout mSwipeRefreshLayout = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.fragment_amazon, container, false);
        WebView web_page = mMainView.findViewById(R.id.amazon_web_page);
        web_page.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps every link inside this WebView.
        web_page.setWebViewClient(new WebViewClient());
        // url is the store's search URL, set by SmartSearchActivity.
        web_page.loadUrl(url);

        return mMainView;
    }

}
