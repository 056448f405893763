/*
 * Shows several shopping stores' websites on one screen, each in its own WebView, and lets the
 * user switch between them with a row of tab labels, search all of them at once, and add four more
 * stores to the tab row from a dialog. onCreate binds the views and loads landing pages into
 * amazon_web, flipkart_web and snapdeal_web. It also wires every tab, button and search listener.
 * The other four WebViews get pages only from addSearch or performSearch. Which WebView is visible
 * serves as the current-tab state: each tab handler shows one WebView and hides the rest,
 * performSearch's page clients drive the spinners only for the visible one, and onBackPressed
 * sends Back to the visible one's history. The flag search_tag is set by the first search, and
 * from then on the add button no longer reloads landing pages over search results.
 */
package net.gartezo.shoppingapps.DashBoard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

import net.gartezo.shoppingapps.Constant;
import net.gartezo.shoppingapps.Event;
import net.gartezo.shoppingapps.Methods;
import net.gartezo.shoppingapps.R;
import net.gartezo.shoppingapps.Utility.CustomDialogClass;

public class AllAppsActivity extends AppCompatActivity {

    /**
     * One WebView per store. Their visibility is the only record of the selected tab. The tab
     * handlers and the dialog labels set it, and onBackPressed and the clients installed by
     * performSearch read it.
     */
    WebView amazon_web,flipkart_web,shopclues_web,snapdeal_web,myntra_web,jabong_web,tatacliq_web;
    /**
     * Tab labels, one per store, each selecting its store's WebView when tapped; txt_add instead
     * loads the extra stores (before the first search) and opens the add-store dialog.
     */
    TextView txt_amazon,txt_flipkart,txt_shopclues,txt_snapdeal,txt_myntra,txt_tataCliq,txt_jabong,txt_add;
    /**
     * ll_shopclues, ll_myntra, ll_tataCliq and ll_jabong are revealed by the add-store dialog.
     * layout is hidden at start and on every edit of the search box, and layout_search appears
     * while the box holds text and runs a search when tapped.
     */
    LinearLayout layout_tab,layout_tab_search,ll_snapdeal,ll_shopclues,ll_ebay,ll_myntra,ll_jabong,ll_tataCliq,layout_search,layout;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> mFragments;
    /**
     * indeterminatePb is shown while pages load and, like the tab bar, is repainted in the
     * selected store's colour by every tab handler.
     */
    ProgressBar loading_spinner,indeterminatePb;
    AlertDialog alertDialog;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private ImageView fab;
    HorizontalScrollView scrollView;
    Methods methods;
    Constant constant;
    int appColor,themeColor,appTheme;
    String search;
    EditText edt_search;
    /**
     * line1 to line9 (there is no line7) are the underline markers below the tabs; every tab
     * handler and dialog label makes exactly one of these eight visible and hides the other seven.
     */
    ImageView img_back,img_search,line1,line2,line3,line4,line5,line6,line8,line9,loader,btn_rate;
    /**
     * Search URL prefixes that end just before the search term. performSearch resets each of them
     * to this same text before appending, so the encoded term is always added to a bare prefix.
     */
    String url_amazon_search="https://www.amazon.in/s/?tag=AMAZON_AFFILIATE_TAG&url=search-alias%3Daps&field-keywords=";
    /**
     * Empty until performSearch; this one and the other two empty strings below are built whole
     * there, because the encoded term sits in the middle of the URL with a fixed suffix after it
     * rather than at the end.
     */
    String url_flipkart_search="";
    String url_shopclues_search="http://tracking.vcommission.com/aff_c?offer_id=122&aff_id=VCOMMISSION_AFF_ID&aff_sub=ss&url=http%3A%2F%2Faffiliateshopclues.com%2F%3Fa%3D9%26c%3D69%26p%3Dr%26s1%3D%7Btransaction_id%7D%26ckmrdr%3Dhttps%3A%2F%2Fwww.shopclues.com%2Fsearch%3Fq%3D";
    String url_snapdeal_search="https://linksredirect.com/?pub_id=LINKSREDIRECT_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.snapdeal.com%2Fsearch%3Fkeyword%3D";
    String url_myntra_search="";
    String url_tatacliq_search="";
    String url_jabong_search="http://tracking.vcommission.com/aff_c?offer_id=126&aff_id=VCOMMISSION_AFF_ID&aff_sub=ss&url=https%3A%2F%2Fjabong.go2affise.com%2Fclick%3Fpid%3D17%26offer_id%3D1%26sub1%3D%7Btransaction_id%7D%26sub2%3D%7Baffiliate_id%7D%26path%3Dfind%252F";
    /**
     * Circular spinners, started once in onCreate. addSearch ties progressView3, 6, 8 and 9 to its
     * four WebViews one each, while the clients from performSearch show or hide all seven
     * together.
     */
    CircularProgressView progressView1,progressView2,progressView3,progressView4,progressView6,progressView8,progressView9;
    /**
     * False until the first performSearch call sets it. From then on txt_add no longer calls
     * addSearch, so the search results already in the four added stores' WebViews are not replaced
     * by their landing pages; nothing in this class sets it back to false.
     */
    boolean search_tag=false;

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Candidate event names; randomIndex draws from 0 to its length minus one, so the array's
     * length bounds the pick.
     */
    String[] events;

    /**
     * Binds every view, starts the spinners, loads the first three landing pages and registers all
     * listeners. Nothing is loaded into shopclues_web, myntra_web, tatacliq_web or jabong_web
     * here; they receive pages only when addSearch or performSearch runs later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since those look up ids inside this content
        // view and would return null without it.
        setContentView(R.layout.activity_all_apps);

        //------------------Start of Firebase
        events = new String[]{
                "Smartscreen", "Notification _enable",
                "Notification _disable"};
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The Event gets id 1 and one of the three names, chosen by randomIndex. randomIndex reads
        // events, so this must stay after the array is assigned above or it would fail on a null
        // array.
        Event event = new Event();
        event.setId(1);
        event.setName(events[randomIndex()]);
        Bundle eventParams = new Bundle();
        // The analytics call logs under the fixed name "Smartscreen" with an empty parameter
        // bundle, independent of the name set on the Event.
        firebaseAnalytics.logEvent("Smartscreen", eventParams);
        //-----End Firebase

        indeterminatePb = findViewById(R.id.progressBar1);
        progressView1 = findViewById(R.id.progress_view1);
        progressView2 = findViewById(R.id.progress_view2);
        progressView3 = findViewById(R.id.progress_view3);
        progressView4 = findViewById(R.id.progress_view4);
        progressView6 = findViewById(R.id.progress_view6);
        progressView8 = findViewById(R.id.progress_view8);
        progressView9 = findViewById(R.id.progress_view9);

        // The spinners animate from here on; all later code only toggles their visibility, so
        // whichever are shown appear already spinning.
        progressView1.startAnimation();
        progressView2.startAnimation();
        progressView3.startAnimation();
        progressView4.startAnimation();
        progressView6.startAnimation();
        progressView8.startAnimation();
        progressView9.startAnimation();

        img_search = findViewById(R.id.img_search);
        scrollView = findViewById(R.id.scrollView);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        line4 = findViewById(R.id.line4);
        line5 = findViewById(R.id.line5);
        line6 = findViewById(R.id.line6);
        line8 = findViewById(R.id.line8);
        line9 = findViewById(R.id.line9);
        loader = findViewById(R.id.loader);
        layout = findViewById(R.id.layout);
        layout_tab = findViewById(R.id.layout_tab);
        layout_tab_search = findViewById(R.id.layout_tab_search);
        ll_snapdeal = findViewById(R.id.ll_snapdeal);
        ll_shopclues = findViewById(R.id.ll_shopclues);
        ll_myntra = findViewById(R.id.ll_myntra);
        ll_tataCliq = findViewById(R.id.ll_tataCliq);
        ll_jabong = findViewById(R.id.ll_jabong);
        layout_search = findViewById(R.id.layout_search);
        txt_amazon = findViewById(R.id.txt_amazon);
        txt_flipkart = findViewById(R.id.txt_flipkart);
        txt_shopclues = findViewById(R.id.txt_shopclues);
        txt_snapdeal = findViewById(R.id.txt_snapdeal);
        txt_myntra = findViewById(R.id.txt_myntra);
        txt_tataCliq = findViewById(R.id.txt_tataCliq);
        txt_jabong = findViewById(R.id.txt_jabong);
        txt_add = findViewById(R.id.txt_add);

        amazon_web = findViewById(R.id.amazon_web);
        flipkart_web = findViewById(R.id.flipkart_web);
        shopclues_web = findViewById(R.id.shopclues_web);
        snapdeal_web = findViewById(R.id.snapdeal_web);
        myntra_web = findViewById(R.id.myntra_web);
        jabong_web = findViewById(R.id.jabong_web);
        tatacliq_web = findViewById(R.id.tatacliq_web);
        // layout starts hidden, and the search box's text watcher hides it again on every edit;
        // nothing in this class makes it visible.
        layout.setVisibility(View.GONE);
        edt_search = findViewById(R.id.edt_search);
        btn_rate = findViewById(R.id.btn_rate);
        img_back = findViewById(R.id.img_back);
        edt_search.setSelected(false);

        fab = findViewById(R.id.fab);

// setStatusBarColor exists only from API 21 (Lollipop), hence the version check, and
// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint the status bar itself. Older
// devices keep their default status bar. The start colour is amazon_color, the same one
// txt_amazon's handler applies.
if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
    Window window = getWindow();

    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(getResources().getColor(R.color.amazon_color));
}

        // Reloads the current page of all seven WebViews, not just the visible one, each through
        // whatever WebViewClient it holds at that moment: the onCreate ones, the addSearch ones,
        // or those from performSearch.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amazon_web.reload();
                flipkart_web.reload();
                shopclues_web.reload();
                snapdeal_web.reload();
                myntra_web.reload();
                jabong_web.reload();
                tatacliq_web.reload();
            }
        });
        // Starts CustomDialogClass with the extra "type" set to "Rate"; this activity is not
        // finished and stays underneath.
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AllAppsActivity.this, CustomDialogClass.class);
                intent.putExtra("type", "Rate");
                startActivity(intent);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity without finishing this activity.
                Intent intent=new Intent(AllAppsActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });

        // Only the keyboard's search action runs performSearch. Returning true marks it handled,
        // and returning false for any other action leaves that action to the default handling.
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });


//------------------------------
        WebSettings settings = amazon_web.getSettings();
        // amazon_web runs JavaScript, draws in a software layer and uses LOAD_NO_CACHE, so each
        // load fetches from the network. These settings belong to the WebView, so they still hold
        // after performSearch swaps its client.
        settings.setJavaScriptEnabled(true);
        amazon_web.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        amazon_web.setVerticalScrollBarEnabled(true);

        // First client for amazon_web, replaced by performSearch. On start it hides the circular
        // spinners and shows only the bar. On finish it hides the bar again, whichever tab is
        // visible at the time.
        amazon_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressView1.setVisibility(View.GONE);
                indeterminatePb.setVisibility(View.VISIBLE);
                progressView2.setVisibility(View.GONE);
                progressView3.setVisibility(View.GONE);
                progressView4.setVisibility(View.GONE);
                progressView6.setVisibility(View.GONE);
            }
            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView instead of letting the system hand it to another app. Every client in this
            // class repeats this pattern.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }
            public void onPageFinished(WebView view, String url) {
                progressView1.setVisibility(View.GONE);
                indeterminatePb.setVisibility(View.GONE);
                progressView2.setVisibility(View.GONE);
                progressView3.setVisibility(View.GONE);
                progressView4.setVisibility(View.GONE);
                progressView6.setVisibility(View.GONE);
            }
            // Any load error only raises a generic toast; the failed page is not retried.
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();
            }

        });
        // Landing page for amazon_web; it loads as the activity starts, whether or not amazon_web
        // is the visible tab.
        amazon_web.loadUrl("http://www.amazon.in/?tag=AMAZON_AFFILIATE_TAG");

//--------------for Flipkart
        WebSettings settings1 = flipkart_web.getSettings();
        settings1.setJavaScriptEnabled(true);
        settings1.setDomStorageEnabled(true);
        settings1.setAppCacheEnabled(true);
        flipkart_web.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // Until performSearch replaces this client, flipkart_web's loads never touch the spinners
        // or the bar.
        flipkart_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();
            }
        });
        flipkart_web.loadUrl("http://tracking.vcommission.com/aff_c?offer_id=412&aff_id=VCOMMISSION_AFF_ID&aff_sub=ssh");

//--------------for snapdeal
        WebSettings settings2 = snapdeal_web.getSettings();
        settings2.setJavaScriptEnabled(true);
        settings2.setDomStorageEnabled(true);
        settings2.setAppCacheEnabled(true);
        snapdeal_web.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        snapdeal_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();
            }

        });

        // Landing page for snapdeal_web, loaded here directly rather than through a tracking link
        // like the two above.
        snapdeal_web.loadUrl("https://www.snapdeal.com");

        // Each tab handler follows the same order. It shows its WebView and underline and hides
        // the other six WebViews and seven underlines. It then paints the tab row, search row,
        // scroll strip, progress bar and status bar in its store colour, and finally bounces its
        // label. A new store needs edits in every handler, since each one lists all the views by
        // hand.
        txt_amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                amazon_web.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.GONE);
                line8.setVisibility(View.GONE);
                line9.setVisibility(View.GONE);

                flipkart_web.setVisibility(View.GONE);
                shopclues_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                myntra_web.setVisibility(View.GONE);
                jabong_web.setVisibility(View.GONE);
                tatacliq_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.amazon_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.amazon_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.amazon_color));
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.amazon_color));

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.amazon_color));
                }

                    // loadAnimation inflates a new Animation on each tap, so setting its
                    // interpolator below changes only this tap's animation.
                    final Animation myAnim = AnimationUtils.loadAnimation(AllAppsActivity.this, R.anim.bounce);

// Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                // The interpolator reshapes the bounce animation's timing so the label overshoots
                // and settles; MyBounceInterpolator shows the values it yields.
                myAnim.setInterpolator(interpolator);

                txt_amazon.startAnimation(myAnim);
            }
        });
        // Same steps as the amazon handler, selecting flipkart_web with line2 and flipkart_color.
        txt_flipkart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipkart_web.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.GONE);
                line8.setVisibility(View.GONE);
                line9.setVisibility(View.GONE);

                amazon_web.setVisibility(View.GONE);
                shopclues_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                myntra_web.setVisibility(View.GONE);
                jabong_web.setVisibility(View.GONE);
                tatacliq_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.flipkart_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.flipkart_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.flipkart_color));
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.flipkart_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.flipkart_color));
                }

                final Animation myAnim = AnimationUtils.loadAnimation(AllAppsActivity.this, R.anim.bounce);

// Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);

                txt_flipkart.startAnimation(myAnim);

            }
        });
        // Same steps, selecting shopclues_web with line3 and shopclues_color. shopclues_web only
        // has a page once addSearch or performSearch has run.
        txt_shopclues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shopclues_web.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.GONE);
                line8.setVisibility(View.GONE);
                line9.setVisibility(View.GONE);

                flipkart_web.setVisibility(View.GONE);
                amazon_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                myntra_web.setVisibility(View.GONE);
                tatacliq_web.setVisibility(View.GONE);
                jabong_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.shopclues_color));
                }

                final Animation myAnim = AnimationUtils.loadAnimation(AllAppsActivity.this, R.anim.bounce);

// Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);

                txt_shopclues.startAnimation(myAnim);

            }
        });
        // Same steps, selecting snapdeal_web with line4 and snapdeal_color.
        txt_snapdeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snapdeal_web.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.VISIBLE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.GONE);
                line8.setVisibility(View.GONE);
                line9.setVisibility(View.GONE);

                flipkart_web.setVisibility(View.GONE);
                shopclues_web.setVisibility(View.GONE);
                amazon_web.setVisibility(View.GONE);
                myntra_web.setVisibility(View.GONE);
                tatacliq_web.setVisibility(View.GONE);
                jabong_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.snapdeal_color));
                }

                final Animation myAnim = AnimationUtils.loadAnimation(AllAppsActivity.this, R.anim.bounce);

// Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);

                txt_snapdeal.startAnimation(myAnim);

            }
        });
        // Same steps, selecting myntra_web with line6 and myntra_color; myntra_web gets a page
        // only from addSearch or performSearch.
        txt_myntra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myntra_web.setVisibility(View.VISIBLE);

                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.VISIBLE);
                line8.setVisibility(View.GONE);
                line9.setVisibility(View.GONE);

                flipkart_web.setVisibility(View.GONE);
                shopclues_web.setVisibility(View.GONE);
                amazon_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                tatacliq_web.setVisibility(View.GONE);
                jabong_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.myntra_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.myntra_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.myntra_color));
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.myntra_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.myntra_color));
                }

                final Animation myAnim = AnimationUtils.loadAnimation(AllAppsActivity.this, R.anim.bounce);

// Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);

                txt_myntra.startAnimation(myAnim);

            }
        });
        // Same steps, selecting jabong_web with line9 and jabong_color; jabong_web gets a page
        // only from addSearch or performSearch.
        txt_jabong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jabong_web.setVisibility(View.VISIBLE);

                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.GONE);
                line8.setVisibility(View.GONE);
                line9.setVisibility(View.VISIBLE);

                flipkart_web.setVisibility(View.GONE);
                shopclues_web.setVisibility(View.GONE);
                amazon_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                myntra_web.setVisibility(View.GONE);
                tatacliq_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.jabong_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.jabong_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.jabong_color));
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.jabong_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.jabong_color));
                }

                final Animation myAnim = AnimationUtils.loadAnimation(AllAppsActivity.this, R.anim.bounce);

// Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);

                txt_jabong.startAnimation(myAnim);
            }
        });
        // Same steps, selecting tatacliq_web with line8 and tatacliq_color; tatacliq_web gets a
        // page only from addSearch or performSearch.
        txt_tataCliq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tatacliq_web.setVisibility(View.VISIBLE);

                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.GONE);
                line8.setVisibility(View.VISIBLE);
                line9.setVisibility(View.GONE);

                flipkart_web.setVisibility(View.GONE);
                shopclues_web.setVisibility(View.GONE);
                amazon_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                myntra_web.setVisibility(View.GONE);
                jabong_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.tatacliq_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.tatacliq_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.tatacliq_color));
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.tatacliq_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.tatacliq_color));
                }

                final Animation myAnim = AnimationUtils.loadAnimation(AllAppsActivity.this, R.anim.bounce);

// Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);

                txt_tataCliq.startAnimation(myAnim);
            }
        });


        // The add button loads the four extra stores' landing pages if no search has run yet. It
        // then takes the amazon_color theme and bounces before opening the store picker. It does
        // not change which WebView or underline is visible; the picker does that when a store is
        // chosen.
        txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap before the first search calls addSearch again and reloads all four
                // landing pages. After a search, the call is skipped so the search results stay in
                // those views.
                if(!search_tag) {
                    addSearch();
                }

                layout_tab.setBackgroundColor(getResources().getColor(R.color.amazon_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.amazon_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.amazon_color));
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.amazon_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.amazon_color));
                }

                final Animation myAnim = AnimationUtils.loadAnimation(AllAppsActivity.this, R.anim.bounce);

// Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);

                txt_add.startAnimation(myAnim);

                // The dialog is opened last, after the colours and animation are applied, so it
                // appears over the repainted screen.
                showAddStoreDialog();
            }
        });


        // Watches the search box and switches between the plain search icon and the back arrow
        // plus search button.
        edt_search.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) {
            }
            // Runs before every change, so layout is hidden even when the text stays non-empty.
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {

                layout.setVisibility(View.GONE);
            }

            public void onTextChanged(CharSequence s, int start,int before, int count) {

                // Only the exact empty string counts as empty. A box holding only spaces shows the
                // search button, and performSearch then trims the term to an empty string.
                if (edt_search.getText().toString().equals("")) {
                    layout.setVisibility(View.GONE);
                    layout_search.setVisibility(View.GONE);
                    img_back.setVisibility(View.GONE);
                    img_search.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                    img_back.setVisibility(View.VISIBLE);
                    layout_search.setVisibility(View.VISIBLE);
                    img_search.setVisibility(View.GONE);
                }

            }
        });

        // Tapping the search button runs the same search as the keyboard's search action.
        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                performSearch();
            }
        });
    }

    /**
     * Searches every store at once. It sets search_tag, hides the keyboard and builds seven search
     * URLs from the trimmed text. Then, for each WebView in turn (amazon, flipkart, shopclues,
     * snapdeal, myntra, tatacliq, jabong), it installs a fresh client and loads that store's URL.
     * All seven load at once in the background. An empty term is not rejected: Uri.encode of an
     * empty string is empty, so each URL becomes its prefix plus any fixed suffix.
     */
    public void performSearch(){
        // Set before anything else, so any later txt_add tap skips addSearch and leaves the
        // results loaded below in place.
        search_tag=true;

        // Clearing focus and hiding the soft keyboard first keeps it from covering the WebViews
        // while the results load.
        edt_search.clearFocus();
        InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
        // trim() strips leading and trailing spaces only. For "  red shoes " the term becomes "red
        // shoes", and it is encoded once for each URL it is nested in: "red%20shoes" for Amazon,
        // "red%2520shoes" inside Flipkart's, Snapdeal's and Myntra's redirect, and "red%252520shoes"
        // where the store's URL sits in a second redirect (Shopclues, Tata CLiQ, Jabong).
        search = edt_search.getText().toString().trim();

        //-----------------------------Flipkart Search
        url_flipkart_search="http://tracking.vcommission.com/aff_c?offer_id=412&aff_id=VCOMMISSION_AFF_ID&aff_sub=ss&url=https%3A%2F%2Fdl.flipkart.com%2Fdl%2Fsearch%3Fq%3D"+Uri.encode(Uri.encode(search))+"%26affid%3Dvcommission%26affExtParam1%3D%7Btransaction_id%7D";

//-------------------------------Snapdeal search url
        url_snapdeal_search="https://linksredirect.com/?pub_id=LINKSREDIRECT_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.snapdeal.com%2Fsearch%3Fkeyword%3D";
        //---------------Myntra
        url_myntra_search="http://tracking.vcommission.com/aff_c?offer_id=22&aff_id=VCOMMISSION_AFF_ID&aff_sub=ss&url=https%3A%2F%2Fwww.myntra.com%2F"+Uri.encode(Uri.encode(search))+"%3Futm_source%3Dvcommission%26utm_medium%3Daffiliate_%7Btransaction_id%7D";
        //---------------Tatacliq
        url_tatacliq_search="http://tracking.vcommission.com/aff_c?offer_id=2792&aff_id=VCOMMISSION_AFF_ID&aff_sub=ss&url=http%3A%2F%2Ftatacliqaffiliates.go2cloud.org%2Faff_c%3Foffer_id%3D2%26aff_id%3D1042%26aff_sub%3D%7Btransaction_id%7D%26url%3Dhttps%253A%252F%252Fwww.tatacliq.com%252Fsearch%252F%253FsearchCategory%253Dall%2526text%253D"+Uri.encode(Uri.encode(Uri.encode(search)))+"%2526cid%253Daf%253Ahomepage%253Avcommission%253Ahasoffers%253A15032017";
        //---------------Amazon, Shopclues, Jabong base urls, so repeated searches don't pile up
        url_amazon_search="https://www.amazon.in/s/?tag=AMAZON_AFFILIATE_TAG&url=search-alias%3Daps&field-keywords=";
        // Both prefixes are reset to exactly their field start values, so each search appends to
        // the bare prefix and never to the previous URL.
        url_shopclues_search="http://tracking.vcommission.com/aff_c?offer_id=122&aff_id=VCOMMISSION_AFF_ID&aff_sub=ss&url=http%3A%2F%2Faffiliateshopclues.com%2F%3Fa%3D9%26c%3D69%26p%3Dr%26s1%3D%7Btransaction_id%7D%26ckmrdr%3Dhttps%3A%2F%2Fwww.shopclues.com%2Fsearch%3Fq%3D";
        url_jabong_search="http://tracking.vcommission.com/aff_c?offer_id=126&aff_id=VCOMMISSION_AFF_ID&aff_sub=ss&url=https%3A%2F%2Fjabong.go2affise.com%2Fclick%3Fpid%3D17%26offer_id%3D1%26sub1%3D%7Btransaction_id%7D%26sub2%3D%7Baffiliate_id%7D%26path%3Dfind%252F";
        // The number of Uri.encode passes matches how deeply the store link is nested. For the
        // term "a&b", one pass gives "a%26b" for amazon, so the ampersand cannot end the
        // field-keywords value. Three passes for shopclues and jabong give "a%252526b", and two
        // passes for snapdeal give "a%2526b", so at no level of nesting does it split the query.
        url_amazon_search=url_amazon_search+Uri.encode(search);
        url_shopclues_search=url_shopclues_search+Uri.encode(Uri.encode(Uri.encode(search)));
        // snapdeal's term is encoded twice, because the store URL sits once inside the redirect's
        // url parameter.
        url_snapdeal_search=url_snapdeal_search+Uri.encode(Uri.encode(search));
        url_jabong_search=url_jabong_search+Uri.encode(Uri.encode(Uri.encode(search)));

        //------------------------------

        WebSettings settings3 = amazon_web.getSettings();
        settings3.setJavaScriptEnabled(true);

        // Replaces the onCreate client. Spinners are shown and hidden only while amazon_web is the
        // visible view, so a background store finishing its load cannot hide the spinners of the
        // store being viewed. Each of the six clients below uses the same visibility rule for its
        // own WebView.
        amazon_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(amazon_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.VISIBLE);
                    indeterminatePb.setVisibility(View.VISIBLE);
                    progressView2.setVisibility(View.VISIBLE);
                    progressView3.setVisibility(View.VISIBLE);
                    progressView4.setVisibility(View.VISIBLE);
                    progressView6.setVisibility(View.VISIBLE);
                    progressView8.setVisibility(View.VISIBLE);
                    progressView9.setVisibility(View.VISIBLE);
                }
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }

            public void onPageFinished(WebView view, String url) {
                if(amazon_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.GONE);
                    indeterminatePb.setVisibility(View.GONE);
                    progressView2.setVisibility(View.GONE);
                    progressView3.setVisibility(View.GONE);
                    progressView4.setVisibility(View.GONE);
                    progressView6.setVisibility(View.GONE);
                    progressView8.setVisibility(View.GONE);
                    progressView9.setVisibility(View.GONE);
                }
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }
        });
        // The load starts at once, even when amazon_web is hidden, so its results are ready when
        // the tab is selected.
        amazon_web.loadUrl(url_amazon_search);

//--------------for Flipkart
        WebSettings settings4 = flipkart_web.getSettings();
        settings4.setJavaScriptEnabled(true);
        settings4.setDomStorageEnabled(true);
        settings4.setAppCacheEnabled(true);
        flipkart_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(flipkart_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.VISIBLE);
                    indeterminatePb.setVisibility(View.VISIBLE);
                    progressView2.setVisibility(View.VISIBLE);
                    progressView3.setVisibility(View.VISIBLE);
                    progressView4.setVisibility(View.VISIBLE);
                    progressView6.setVisibility(View.VISIBLE);
                    progressView8.setVisibility(View.VISIBLE);
                    progressView9.setVisibility(View.VISIBLE);
                }
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                if(flipkart_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.GONE);
                    indeterminatePb.setVisibility(View.GONE);
                    progressView2.setVisibility(View.GONE);
                    progressView3.setVisibility(View.GONE);
                    progressView4.setVisibility(View.GONE);
                    progressView6.setVisibility(View.GONE);
                    progressView8.setVisibility(View.GONE);
                    progressView9.setVisibility(View.GONE);
                }
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }
        });
        // url_flipkart_search was rebuilt above from this search's term, so the load carries the
        // current term.
        flipkart_web.loadUrl(url_flipkart_search);

//----------for Shopclues
        WebSettings settings5 = shopclues_web.getSettings();
        settings5.setJavaScriptEnabled(true);
        shopclues_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(shopclues_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.VISIBLE);
                    indeterminatePb.setVisibility(View.VISIBLE);
                    progressView2.setVisibility(View.VISIBLE);
                    progressView3.setVisibility(View.VISIBLE);
                    progressView4.setVisibility(View.VISIBLE);
                    progressView6.setVisibility(View.VISIBLE);
                    progressView8.setVisibility(View.VISIBLE);
                    progressView9.setVisibility(View.VISIBLE);
                }
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                if(shopclues_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.GONE);
                    indeterminatePb.setVisibility(View.GONE);
                    progressView2.setVisibility(View.GONE);
                    progressView3.setVisibility(View.GONE);
                    progressView4.setVisibility(View.GONE);
                    progressView6.setVisibility(View.GONE);
                    progressView8.setVisibility(View.GONE);
                    progressView9.setVisibility(View.GONE);
                }
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }

        });
        // Replaces whatever page addSearch loaded into shopclues_web with the search results.
        shopclues_web.loadUrl(url_shopclues_search);
//--------------for snapdeal
        WebSettings settings6 = snapdeal_web.getSettings();
        settings6.setJavaScriptEnabled(true);
        settings6.setDomStorageEnabled(true);
        settings6.setAppCacheEnabled(true);
        settings6.setAllowFileAccess(true);
        snapdeal_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(snapdeal_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.VISIBLE);
                    indeterminatePb.setVisibility(View.VISIBLE);
                    progressView2.setVisibility(View.VISIBLE);
                    progressView3.setVisibility(View.VISIBLE);
                    progressView4.setVisibility(View.VISIBLE);
                    progressView6.setVisibility(View.VISIBLE);
                    progressView8.setVisibility(View.VISIBLE);
                    progressView9.setVisibility(View.VISIBLE);
                }
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                if(snapdeal_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.GONE);
                    indeterminatePb.setVisibility(View.GONE);
                    progressView2.setVisibility(View.GONE);
                    progressView3.setVisibility(View.GONE);
                    progressView4.setVisibility(View.GONE);
                    progressView6.setVisibility(View.GONE);
                    progressView8.setVisibility(View.GONE);
                    progressView9.setVisibility(View.GONE);
                }
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }

        });

        // url_snapdeal_search was reset to its prefix above before the encoded term was appended,
        // so successive searches do not stack terms.
        snapdeal_web.loadUrl(url_snapdeal_search);


        //----------for Myntra
        WebSettings settings7 = myntra_web.getSettings();
        settings7.setJavaScriptEnabled(true);
        settings7.setDomStorageEnabled(true);
        settings7.setAppCacheEnabled(true);
        myntra_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(myntra_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.VISIBLE);
                    indeterminatePb.setVisibility(View.VISIBLE);
                    progressView2.setVisibility(View.VISIBLE);
                    progressView3.setVisibility(View.VISIBLE);
                    progressView4.setVisibility(View.VISIBLE);
                    progressView6.setVisibility(View.VISIBLE);
                    progressView8.setVisibility(View.VISIBLE);
                    progressView9.setVisibility(View.VISIBLE);
                }
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                if(myntra_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.GONE);
                    indeterminatePb.setVisibility(View.GONE);
                    progressView2.setVisibility(View.GONE);
                    progressView3.setVisibility(View.GONE);
                    progressView4.setVisibility(View.GONE);
                    progressView6.setVisibility(View.GONE);
                    progressView8.setVisibility(View.GONE);
                    progressView9.setVisibility(View.GONE);
                }
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }

        });
        // Replaces the landing page addSearch may have loaded into myntra_web.
        myntra_web.loadUrl(url_myntra_search);

//----------for tatacliq
        WebSettings settings8 = tatacliq_web.getSettings();
        settings8.setJavaScriptEnabled(true);
        settings8.setDomStorageEnabled(true);
        settings8.setAppCacheEnabled(true);
        tatacliq_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(tatacliq_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.VISIBLE);
                    indeterminatePb.setVisibility(View.VISIBLE);
                    progressView2.setVisibility(View.VISIBLE);
                    progressView3.setVisibility(View.VISIBLE);
                    progressView4.setVisibility(View.VISIBLE);
                    progressView6.setVisibility(View.VISIBLE);
                    progressView8.setVisibility(View.VISIBLE);
                    progressView9.setVisibility(View.VISIBLE);
                }
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                if(tatacliq_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.GONE);
                    indeterminatePb.setVisibility(View.GONE);
                    progressView2.setVisibility(View.GONE);
                    progressView3.setVisibility(View.GONE);
                    progressView4.setVisibility(View.GONE);
                    progressView6.setVisibility(View.GONE);
                    progressView8.setVisibility(View.GONE);
                    progressView9.setVisibility(View.GONE);
                }
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }

        });
        // Replaces the landing page addSearch may have loaded into tatacliq_web.
        tatacliq_web.loadUrl(url_tatacliq_search);

        //----------for Jabong
        WebSettings settings9 = jabong_web.getSettings();
        settings9.setJavaScriptEnabled(true);
        settings9.setDomStorageEnabled(true);
        settings9.setAppCacheEnabled(true);
        jabong_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(jabong_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.VISIBLE);
                    indeterminatePb.setVisibility(View.VISIBLE);
                    progressView2.setVisibility(View.VISIBLE);
                    progressView3.setVisibility(View.VISIBLE);
                    progressView4.setVisibility(View.VISIBLE);
                    progressView6.setVisibility(View.VISIBLE);
                    progressView8.setVisibility(View.VISIBLE);
                    progressView9.setVisibility(View.VISIBLE);
                }
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                if(jabong_web.getVisibility()==View.VISIBLE) {
                    progressView1.setVisibility(View.GONE);
                    indeterminatePb.setVisibility(View.GONE);
                    progressView2.setVisibility(View.GONE);
                    progressView3.setVisibility(View.GONE);
                    progressView4.setVisibility(View.GONE);
                    progressView6.setVisibility(View.GONE);
                    progressView8.setVisibility(View.GONE);
                    progressView9.setVisibility(View.GONE);
                }
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }

        });
        // jabong_web is the last of the seven loads started in one call; none of them waits for
        // another to finish.
        jabong_web.loadUrl(url_jabong_search);
    }

    /**
     * Loads the landing pages of the four stores the picker can add, each with a client that shows
     * its own spinner while loading: progressView3, 6, 8 and 9 for shopclues_web, myntra_web,
     * tatacliq_web and jabong_web. On finish each client hides its spinner and the shared bar.
     * These clients do not check visibility, so a hidden view finishing hides the bar too.
     * performSearch later replaces all four clients.
     */
    private void addSearch(){
        WebSettings settings1 = shopclues_web.getSettings();
        settings1.setJavaScriptEnabled(true);
        // Each of the four views here is also switched to a software layer, as amazon_web,
        // flipkart_web and snapdeal_web were in onCreate.
        shopclues_web.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        shopclues_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressView3.setVisibility(View.VISIBLE);
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                progressView3.setVisibility(View.GONE);
                indeterminatePb.setVisibility(View.GONE);
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }
        });
        // The landing page for shopclues_web is a tracking link rather than the store's search URL
        // built in performSearch.
        shopclues_web.loadUrl("http://tracking.vcommission.com/aff_c?offer_id=122&aff_id=VCOMMISSION_AFF_ID&aff_sub=ssh");

//--------------for Myntra
        WebSettings settings2 = myntra_web.getSettings();
        settings2.setJavaScriptEnabled(true);
        settings2.setDomStorageEnabled(true);
        settings2.setAppCacheEnabled(true);
        // Same setup as shopclues_web, plus DOM storage and the app cache, with progressView6 as
        // this view's spinner.
        myntra_web.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        myntra_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                 progressView6.setVisibility(View.VISIBLE);
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                progressView6.setVisibility(View.GONE);
                indeterminatePb.setVisibility(View.GONE);
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }

        });
        myntra_web.loadUrl("http://tracking.vcommission.com/aff_c?offer_id=22&aff_id=VCOMMISSION_AFF_ID&aff_sub=ssh");
//--------------for tatacliq
        WebSettings settings3 = tatacliq_web.getSettings();
        settings3.setJavaScriptEnabled(true);
        settings3.setDomStorageEnabled(true);
        settings3.setAppCacheEnabled(true);
        // Same setup as myntra_web, with progressView8 as this view's spinner.
        tatacliq_web.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        tatacliq_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressView8.setVisibility(View.VISIBLE);
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                progressView8.setVisibility(View.GONE);
                indeterminatePb.setVisibility(View.GONE);
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }

        });
        tatacliq_web.loadUrl("http://tracking.vcommission.com/aff_c?offer_id=2792&aff_id=VCOMMISSION_AFF_ID&aff_sub=ssh");

//--------------for Jabong
        WebSettings settings4 = jabong_web.getSettings();
        settings4.setJavaScriptEnabled(true);
        settings4.setDomStorageEnabled(true);
        settings4.setAppCacheEnabled(true);
        // Same setup as myntra_web, with progressView9 as this view's spinner.
        jabong_web.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        jabong_web.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressView9.setVisibility(View.VISIBLE);
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                progressView9.setVisibility(View.GONE);
                 indeterminatePb.setVisibility(View.GONE);
            }
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(AllAppsActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();

            }

        });

        jabong_web.loadUrl("http://tracking.vcommission.com/aff_c?offer_id=126&aff_id=VCOMMISSION_AFF_ID&aff_sub=ssh");

    }

    //-----Start of firebase Event Code
    private int randomIndex() {
        // Picks an index from 0 to events.length - 1 inclusive. With the three names above that is
        // nextInt(3), giving 0, 1 or 2, so the index stays within the array.
        // A new Random is created on each call. Nothing else in this class keeps or reuses it.
        Random random = new Random();
        return random.nextInt(events.length);
    }

    /**
     * Back first steps through the visible WebView's history and leaves the activity only when
     * that WebView has no page to go back to.
     */
    @Override
    public void onBackPressed() {

        // i selects the store: 0 amazon_web, 1 flipkart_web, 2 shopclues_web, 3 snapdeal_web, 4
        // myntra_web, 6 tatacliq_web, and 7 for everything else.
        int i = 0;
        // Work out which store's page is currently shown
        for (int j = 0; j <= 8; j++) {
            // Each pass of the loop runs the same checks on visibilities that nothing changes in
            // between, so i ends as one pass would set it. Earlier checks win: if amazon_web and
            // shopclues_web were both visible, i would be 0.
            if (amazon_web.getVisibility() == View.VISIBLE) {
               i = 0;
            }
            else if (flipkart_web.getVisibility() == View.VISIBLE) {
                 i = 1;
            }
            else if (shopclues_web.getVisibility() == View.VISIBLE) {
                 i = 2;
            }
            else if (snapdeal_web.getVisibility() == View.VISIBLE) {
                 i = 3;
            }
            else if (myntra_web.getVisibility() == View.VISIBLE) {
                 i = 4;
            }
            else if (tatacliq_web.getVisibility() == View.VISIBLE) {
                 i = 6;
            }

            else i = 7;
        }

           switch (i) {

               case 0:
                   // goBack steps one page back inside amazon_web; only when it has no history
                   // left does the default Back handling finish or leave the activity.
                   if (amazon_web.canGoBack()) {
                       amazon_web.goBack();
                   }
                   else
                   super.onBackPressed();
                   break;

               case 1:
                   if (flipkart_web.canGoBack()) {
                       flipkart_web.goBack();
                   }
                   else
                   super.onBackPressed();
                   break;

               case 2:
                   if (shopclues_web.canGoBack()) {
                       shopclues_web.goBack();
                   }
                   else
                   super.onBackPressed();
                   break;

               case 3:
                   if (snapdeal_web.canGoBack()) {
                       snapdeal_web.goBack();
                   }
                   else
                   super.onBackPressed();
                   break;

               case 4:
                   if (myntra_web.canGoBack()) {
                       myntra_web.goBack();
                   }
                   else
                   super.onBackPressed();
                   break;

               case 6:
                   if (tatacliq_web.canGoBack()) {
                       tatacliq_web.goBack();
                   }
                   else
                   super.onBackPressed();
                   break;

               // Reached for jabong_web and also whenever none of the six checked views is
               // visible, so Back then acts on jabong_web's history.
               case 7:
                   if (jabong_web.canGoBack()) {
                       jabong_web.goBack();
                   }
                   else
                   super.onBackPressed();
                   break;

               default:
                   break;
           }
    }

    /**
     * Interpolator for the tab-label bounce. It produces a damped cosine that starts at 0,
     * overshoots past 1, and settles toward 1 as the swings shrink. The amplitude sets how fast
     * the swings die out, and the frequency sets how often the value crosses 1.
     */
    class MyBounceInterpolator implements Interpolator {
        /**
         * Acts as the decay time constant: the envelope is e^(-time/amplitude), so with 0.2 it
         * falls to about 0.37 by time 0.2 and about 0.0067 by time 1, leaving the value within
         * 0.01 of 1 at the end.
         */
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        /**
         * Returns 1 - e^(-time/amplitude)·cos(frequency·time), which is 0 at time 0 and exceeds 1
         * wherever the cosine is negative. With amplitude 0.2 and frequency 20: time 0.05 gives
         * about 0.58, time 0.1 about 1.25, time 0.2 about 1.24, and time 1.0 about 0.997.
         */
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * Builds and shows the store picker. Its four labels use a font loaded from the app's assets.
     * Tapping a label reveals that store's tab row entry, shows its WebView with its underline,
     * hides the other WebViews, repaints the bars and status bar in the store colour, shows the
     * progress bar and closes the dialog.
     */
    private void showAddStoreDialog() {
        // A fresh Dialog is built on every call, so its listeners always refer to this call's
        // dialog when they dismiss it.
        final Dialog dialog = new Dialog(this,android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_store_dialog);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the add_store_dialog layout drawn, with no
        // window frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        TextView tx_shopclues=dialog.findViewById(R.id.tx_shopclues);
        // The font file is read from assets on each call; the same Typeface is then shared by all
        // four labels.
        Typeface typeface=Typeface.createFromAsset(getAssets(), "futura.ttf");
        tx_shopclues.setTypeface(typeface);
        TextView tx_myntra=dialog.findViewById(R.id.tx_myntra);
        tx_myntra.setTypeface(typeface);
        TextView tx_tatacliq=dialog.findViewById(R.id.tx_tatacliq);
        tx_tatacliq.setTypeface(typeface);
        TextView tx_jabong=dialog.findViewById(R.id.tx_jabong);
        tx_jabong.setTypeface(typeface);

        tx_shopclues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the shopclues tab entry. Nothing in this class hides an ll_ row again,
                // so a store once added stays in the tab row while the activity lives.
                ll_shopclues.setVisibility(View.VISIBLE);
                shopclues_web.setVisibility(View.VISIBLE);

                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.GONE);
                line8.setVisibility(View.GONE);
                line9.setVisibility(View.GONE);

                flipkart_web.setVisibility(View.GONE);
                amazon_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                myntra_web.setVisibility(View.GONE);
                jabong_web.setVisibility(View.GONE);
                tatacliq_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                // The bar is shown without a new load starting; it comes down at the next
                // onPageFinished from a client that hides it.
                indeterminatePb.setVisibility(View.VISIBLE);
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.shopclues_color));
                }
                // The dialog closes only after the switch is applied; touching outside also
                // cancels it without changing tabs.
                dialog.dismiss();
            }
        });
        // Same steps for tatacliq_web with ll_tataCliq, line8 and tatacliq_color.
        tx_tatacliq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_tataCliq.setVisibility(View.VISIBLE);
                tatacliq_web.setVisibility(View.VISIBLE);

                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.GONE);
                line8.setVisibility(View.VISIBLE);
                line9.setVisibility(View.GONE);

                flipkart_web.setVisibility(View.GONE);
                amazon_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                myntra_web.setVisibility(View.GONE);
                shopclues_web.setVisibility(View.GONE);
                jabong_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.tatacliq_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.tatacliq_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.tatacliq_color));
                indeterminatePb.setVisibility(View.VISIBLE);
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.tatacliq_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.tatacliq_color));
                }
                dialog.dismiss();
            }
        });
        // Same steps for jabong_web with ll_jabong, line9 and jabong_color.
        tx_jabong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_jabong.setVisibility(View.VISIBLE);
                jabong_web.setVisibility(View.VISIBLE);

                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.GONE);
                line8.setVisibility(View.GONE);
                line9.setVisibility(View.VISIBLE);

                flipkart_web.setVisibility(View.GONE);
                amazon_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                myntra_web.setVisibility(View.GONE);
                shopclues_web.setVisibility(View.GONE);
                tatacliq_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.jabong_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.jabong_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.jabong_color));
                indeterminatePb.setVisibility(View.VISIBLE);
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.jabong_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.jabong_color));
                }
                dialog.dismiss();
            }
        });
        // Same steps for myntra_web with ll_myntra, line6 and myntra_color.
        tx_myntra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_myntra.setVisibility(View.VISIBLE);
                myntra_web.setVisibility(View.VISIBLE);

                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line6.setVisibility(View.VISIBLE);
                line8.setVisibility(View.GONE);
                line9.setVisibility(View.GONE);

                flipkart_web.setVisibility(View.GONE);
                amazon_web.setVisibility(View.GONE);
                snapdeal_web.setVisibility(View.GONE);
                shopclues_web.setVisibility(View.GONE);
                tatacliq_web.setVisibility(View.GONE);
                jabong_web.setVisibility(View.GONE);
                layout_tab.setBackgroundColor(getResources().getColor(R.color.myntra_color));
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.myntra_color));
                scrollView.setBackgroundColor(getResources().getColor(R.color.myntra_color));
                indeterminatePb.setVisibility(View.VISIBLE);
                indeterminatePb.setBackgroundColor(getResources().getColor(R.color.myntra_color));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.myntra_color));
                }
                dialog.dismiss();
            }
        });

        // All four label listeners are attached before the dialog is shown, so every label is
        // active as soon as it appears.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

    }

}
