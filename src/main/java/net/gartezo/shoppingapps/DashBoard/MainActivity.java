/*
 * Builds the home screen: three grids, a notification switch, and buttons for the other screens
 * and themes. onCreate wires every listener first and then starts two POST requests through
 * request. Each callback passes the body through okResponse and readList, and only then sets the
 * lists and grid adapters. The item listeners read those lists, which exist whenever their grid
 * has items. Finally checkForceUpdate reads Firebase Remote Config. Back and the contact and rate
 * buttons all open CustomDialogClass, told apart by a type extra.
 */
package net.gartezo.shoppingapps.DashBoard;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import net.gartezo.shoppingapps.Adapter.StoreGridAdapter;
import net.gartezo.shoppingapps.BrodcastNotification;
import net.gartezo.shoppingapps.Category;
import net.gartezo.shoppingapps.Credit;
import net.gartezo.shoppingapps.Font.Font;
import net.gartezo.shoppingapps.Font.FontHelper;
import net.gartezo.shoppingapps.GetSet.CommonGetSet;
import net.gartezo.shoppingapps.Methods;
import net.gartezo.shoppingapps.R;
import net.gartezo.shoppingapps.RequestMethod.AsyncReuseForm;
import net.gartezo.shoppingapps.RequestMethod.GetResponseForm;
import net.gartezo.shoppingapps.RequestMethod.Urls;
import net.gartezo.shoppingapps.Utility.CustomCheckbox;
import net.gartezo.shoppingapps.Utility.CustomDialogClass;
import net.gartezo.shoppingapps.Utility.ExpandableHeightGridView;
import net.gartezo.shoppingapps.Utils;
import net.gartezo.shoppingapps.WebViewSite.CustomTabActivityHelper;
import net.gartezo.shoppingapps.WebViewSite.WebviewFallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. Categories and stores come from Urls.onlineTab, cities from Urls.offlineTab, each
 * in its own grid; below them, one entry for each of the app's other screens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each grid starts with no adapter and gets one only when its request succeeds, so a failed
     * request leaves that grid empty.
     */
    ExpandableHeightGridView categoryGrid, storeGrid, cityGrid;
    /**
     * Both lists are set from the onlineTab response together with the adapters built on them.
     * Position i in a grid is element i of its list, which the click listeners rely on.
     */
    List<CommonGetSet> categoryList, storeList;
    CustomCheckbox notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Methods.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_main);
        // FontHelper fetches this same singleton, so this call only loads the typeface before the
        // view walk below.
        Font.getInstance(getApplicationContext());
        FontHelper.applyFont(findViewById(R.id.main), getApplicationContext());

        categoryGrid = findViewById(R.id.category_grid);
        storeGrid = findViewById(R.id.store_grid);
        cityGrid = findViewById(R.id.city_grid);
        // Expanded, each grid measures to the full height of its rows instead of scrolling on its
        // own.
        categoryGrid.setExpanded(true);
        storeGrid.setExpanded(true);
        cityGrid.setExpanded(true);
        // The activity's onClick serves all ten buttons, so an id added here needs a case there or
        // its tap does nothing.
        for (int id : new int[]{R.id.smart_search, R.id.store_tabs, R.id.credits, R.id.privacy,
                R.id.contact, R.id.rate, R.id.theme_amazon, R.id.theme_flipkart,
                R.id.theme_shopclues, R.id.theme_snapdeal}) {
            findViewById(id).setOnClickListener(this);
        }

        notification = findViewById(R.id.notification);
        notification.setChecked(Utils.getIsNotification(this));
        // The saved preference sets the switch and, on every creation while it is on, posts the
        // shortcut notification again.
        if (notification.isChecked()) {
            new BrodcastNotification().DefaultNotification(this);
        }
        // The listener is attached after setChecked, so restoring the saved state does not fire it
        // and save the same value again.
        notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is saved first, so it matches the switch whether the notification
                // is then posted or cancelled.
                Utils.saveIsNotificationShown(MainActivity.this, isChecked);
                // When on, refreshNotification posts it. When off, id 100 is cancelled, which is
                // the id BrodcastNotificationTest finds the shortcut notification under.
                if (isChecked) {
                    new BrodcastNotification().refreshNotification(MainActivity.this);
                } else {
                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(100);
                }
            }
        });

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, Category.class);
                // The category's name, not its id, goes to Category as "type". CategoryTest shows
                // Category sending it as stor_type.
                i.putExtra("type", categoryList.get(position).getName());
                startActivity(i);
            }
        });
        storeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the store's itemlink in a Custom Tab, or in WebviewFallback's WebView
                // screen when no Custom Tabs browser is installed. An item without itemlink has an
                // empty link here.
                CustomTabActivityHelper.openCustomTab(MainActivity.this, new CustomTabsIntent.Builder().build(),
                        Uri.parse(storeList.get(position).getLink()), new WebviewFallback());
            }
        });

        // The two requests run independently and each callback fills only its own grids, so one
        // failing leaves the other's grids untouched.
        request(Urls.onlineTab, new GetResponseForm() {
            @Override
            public void getData(String response) {
                try {
                    JSONObject obj = okResponse(response);
                    if (obj != null) {
                        // Both lists are read before either adapter is set. A bad entry under
                        // "stores" throws before the category grid gets its adapter, so both grids
                        // stay empty together.
                        categoryList = readList(obj.getJSONArray("categories"));
                        storeList = readList(obj.getJSONArray("stores"));
                        categoryGrid.setAdapter(new StoreGridAdapter(MainActivity.this, categoryList, "Category"));
                        storeGrid.setAdapter(new StoreGridAdapter(MainActivity.this, storeList, "Store"));
                    }
                } catch (JSONException | NullPointerException e) {
                    // Parse errors only reach the log; the grids keep no adapter and no message is
                    // shown. A toast appears only for a status other than "ok".
                    e.printStackTrace();
                }
            }
        });
        request(Urls.offlineTab, new GetResponseForm() {
            @Override
            public void getData(String response) {
                try {
                    JSONObject obj = okResponse(response);
                    if (obj != null) {
                        cityGrid.setAdapter(new StoreGridAdapter(MainActivity.this, readList(obj.getJSONArray("city")), "City"));
                    }
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses whatever values Remote Config holds at this moment; nothing here fetches or
        // activates newer ones.
        checkForceUpdate();
    }

    /**
     * Sends a POST with an empty body and no progress dialog. The callback is attached before
     * execute because onPostExecute calls it without checking.
     */
    private void request(String url, GetResponseForm response) {
        AsyncReuseForm requestServer = new AsyncReuseForm(url, false, this, MainActivity.this);
        requestServer.getResponse = response;
        requestServer.getObjectQ("");
        requestServer.getRequestMethod("POST");
        requestServer.execute();
    }

    /**
     * The response when its status is "ok"; else the server's msg is shown and null returned.
     */
    private JSONObject okResponse(String response) throws JSONException {
        JSONObject obj = new JSONObject(response);
        // Example: {"status":"ok",...} is returned whole, while {"status":"fail","msg":"No
        // stores"} toasts "No stores" and returns null. A body without "status" or, when not ok,
        // without "msg" throws JSONException to the caller's catch.
        if (obj.getString("status").equals("ok")) {
            return obj;
        }
        Toast.makeText(this, obj.getString("msg"), Toast.LENGTH_LONG).show();
        return null;
    }

    /**
     * id and name are required: getString throws if either is missing, which abandons the whole
     * list. img and itemlink use optString, so an absent one becomes an empty string. Example:
     * [{"id":"4","name":"Books"}] gives one item named Books with an empty image and link.
     */
    private List<CommonGetSet> readList(JSONArray array) throws JSONException {
        List<CommonGetSet> list = new ArrayList<>();
        for (int a = 0; a < array.length(); a++) {
            JSONObject obj = array.getJSONObject(a);
            CommonGetSet item = new CommonGetSet();
            item.setId(obj.getString("id"));
            item.setName(obj.getString("name"));
            item.setImage(obj.optString("img"));
            item.setLink(obj.optString("itemlink"));
            list.add(item);
        }
        return list;
    }

    /**
     * App sets the force_update_* defaults; where an update is required and the current version
     * is not the installed one, a dialog offers the store listing.
     */
    private void checkForceUpdate() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        final String storeUrl = remoteConfig.getString("force_update_store_url");
        // Stays empty if the lookup fails, so any non-empty configured version then counts as
        // different.
        String installedVersion = "";
        try {
            installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: with required true, current version "2.1" and installed "2.0", the dialog
        // shows. With AppTest's defaults (required false, current version equal to the installed
        // one) it never shows.
        if (remoteConfig.getBoolean("force_update_required")
                && !remoteConfig.getString("force_update_current_version").equals(installedVersion)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.update_text)
                    .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Hands the URL to whatever app handles ACTION_VIEW; tapping the
                            // button also closes the dialog.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the ten ids registered in onCreate reach here. Each case starts a screen, opens a
        // typed dialog, or switches theme through Methods.changeToTheme with that button's
        // constant.
        switch (v.getId()) {
            case R.id.smart_search:
                startActivity(new Intent(this, AllAppsActivity.class));
                break;
            case R.id.store_tabs:
                startActivity(new Intent(this, SmartSearchActivity.class));
                break;
            case R.id.credits:
                startActivity(new Intent(this, Credit.class));
                break;
            case R.id.privacy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.contact:
                openDialog("Contact");
                break;
            case R.id.rate:
                openDialog("Rate");
                break;
            case R.id.theme_amazon:
                Methods.changeToTheme(this, Methods.THEME_DEFAULT);
                break;
            case R.id.theme_flipkart:
                Methods.changeToTheme(this, Methods.THEME_FLipkart);
                break;
            case R.id.theme_shopclues:
                Methods.changeToTheme(this, Methods.THEME_shopclues);
                break;
            case R.id.theme_snapdeal:
                Methods.changeToTheme(this, Methods.THEME_snapdeal);
                break;
        }
    }

    /**
     * All three dialogs share CustomDialogClass; the type string "Contact", "Rate" or "Exit" is
     * what tells them apart.
     */
    private void openDialog(String type) {
        Intent intent = new Intent(this, CustomDialogClass.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back opens the Exit dialog in place of the default handling, which would finish the
        // activity.
        openDialog("Exit");
    }
}
