/*
 * Robolectric tests of the shortcut notification. Both refreshNotification and DefaultNotification
 * must leave exactly one ongoing, uncleared notification with id 100. The test inflates its
 * RemoteViews and clicks each button. Because no manifest receiver runs under Robolectric, tap
 * forwards each resulting broadcast by hand and reads the activity it started.
 */
package net.gartezo.shoppingapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import net.gartezo.shoppingapps.DashBoard.MainActivity;
import net.gartezo.shoppingapps.WebViewSite.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrodcastNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * BUTTONS[i] must open LINKS[i], so the two arrays must keep the same length and order.
     */
    private static final int[] BUTTONS = {R.id.btnAmazon, R.id.btnFlipkart, R.id.btnPaytm,
            R.id.btnBookMS, R.id.btnMyntra};
    private static final String[] LINKS = {"http://www.amazon.in/?tag=YOUR_AFFILIATE_TAG",
            "http://tracking.vcommission.com/aff_c?offer_id=412&aff_id=YOUR_AFFILIATE_ID&aff_sub=fnotify",
            "http://tracking.vcommission.com/aff_c?offer_id=1022&aff_id=YOUR_AFFILIATE_ID&aff_sub=fnotify",
            "https://in.bookmyshow.com",
            "http://tracking.vcommission.com/aff_c?offer_id=22&aff_id=YOUR_AFFILIATE_ID&aff_sub=fnotify"};

    /**
     * Taps a button and hands its broadcast to the receiver that the manifest names for it, as the
     * system does (Robolectric registers no manifest receiver); returns the activity it started.
     */
    private Intent tap(View shown, int button) throws Exception {
        // The click sends a broadcast; the last one recorded is taken as the one it produced.
        shown.findViewById(button).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent broadcast = sent.get(sent.size() - 1);
        // The first receiver the manifest resolves for it is built by reflection from its class
        // name, which needs a public no-argument constructor.
        ResolveInfo receiver = app.getPackageManager().queryBroadcastReceivers(broadcast, 0).get(0);
        ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, broadcast);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The posted notification 100: ongoing, not cleared, and its buttons open their links. */
    private void assertShortcutNotification() throws Exception {
        // Exactly one notification is active, so any other notification posted before the call
        // must be gone.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(100);
        // The mask tests only these two flags, so other flags on the notification do not affect
        // the check.
        assertEquals(Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT,
                notification.flags & (Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT));
        // The content view is inflated into a FrameLayout so its buttons exist as real views that
        // can be clicked.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        for (int i = 0; i < BUTTONS.length; i++) {
            Intent started = tap(shown, BUTTONS[i]);
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(LINKS[i], started.getStringExtra(WebViewActivity.EXTRA_URL));
        }
        // The btn_down button opens MainActivity. The receiver starts it from the application
        // context, so FLAG_ACTIVITY_NEW_TASK must be set.
        Intent main = tap(shown, R.id.btn_down);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void refreshNotificationPostsTheShortcuts() throws Exception {
        // A stray notification 7 is posted first, so the single-notification check afterwards
        // shows that refreshNotification removed it.
        manager.notify(7, new Notification());
        new BrodcastNotification().refreshNotification(app);
        assertShortcutNotification();
    }

    @Test
    public void defaultNotificationPostsTheShortcuts() throws Exception {
        new BrodcastNotification().DefaultNotification(app);
        assertShortcutNotification();
    }
}
