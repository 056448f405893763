/*
 * Robolectric tests of the Category screen, run against a local store API that StoreApiAccess
 * starts once per class. Opening a type sends it as stor_type, fills the grid, and opens a tapped
 * store in WebViewActivity. A type with no stores instead shows the server's message as a toast
 * and leaves the grid without an adapter.
 */
package net.gartezo.shoppingapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import net.gartezo.shoppingapps.WebViewSite.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import storeapi.StoreApiServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StoreApiAccess.start();
    }

    /**
     * Passes the type as the "type" extra, the same way MainActivity does, and runs the activity
     * through setup up to resume.
     */
    private static Category open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Category.class).putExtra("type", type);
        return Robolectric.buildActivity(Category.class, intent).setup().get();
    }

    @Test
    public void showsTheTypesStoresAndOpensATappedOne() throws Exception {
        Category category = open("Home Decor");
        GridView grid = category.findViewById(R.id.gridview);
        // The grid is filled only when the server's answer arrives, so the test waits for the
        // adapter before checking anything.
        StoreApiAccess.waitFor(() -> grid.getAdapter() != null);

        // The space in the type is sent URL-encoded as %20 in the query string.
        assertTrue(StoreApiServer.requests.contains(
                "POST /storeapi/newApp/index.php/api/store?stor_type=Home%20Decor"));
        assertEquals(View.GONE, category.findViewById(R.id.loader).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Lamp House", ((TextView) grid.getAdapter().getView(1, null, grid)
                .findViewById(R.id.store)).getText().toString());

        // Position 1 is the second store returned, whose link must reach WebViewActivity
        // unchanged.
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(category).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://lamp-house.example/", started.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void aTypeWithoutStoresShowsTheServersMessage() throws Exception {
        Category category = open("Toys");
        // On failure no adapter ever appears, so the test waits for the loader to be hidden
        // instead.
        StoreApiAccess.waitFor(() -> category.findViewById(R.id.loader).getVisibility() == View.GONE);

        assertEquals("No stores found for Toys", ShadowToast.getTextOfLatestToast());
        assertNull(((GridView) category.findViewById(R.id.gridview)).getAdapter());
    }
}
