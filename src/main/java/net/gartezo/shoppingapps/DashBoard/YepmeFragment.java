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
 * Shown for the "Yepme" tab. It has no page logic of its own.
 */
public class YepmeFragment extends Fragment{
    View mMainView;
    Context context;
    ArrayList<HashMap<String, String>> processlist;
    ArrayList<HashMap<String, String>> hatfilterslist;

    private SwipeRefreshLayout  mSwipeRefreshLayout = null;
    String sid,stoken,responseServer,semail,smobile,snames,url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the fragment_amazon layout, and nothing is loaded into it here.
        mMainView = inflater.inflate(
                R.layout.fragment_amazon, container, false);

        return mMainView;
    }
}
