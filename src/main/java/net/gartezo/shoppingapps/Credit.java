/*
 * Shows a two-column grid of credited authors built from two string-array resources, names and
 * links, which are paired by index. Tapping a cell, or the site text, opens the matching URL in a
 * Custom Tab. Both the back icon and the system back button return by starting MainActivity and
 * finishing this screen.
 */
package net.gartezo.shoppingapps;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import net.gartezo.shoppingapps.Adapter.StoreGridAdapter;
import net.gartezo.shoppingapps.DashBoard.MainActivity;
import net.gartezo.shoppingapps.Font.Font;
import net.gartezo.shoppingapps.Font.FontHelper;
import net.gartezo.shoppingapps.GetSet.CommonGetSet;
import net.gartezo.shoppingapps.WebViewSite.CustomTabActivityHelper;
import net.gartezo.shoppingapps.WebViewSite.WebviewFallback;

public class Credit extends AppCompatActivity {
    /**
     * Parallel arrays: author[c] is shown for the cell whose link is authorLink[c].
     */
    String[] author, authorLink;
    GridViewWithHeaderAndFooter gridview;
    GridLayoutManager gridLayoutManager;
    StoreGridAdapter adapter;
    List<CommonGetSet> authorList;
    Intent i;
    TextView text,site;
    ImageView back;
    /**
     * Set to this activity in onCreate before the string arrays are read through it.
     */
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit);
        Font.getInstance(getApplicationContext());
        FontHelper.applyFont(findViewById(R.id.credit), getApplicationContext());
        site=findViewById(R.id.site);
        site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCustomTab("https://www.flaticon.com");
            }
        });
        text = findViewById(R.id.toolbartext);
        text.setText(R.string.nav_credit);

        back = findViewById(R.id.back);
        back.setImageResource(R.drawable.ic_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = new Intent(Credit.this, MainActivity.class);
                startActivity(i);
                finish();


            }
        });
        context=this;
        author= context.getResources().getStringArray(R.array.author);
        authorLink= context.getResources().getStringArray(R.array.authorlink);
        gridview=findViewById(R.id.gridview);
        gridview.setNumColumns(2);

        authorList = new ArrayList<>();
         // The loop count follows authorLink, so author needs at least as many entries; with 5
         // links and 6 names, 5 cells appear and the last name is unused.
         for (int c = 0; c < authorLink.length; c++) {
            CommonGetSet commonGetSet = new CommonGetSet();
            // Ids are 1-based: the cell for index 0 gets "1".
            commonGetSet.setId(String.valueOf(c + 1));
            commonGetSet.setLink(authorLink[c]);
            commonGetSet.setName(author[c]);
            authorList.add(commonGetSet);

        }
        adapter = new StoreGridAdapter(Credit.this, authorList, "Credit");
        gridview.setAdapter(adapter);
        // The listener is attached after authorList is complete, so every position it receives has
        // an entry.
        onclicklistview();
    }
    private void onclicklistview() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into authorList, because the adapter shows that list
                // in order.
                CommonGetSet commonGetSet = authorList.get(position);
                String authorLink = commonGetSet.getLink();

                openCustomTab(authorLink);
            }
        });

    }
    /**
     * Same styling as the other Custom Tabs, with ic_back as the close icon.
     */
    private void openCustomTab(String url) {
        int toolbarColor = Color.parseColor("#45166a");

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(toolbarColor);
        builder.setSecondaryToolbarColor(toolbarColor);
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);
        builder.enableUrlBarHiding();
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_back));
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        CustomTabActivityHelper.openCustomTab(this, builder.build(), Uri.parse(url), new WebviewFallback());
    }

    @Override
    public void onBackPressed() {
        i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }


}
