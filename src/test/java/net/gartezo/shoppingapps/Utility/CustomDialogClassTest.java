/*
 * Tests CustomDialogClass, an activity whose text and buttons depend on its type extra: Contact,
 * Rate or Exit. @Before makes starting an activity that no app resolves throw, and install()
 * registers a fake app with an intent filter, so each test decides which apps exist. open() starts
 * the activity with a type extra, and next() pops the intent it started. The tests cover mail
 * through the mail app, the toast when that app is absent, rating routes to feedback or the store
 * listing, the web listing fallback, and the exit dialog's no button.
 */
package net.gartezo.shoppingapps.Utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import net.gartezo.shoppingapps.R;
import net.gartezo.shoppingapps.RequestMethod.Urls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogClassTest {
    private ShadowPackageManager packages;

    /** Starting an activity that no installed app handles throws, as on a phone. */
    @Before
    public void checkActivities() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private void install(String packageName, String action, String scheme, String type) throws Exception {
        // Any class name works here, because intents resolve through the filter added below.
        ComponentName app = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        // An implicit intent passed to startActivity resolves only to activities whose filter
        // includes CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Scheme and type are optional, so the same helper can register a SEND filter by MIME type
        // and VIEW filters by URI scheme.
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (type != null) {
            filter.addDataType(type);
        }
        packages.addIntentFilterForActivity(app, filter);
    }

    private static CustomDialogClass open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomDialogClass.class);
        // setup() runs create, start and resume, so the layout is bound before the test reads any
        // views.
        return Robolectric.buildActivity(CustomDialogClass.class, intent.putExtra("type", type)).setup().get();
    }

    private static Intent next(CustomDialogClass dialog) {
        return shadowOf(dialog).getNextStartedActivity();
    }

    @Test
    public void contactMailsUsThroughGmail() throws Exception {
        install("com.google.android.gm", Intent.ACTION_SEND, null, "text/plain");
        CustomDialogClass dialog = open("Contact");
        assertEquals(dialog.getString(R.string.query), ((TextView) dialog.findViewById(R.id.alert)).getText().toString());
        assertEquals(dialog.getString(R.string.querytext), ((TextView) dialog.findViewById(R.id.msgText)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.ratingview).getVisibility());

        // yes sends to the mail app's package with the address from Urls.contactUs, then finishes
        // the dialog activity.
        dialog.yes.performClick();
        Intent mail = next(dialog);
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{Urls.contactUs}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void contactWithoutGmailSaysSo() {
        CustomDialogClass dialog = open("Contact");
        // With no mail app installed nothing is started; only the toast appears.
        dialog.yes.performClick();
        assertEquals("No Gmail Found", ShadowToast.getTextOfLatestToast());
        assertNull(next(dialog));
    }

    @Test
    public void lowRatingsSendFeedbackHighOnesOpenTheListing() throws Exception {
        install("com.google.android.gm", Intent.ACTION_SEND, null, "text/plain");
        install("com.android.vending", Intent.ACTION_VIEW, "market", null);
        CustomDialogClass dialog = open("Rate");
        // For Rate the button panel is hidden, and the rating choices act on their own.
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonPanel).getVisibility());
        // rate_three sends a feedback mail with subject Send Feedback, while rate_four opens the
        // market listing URI.
        dialog.findViewById(R.id.rate_three).performClick();
        assertEquals("Send Feedback", next(dialog).getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(dialog.isFinishing());

        // A new dialog is opened because the first one finished after sending feedback.
        dialog = open("Rate");
        dialog.findViewById(R.id.rate_four).performClick();
        assertEquals("market://details?id=net.gartezo.shoppingapps", next(dialog).getDataString());
    }

    @Test
    public void withoutAMarketAppTheWebListingOpens() throws Exception {
        // Only an http handler is installed, so the market URI cannot resolve and rate_five opens
        // the web listing instead.
        install("org.browser", Intent.ACTION_VIEW, "http", null);
        CustomDialogClass dialog = open("Rate");
        dialog.findViewById(R.id.rate_five).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=net.gartezo.shoppingapps",
                next(dialog).getDataString());
    }

    @Test
    public void exitNoClosesOnlyTheDialog() {
        CustomDialogClass dialog = open("Exit");
        assertEquals(dialog.getString(R.string.exit_text), ((TextView) dialog.findViewById(R.id.msgText)).getText().toString());
        // no finishes the dialog activity itself.
        dialog.no.performClick();
        assertTrue(dialog.isFinishing());
    }
}
