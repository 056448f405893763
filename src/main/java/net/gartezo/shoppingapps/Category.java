/*
 * Shows the stores of one type passed in the "type" extra. onCreate builds an AsyncReuseForm
 * request to Urls.stor_type plus the encoded type, registers this activity as its GetResponseForm
 * callback and runs it while an animated loader is shown. getData parses the JSON reply. On "ok"
 * it fills catList from the "stores" array, binds a StoreGridAdapter and only then attaches the
 * click listener that opens the tapped store's link in a Custom Tab. Any other status only toasts
 * the server's "msg".
 */
package net.gartezo.shoppingapps;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.gartezo.shoppingapps.Adapter.StoreGridAdapter;
import net.gartezo.shoppingapps.DashBoard.MainActivity;
import net.gartezo.shoppingapps.Font.Font;
import net.gartezo.shoppingapps.Font.FontHelper;
import net.gartezo.shoppingapps.GetSet.CommonGetSet;
import net.gartezo.shoppingapps.RequestMethod.AsyncReuseForm;
import net.gartezo.shoppingapps.RequestMethod.GetResponseForm;
import net.gartezo.shoppingapps.RequestMethod.Urls;
import net.gartezo.shoppingapps.Utility.ExpandableHeightGridView;
import net.gartezo.shoppingapps.WebViewSite.CustomTabActivityHelper;
import net.gartezo.shoppingapps.WebViewSite.WebviewFallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category extends AppCompatActivity implements GetResponseForm {
    /**
     * Holds the launching intent first, then is reused for the intent the back icon starts.
     */
    Intent i;
    TextView text,ematy_list;
    ExpandableHeightGridView gridview;
    ImageView back,loader;
    AsyncReuseForm requestServer;
    StoreGridAdapter gridAdapter;
    /**
     * Set only in the "ok" branch of getData; the item click listener reads it by grid position.
     */
    List<CommonGetSet> catList;
    String serverStatus, msg,type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category);
        Font.getInstance(getApplicationContext());
        FontHelper.applyFont(findViewById(R.id.category), getApplicationContext());
        i = getIntent();
        type = i.getStringExtra("type");
        text = findViewById(R.id.toolbartext);
        ematy_list=findViewById(R.id.ematy_list);
        text.setText(type);
        back = findViewById(R.id.back);
        loader =findViewById(R.id.loader);
        back.setImageResource(R.drawable.ic_back);
        back.setVisibility(View.VISIBLE);
        // The back icon starts MainActivity and finishes this screen, while the system back button
        // keeps the default behaviour.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = new Intent(Category.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        gridview = findViewById(R.id.gridview);
        gridview.setExpanded(true);
        try {
            // Must run first because it creates requestServer, which the next four calls configure
            // and start.
            executeServerreq();
            requestServer.getObjectQ("");
            requestServer.getRequestMethod("POST");
            requestServer.setDialogtext("Please Wait...");
            requestServer.execute();
        } catch (Exception e) {
            Log.e("Exception_occur", "Somthing went Wrong");
        }
    }
    private void clicklistview(){
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes catList directly, which holds because the adapter was built
                // from this same list in the same order.
                CommonGetSet commonlist = catList.get(position);
                String link = commonlist.getLink();
                openCustomTab(link);

            }
        });
    }
    /**
     * Same Custom Tab styling as in BrodcastNotification, but with close_btn as the close icon.
     */
    private void openCustomTab(String url) {
        int toolbarColor = Color.parseColor("#45166a");

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(toolbarColor);
        builder.setSecondaryToolbarColor(toolbarColor);
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);
        builder.enableUrlBarHiding();
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.close_btn));
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        CustomTabActivityHelper.openCustomTab(this, builder.build(), Uri.parse(url), new WebviewFallback());
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void executeServerreq() {
        // The type is percent-encoded, e.g. "Home Decor" becomes "Home%20Decor" and "&" becomes
        // "%26".
        String encodedType=Uri.encode(type);
        requestServer = new AsyncReuseForm(Urls.stor_type+encodedType, false, this, Category.this);
        loader.setVisibility(View.VISIBLE);
        // Glide plays the raw loader resource into the loader view until getData hides it.
        Glide.with(this).load(R.raw.loader).into(loader);


        // The callback is set before onCreate calls execute(), so the reply is delivered to
        // getData.
        requestServer.getResponse = this;
    }

    @Override
    public void getData(String response) {
        // Prints the whole raw reply to standard output.
        System.out.println(response);

        try {
            JSONObject responseObj = new JSONObject(response);
            serverStatus = responseObj.getString("status");
            // The loader is hidden once "status" parses. A non-JSON body or a missing status hides
            // it in the catch, with a toast.
            loader.setVisibility(View.GONE);
            switch (serverStatus) {
                case "ok":
                    msg = responseObj.getString("msg");
                    Toast.makeText(Category.this, msg, Toast.LENGTH_LONG).show();
                    // getString returns the JSON text whether "stores" holds a real array or a
                    // string with array text, and new JSONArray parses either one.
                    JSONArray subcatArrvalue = new JSONArray(responseObj.getString("stores"));
                    catList = new ArrayList<>();
                    // Each store needs "id", "itemlink", "img" and "name". A missing key throws
                    // and skips the adapter: with three stores where the second lacks "img",
                    // catList keeps one entry but the grid is not updated.
                    for (int a = 0; a < subcatArrvalue.length(); a++) {
                        JSONObject catobj = subcatArrvalue.getJSONObject(a);
                        CommonGetSet maincatList = new CommonGetSet();
                        maincatList.setId(catobj.getString("id"));
                        maincatList.setLink(catobj.getString("itemlink"));
                        maincatList.setImage(catobj.getString("img"));
                        maincatList.setName(catobj.getString("name"));
                        catList.add(maincatList);
                    }
                    gridAdapter = new StoreGridAdapter(Category.this, catList, "StoreCategory");
                    gridview.setAdapter(gridAdapter);
                    // Attached only after the adapter is set, so a tap can never read a catList
                    // that does not exist yet; a later "ok" reply replaces the listener.
                    clicklistview();

                    break;
                case "error":
                    msg = responseObj.getString("msg");
                    Toast.makeText(Category.this, msg, Toast.LENGTH_LONG).show();
                    break;
                default:
                    // Every branch reads "msg". If it is absent, the JSONException is caught and
                    // the catch's toast appears.
                    msg = responseObj.getString("msg");
                    Toast.makeText(Category.this, msg, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            loader.setVisibility(View.GONE);
            Toast.makeText(Category.this, "Something went Wrong", Toast.LENGTH_LONG).show();
        }
    }

}
