/*
 * Tests MainActivity's grids, entry buttons, theme switches, shortcut notification and
 * forced-update prompt against the store API server, which is started once for the class. start()
 * builds the activity and waits until the city and store grids have adapters, because their data
 * arrives from background requests; every test begins with it. next() pops the next activity that
 * the screen started, so each assertion consumes one launch, in order.
 */
package net.gartezo.shoppingapps.DashBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.GridView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import net.gartezo.shoppingapps.Category;
import net.gartezo.shoppingapps.Credit;
import net.gartezo.shoppingapps.GetSet.CommonGetSet;
import net.gartezo.shoppingapps.R;
import net.gartezo.shoppingapps.StoreApiAccess;
import net.gartezo.shoppingapps.Utility.CustomDialogClass;
import net.gartezo.shoppingapps.WebViewSite.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for all tests in the class; the server's port comes from the storeapi.port
        // system property.
        StoreApiAccess.start();
    }

    private static MainActivity start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // waitFor sleeps 10 ms and idles the main looper, up to 500 times, then asserts the
        // condition.
        StoreApiAccess.waitFor(() -> main.cityGrid.getAdapter() != null && main.storeGrid.getAdapter() != null);
        return main;
    }

    /**
     * Joins each item's name with a trailing ';' (three cities give "Delhi;Mumbai;Bengaluru;"), so
     * a single string checks both the order and the count.
     */
    private static String names(GridView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(((CommonGetSet) grid.getAdapter().getItem(i)).getName()).append(';');
        }
        return names.toString();
    }

    private static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void gridsHoldTheServersDataAndTapsOpenThem() throws Exception {
        MainActivity main = start();
        assertEquals("Fashion;Electronics;Home Decor;", names(main.categoryGrid));
        assertEquals("Style Street;Shoe Corner;Gadget Hub;Phone Bazaar;Cosy Home;Lamp House;",
                names(main.storeGrid));
        assertEquals("Delhi;Mumbai;Bengaluru;", names(main.cityGrid));

        // Position 2 is the third item: in the category grid it opens Category with type Home
        // Decor, and in the store grid it opens WebViewActivity with that store's URL.
        main.categoryGrid.performItemClick(null, 2, 2);
        Intent category = next(main);
        assertEquals(Category.class.getName(), category.getComponent().getClassName());
        assertEquals("Home Decor", category.getStringExtra("type"));

        main.storeGrid.performItemClick(null, 2, 2);
        assertEquals("https://gadget-hub.example/", next(main).getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void entriesOpenTheirScreensAndBackAsksToExit() throws Exception {
        MainActivity main = start();
        // Each row holds a view id, the expected activity class and the expected type extra; null
        // means the intent carries no type extra. Note that smart_search opens AllAppsActivity and
        // store_tabs opens SmartSearchActivity.
        Object[][] entries = {{R.id.smart_search, AllAppsActivity.class, null},
                {R.id.store_tabs, SmartSearchActivity.class, null}, {R.id.credits, Credit.class, null},
                {R.id.privacy, PrivacyPolicyActivity.class, null},
                {R.id.contact, CustomDialogClass.class, "Contact"}, {R.id.rate, CustomDialogClass.class, "Rate"}};
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            Intent started = next(main);
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            assertEquals(entry[2], started.getStringExtra("type"));
        }
        // Back does not finish the activity; instead it starts CustomDialogClass with type Exit.
        main.onBackPressed();
        assertEquals("Exit", next(main).getStringExtra("type"));
        assertFalse(main.isFinishing());

        // The chosen theme is checked on a new MainActivity from start(), whose colorPrimary must
        // resolve to the store's colour.
        main.findViewById(R.id.theme_snapdeal).performClick();
        assertEquals(main.getColor(R.color.snapdeal_color), primaryColor(start()));
        main.findViewById(R.id.theme_amazon).performClick();
        assertEquals(main.getColor(R.color.amazon_color), primaryColor(start()));
    }

    private static int primaryColor(MainActivity main) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true the colour reference is followed, so value.data holds the
        // colour value itself.
        main.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void toggleShowsTheShortcutNotificationAndIsKept() throws Exception {
        MainActivity main = start();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Switching the toggle on posts notification ID 100.
        main.notification.performClick();
        assertNotNull(shadowOf(manager).getNotification(100));

        // Clearing the notification first proves that the new activity posts it again because the
        // checked state was kept.
        manager.cancelAll();
        MainActivity again = start();
        assertTrue(again.notification.isChecked());
        assertNotNull(shadowOf(manager).getNotification(100));

        // Switching the toggle off cancels ID 100, and a later start shows it unchecked, so the
        // off state is kept too.
        again.notification.performClick();
        assertNull(shadowOf(manager).getNotification(100));
        assertFalse(start().notification.isChecked());
    }

    @Test
    public void forceUpdateAsksOnlyWhenRequiredForAnotherVersion() throws Exception {
        start();
        // With no config set, force_update_required reads as an empty string and parses as false,
        // so no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Map<String, Object> config = new HashMap<>();
        config.put("force_update_required", true);
        config.put("force_update_current_version", "9.9");
        config.put("force_update_store_url", "https://store.example/app");
        // The fetch always fails, so these defaults are what the activity reads; the version
        // string differs from the app's, which triggers the prompt.
        FirebaseRemoteConfig.getInstance().setDefaults(config);
        MainActivity main = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Idling the main looper runs any work that the click queued before the started intent is
        // read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://store.example/app", next(main).getDataString());
    }
}
