/*
 * Shows one online store at a time in a single container, chosen by a row of tabs, and runs a
 * typed query against every store at once. onCreate builds one fragment per store and keeps the
 * same instances for the activity's life, so a URL handed to a fragment survives tab switches.
 * Selecting a tab maps its text to a case in setCurrentTabFragment, which swaps that store's
 * fragment in and recolors the header, while the last case opens a dialog that appends more store
 * tabs. A search, from the keyboard or the search layout, rebuilds every URL from its base, hands
 * them all out in loadSearch and recreates the page on screen.
 */
package net.gartezo.shoppingapps.DashBoard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import net.gartezo.shoppingapps.R;
import net.gartezo.shoppingapps.Utility.CustomDialogClass;

public class SmartSearchActivity extends AppCompatActivity{
    private TabLayout allTabs;
    /**
     * The six store fragments are created once in onCreate and reused for every tab switch; each
     * keeps a url field that it reads when its view is built.
     */
    private  AmazonFragment amazonFragment;
    private  FlipkartFragment flipkartFragment;
    private  SnapdealFragment snapdealFragment;
    private  ShopcluesFragment shopcluesFragment;
    private MyntraFragment myntraFragment;
    private YepmeFragment yepmeFragment;
    ImageView img_search,btn_rate,img_back;
    ImageView line1,line2,line3,line4,line5,line6,line7;
    LinearLayout layout_tab_search,layout_search;
    EditText edt_search;
    /**
     * The last trimmed query, written by both search paths just before it is appended to each base
     * URL.
     */
    private String search;
    /**
     * Base search URLs. Every search rebuilds each field from these exact strings and appends the
     * trimmed query, encoded once for each URL it is nested in, so a change here must also be made
     * in both rebuild blocks below.
     */
    String url_amazon_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&subid=smart&source=linkkit&url=https%3A%2F%2Fwww.amazon.in%2Fs%2Fref%3Dnb_sb_noss_2%3Furl%3Dsearch-alias%3Daps%26field-keywords%3D";
    String url_flipkart_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&subid=smart&source=linkkit&url=https%3A%2F%2Fwww.flipkart.com%2Fsearch%3Fq%3D";
    String url_shopclues_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&subid=smart&source=linkkit&url=https%3A%2F%2Fwww.shopclues.com%2Fsearch%3Fq%3D";
    String url_snapdeal_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.snapdeal.com%2Fsearch%3Fkeyword%3D";
    /**
     * These last two bases point straight at the stores with no redirect around them, so their
     * query is encoded only once.
     */
    String url_myntra_search="https://www.myntra.com/";
    String url_yepme_search="http://www.yepme.com/Search?q=";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the content view
        setContentView(R.layout.activity_smart_search);
        // setStatusBarColor exists only from Lollipop on, and the system paints the status bar
        // color only while the window draws its own system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.amazon_color));
        }
        // Initializing the TabLayout
        allTabs =  findViewById(R.id.tabs);
        img_search=findViewById(R.id.img_search);
        layout_tab_search=findViewById(R.id.layout_tab_search);
        layout_search=findViewById(R.id.layout_search);
        edt_search=findViewById(R.id.edt_search);
        btn_rate=findViewById(R.id.btn_rate);
        img_back=findViewById(R.id.img_back);
        amazonFragment = new AmazonFragment();
        flipkartFragment = new FlipkartFragment();
        snapdealFragment = new SnapdealFragment();
        shopcluesFragment = new ShopcluesFragment();
        myntraFragment = new MyntraFragment();
        yepmeFragment = new YepmeFragment();
        // Only these three get a URL now; the other three keep a null url until the first search,
        // and a null url makes SnapdealFragment open its home page instead.
        shopcluesFragment.url = url_shopclues_search;
        myntraFragment.url = url_myntra_search;
        yepmeFragment.url = url_yepme_search;
        // Positions are 0 Amazon, 1 Flipkart, 2 Snapdeal, 3 "+ Add Store". The true selects Amazon
        // before the listener below is attached, so Amazon's page is shown after it.
        allTabs.addTab(allTabs.newTab().setText("Amazon"),true);
        allTabs.addTab(allTabs.newTab().setText("Flipkart"));
        allTabs.addTab(allTabs.newTab().setText("Snapdeal"));
        allTabs.addTab(allTabs.newTab().setText("+ Add Store"));

        // add a tab selected listener on the TabLayout
        allTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's name picks the case, so a tab added from the dialog shows its own store.
                int position = Arrays.asList("Amazon", "Flipkart", "Snapdeal", "Shopclues", "Myntra", "Yepme",
                        "+ Add Store").indexOf(String.valueOf(tab.getText()));
                // Example: a tab added from the dialog as the fifth name in the list gives 4 and
                // shows its own fragment; text not in the list gives -1, which falls to the empty
                // default, and two tabs with the same text give the same index.
                setCurrentTabFragment(position);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Goes through the same path a tap would, so the first page also gets its header and tab
        // colors.
        setCurrentTabFragment(0);

        edt_search.setSelected(false);

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SmartSearchActivity.this, CustomDialogClass.class);
                intent.putExtra("type","Rate");
                startActivity(intent);
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() is not called, so this activity is not closed by the tap.
                Intent intent=new Intent(SmartSearchActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });

        // Run the search when the keyboard's search action is pressed
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action lets
                // the field handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        // Tapping the search layout runs the same rebuild as performSearch but leaves the keyboard
        // and focus as they are.
        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each URL field still holds the previous search's result, so without this reset a
                // second search would append its query after the first one.
                url_amazon_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&subid=smart&source=linkkit&url=https%3A%2F%2Fwww.amazon.in%2Fs%2Fref%3Dnb_sb_noss_2%3Furl%3Dsearch-alias%3Daps%26field-keywords%3D";
                url_flipkart_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&subid=smart&source=linkkit&url=https%3A%2F%2Fwww.flipkart.com%2Fsearch%3Fq%3D";
                url_shopclues_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&subid=smart&source=linkkit&url=https%3A%2F%2Fwww.shopclues.com%2Fsearch%3Fq%3D";
                url_snapdeal_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.snapdeal.com%2Fsearch%3Fkeyword%3D";
                url_myntra_search="https://www.myntra.com/";
                url_yepme_search="http://www.yepme.com/Search?q=";
                // Example: "  red shoes " becomes "red shoes", and the Flipkart URL then ends in
                // "search%3Fq%3Dred%2520shoes": the store's URL sits encoded in the redirect's, so
                // the text is encoded twice there, and once for Myntra and Yepme. An empty field
                // leaves every URL at its base.
                search= edt_search.getText().toString().trim();
                url_amazon_search=url_amazon_search+Uri.encode(Uri.encode(search));
                url_flipkart_search=url_flipkart_search+Uri.encode(Uri.encode(search));
                url_shopclues_search=url_shopclues_search+Uri.encode(Uri.encode(search));
                url_snapdeal_search=url_snapdeal_search+Uri.encode(Uri.encode(search));
                url_myntra_search=url_myntra_search+Uri.encode(search);
                url_yepme_search=url_yepme_search+Uri.encode(search);
                loadSearch();
            }
        });
    }

    /**
     * Keyboard path of the search: drops focus, closes the soft keyboard, rebuilds all six URLs
     * from their bases, then hands them out through loadSearch.
     */
    public void performSearch(){
        edt_search.clearFocus();
        InputMethodManager imm= (InputMethodManager) getSystemService(SmartSearchActivity.INPUT_METHOD_SERVICE);
        // Uses the field's window token to close the keyboard attached to that window before the
        // page reloads.
        imm.hideSoftInputFromWindow(edt_search.getWindowToken(),0);
        // Same bases and the same encoding counts as the layout click handler; see the worked
        // example there.
        url_amazon_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&subid=smart&source=linkkit&url=https%3A%2F%2Fwww.amazon.in%2Fs%2Fref%3Dnb_sb_noss_2%3Furl%3Dsearch-alias%3Daps%26field-keywords%3D";
        url_flipkart_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&subid=smart&source=linkkit&url=https%3A%2F%2Fwww.flipkart.com%2Fsearch%3Fq%3D";
        url_shopclues_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&subid=smart&source=linkkit&url=https%3A%2F%2Fwww.shopclues.com%2Fsearch%3Fq%3D";
        url_snapdeal_search="https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.snapdeal.com%2Fsearch%3Fkeyword%3D";
        url_myntra_search="https://www.myntra.com/";
        url_yepme_search="http://www.yepme.com/Search?q=";
        search= edt_search.getText().toString().trim();
        url_amazon_search=url_amazon_search+Uri.encode(Uri.encode(search));
        url_flipkart_search=url_flipkart_search+Uri.encode(Uri.encode(search));
        url_shopclues_search=url_shopclues_search+Uri.encode(Uri.encode(search));
        url_snapdeal_search=url_snapdeal_search+Uri.encode(Uri.encode(search));
        url_myntra_search=url_myntra_search+Uri.encode(search);
        url_yepme_search=url_yepme_search+Uri.encode(search);
        loadSearch();
    }

    // Hands each store its search URL; the page on screen is recreated, so it loads its URL at once.
    private void loadSearch() {
        amazonFragment.url = url_amazon_search;
        flipkartFragment.url = url_flipkart_search;
        snapdealFragment.url = url_snapdeal_search;
        shopcluesFragment.url = url_shopclues_search;
        myntraFragment.url = url_myntra_search;
        yepmeFragment.url = url_yepme_search;
        // Only the fragment now in frame_container is recreated; the others read their new url the
        // next time replaceFragment shows them and their view is built.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Null when no fragment is attached to the container yet, in which case only the url
        // fields change.
        if (shown != null) {
            // Detaching destroys the fragment's view and attaching builds it again, so
            // onCreateView runs and loads the url just set.
            getSupportFragmentManager().beginTransaction().detach(shown).attach(shown).commit();
        }
    }
    // Set current tab fragment
    private void setCurrentTabFragment(int tabPosition) {
        // Cases follow the stores' order in the tab listener's list, with "+ Add Store" last.
        switch (tabPosition) {
            // Each store case shows its fragment and paints both the search bar and the tab strip
            // with a color resource; the add-store case leaves the shown page and colors as they
            // are.
            case 0 :
                replaceFragment(amazonFragment);
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.amazon_color));
                allTabs.setBackgroundColor(getResources().getColor(R.color.amazon_color));
                break;
            case 1 :
                replaceFragment(flipkartFragment);
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.flipkart_color));
                allTabs.setBackgroundColor(getResources().getColor(R.color.flipkart_color));
                break;
            case 2 :
                replaceFragment(snapdealFragment);
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                allTabs.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                break;
            case 3 :
                replaceFragment(shopcluesFragment);
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                allTabs.setBackgroundColor(getResources().getColor(R.color.shopclues_color));
                break;
            case 4 :
                replaceFragment(myntraFragment);
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                allTabs.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                break;
            case 5 :
                replaceFragment(yepmeFragment);
                layout_tab_search.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                allTabs.setBackgroundColor(getResources().getColor(R.color.snapdeal_color));
                break;
            // The "+ Add Store" tab opens the add-store dialog.
            case 6 :
                showAddStoreDialog();
                break;
            // Reached with -1 for tab text not in the listener's list; nothing changes.
            default:
        }
    }

    // function to replace the shown fragment
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment sits in frame_container; since the same instances are
        // reused, a fragment shown again builds a fresh view from its current url.
        transaction.replace(R.id.frame_container, someFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit schedules the change instead of running it at once, and no back-stack entry is
        // added, so earlier tabs are not kept for the back button.
        transaction.commit();
    }

    /**
     * Builds a new dialog on each call; each button appends one named tab and closes the dialog.
     * The new tab is not selected by addTab, so the user taps it, and that tap reaches cases 3 to
     * 5 through its name.
     */
    private void showAddStoreDialog()
    {

        // Theme_Dialog gives a floating window; the title bar is removed before the content view
        // is set, since window features must be requested first.
        final Dialog dialog = new Dialog(SmartSearchActivity.this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_store_dialog);
        dialog.setCanceledOnTouchOutside(true);

        TextView btn_shopclues,btn_myntra,btn_yepme;

        // transparent window background
        ColorDrawable dialogColor = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(dialogColor);

        btn_shopclues=dialog.findViewById(R.id.tx_shopclues);
        // The font is loaded from assets on every call; createFromAsset throws if the file is not
        // in the assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "futura.ttf");
        btn_shopclues.setTypeface(typeface);
        btn_myntra=dialog.findViewById(R.id.tx_myntra);
        btn_myntra.setTypeface(typeface);
        btn_yepme=dialog.findViewById(R.id.tx_ebay);
        btn_yepme.setTypeface(typeface);
        btn_shopclues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing this button again in a later dialog adds a second tab with the same
                // text; both open the same fragment.
                allTabs.addTab(allTabs.newTab().setText("Shopclues"));
                dialog.dismiss();
            }
        });
        btn_myntra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allTabs.addTab(allTabs.newTab().setText("Myntra"));
                dialog.dismiss();
            }
        });

        btn_yepme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allTabs.addTab(allTabs.newTab().setText("Yepme"));
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }
}
