package net.gartezo.shoppingapps.DashBoard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import net.gartezo.shoppingapps.R;

/**
 * Reuses the fragment_amazon layout. No WebView settings or URL are applied here, so the screen
 * shows only what the layout itself defines.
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

        return mMainView;
    }

}
