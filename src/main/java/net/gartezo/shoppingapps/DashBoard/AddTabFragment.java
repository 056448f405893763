/*
 * Shows the add_store_dialog layout inside a fragment, tints the hosting window's status bar on
 * Lollipop and later, and attaches click listeners to three text views.
 */
package net.gartezo.shoppingapps.DashBoard;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.gartezo.shoppingapps.R;

public class AddTabFragment extends Fragment
{
    Context context;
    private WebView flipkart_web_page;
    String responseServer;
    String stoken,semail,sid,smobile,snames;
    View mMainView;
    String url;
    TextView tx_shopclues,tx_myntra,tx_yepme;
    ArrayList<HashMap<String, String>> hatfilterslist;
    ArrayList<HashMap<String, String>> processlist;
    private SwipeRefreshLayout mSwipeRefreshLayout = null;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mMainView =inflater.inflate(R.layout.add_store_dialog,container,false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Without this flag, setStatusBarColor has no visible effect. Nothing here resets the
            // colour, so it stays on the activity's window after this fragment is gone.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.flipkart_color));
        }

        tx_shopclues = mMainView.findViewById(R.id.tx_shopclues);
        tx_myntra = mMainView.findViewById(R.id.tx_myntra);
        tx_yepme = mMainView.findViewById(R.id.tx_ebay);

        // Setting a listener also makes each text view clickable.
        tx_shopclues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tx_myntra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tx_yepme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return mMainView;
    }


}
