/*
 * Builds an ongoing custom notification with six buttons and handles their clicks as broadcasts.
 * refreshNotification and DefaultNotification differ only in the layout they inflate. Each one
 * cancels the app's notifications, wires the buttons through setListeners and posts under id 100,
 * so a later call replaces the earlier notification. Each button sends a broadcast whose action
 * onReceive matches: five actions open a fixed URL in a Custom Tab and then close the notification
 * shade, and "errow_down" closes the shade and starts MainActivity.
 */
package net.gartezo.shoppingapps;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.List;

import net.gartezo.shoppingapps.DashBoard.MainActivity;
import net.gartezo.shoppingapps.GetSet.CommonGetSet;
import net.gartezo.shoppingapps.RequestMethod.AsyncReuseForm;
import net.gartezo.shoppingapps.WebViewSite.CustomTabActivityHelper;
import net.gartezo.shoppingapps.WebViewSite.WebviewFallback;

public class BrodcastNotification extends BroadcastReceiver {

    String serviceType = "";
    String regId, banners, categories, stores, serverStatus, msg;
    /**
     * Both are overwritten by each call to refreshNotification or DefaultNotification; only the
     * last notification built is held here.
     */
    public Notification notification;
    public RemoteViews expandedView, simpleContentView;
    public static final String NOTIFY_GROCERIES = "groceries";
    public static final String NOTIFY_SHOPING = "shoping";
    public static final String NOTIFY_MEDICINE = "medicine";
    public static final String NOTIFY_FOOD = "food";
    public static final String NOTIFY_RECHARGE = "recharge";
    public static final String NOTIFY_ERROW_UP = "errow_up";
    AsyncReuseForm requestServer;
    int i;
    static List<CommonGetSet> catList;
    NotificationManager mNotificationManager;


    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d("intent", intent.getAction());

        // The actions are compared exactly as setListeners creates them, and an action that
        // matches none of the six branches does nothing.
        if (intent.getAction().equals("amazon")) {
            openCustomTab("http://www.amazon.in/?tag=YOUR_AFFILIATE_TAG",context);
            // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade so the tab opened above
            // is not hidden behind it.
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.sendBroadcast(it);

        } else if (intent.getAction().equals("flipkart")) {

            openCustomTab("http://tracking.vcommission.com/aff_c?offer_id=412&aff_id=YOUR_AFFILIATE_ID&aff_sub=fnotify",context);
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.sendBroadcast(it);

        } else if (intent.getAction().equals("paytm")) {
            openCustomTab("http://tracking.vcommission.com/aff_c?offer_id=1022&aff_id=YOUR_AFFILIATE_ID&aff_sub=fnotify",context);
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.sendBroadcast(it);

        } else if (intent.getAction().equals("bookmy")) {
            openCustomTab("https://in.bookmyshow.com",context);
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.sendBroadcast(it);


        } else if (intent.getAction().equals("myntra")) {
            openCustomTab("http://tracking.vcommission.com/aff_c?offer_id=22&aff_id=YOUR_AFFILIATE_ID&aff_sub=fnotify",context);
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.sendBroadcast(it);

        } else if (intent.getAction().equals("errow_down")) {
            // Unlike the five store actions, this one opens no URL and brings the user into the
            // app instead.
            Log.e("cliclk", "NOTIFY_ERROW");
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(it);
            Intent mainIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is required because a receiver's context is not an activity and cannot
            // start one in an existing task.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);

        }
    }

    /**
     * Returns the fully qualified name of the runtime class, e.g.
     * "net.gartezo.shoppingapps.BrodcastNotification".
     */
    public String ComponentName() {
        return this.getClass().getName();
    }

    /**
     * Styles a Custom Tabs intent (colours, share item, title, hiding URL bar, back icon, slide
     * animations) and passes it with the parsed URL and a WebviewFallback to
     * CustomTabActivityHelper, which decides how to open it.
     */
    private void openCustomTab(String browser_link,Context context) {


        // The same toolbar colour is used by the Custom Tabs that Category and Credit open.
        int toolbarColor = Color.parseColor("#45166a");

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(toolbarColor);
        builder.setSecondaryToolbarColor(toolbarColor);
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);
        builder.enableUrlBarHiding();
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_back));
        builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
        // Exit animations come from platform resources, while the start animations above come from
        // the app's own resources.
        builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
         CustomTabActivityHelper.openCustomTab(context, builder.build(), Uri.parse(browser_link), new WebviewFallback());

    }


    public void refreshNotification(Context context) {

        NotificationManager n = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only the one with id 100.
        n.cancelAll();
        expandedView = new RemoteViews(context.getPackageName(), R.layout.your_custom_notification);
        notification = new NotificationCompat.Builder(context,"M_CH_ID")
                .setSmallIcon(R.drawable.ic_launcher_small)
                .build();

        setListeners(this.expandedView, context);

        // The custom layout is assigned after build(), so it replaces whatever content view the
        // builder produced.
        notification.contentView = expandedView;
        // NO_CLEAR and ONGOING_EVENT keep the notification from being swiped away or removed by a
        // clear-all.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            // The fixed id 100 means posting again updates this one entry instead of adding a
            // second.
            mNotificationManager.notify(100, notification);
        }

    }

    /**
     * Every PendingIntent uses request code 0, but each one stays distinct because intents with
     * different actions are not equal under Intent.filterEquals. FLAG_UPDATE_CURRENT reuses a
     * matching existing PendingIntent and replaces its extras.
     */
    public void setListeners(RemoteViews views, Context context) {
        Intent i = new Intent("amazon");
        Intent j = new Intent("flipkart");
        Intent k = new Intent("paytm");
        Intent n = new Intent("bookmy");
        Intent m = new Intent("myntra");
        Intent o = new Intent("errow_down");


        views.setOnClickPendingIntent(R.id.btnAmazon, PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btnFlipkart, PendingIntent.getBroadcast(context, 0, j, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btnPaytm, PendingIntent.getBroadcast(context, 0, k, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btnBookMS, PendingIntent.getBroadcast(context, 0, n, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btnMyntra, PendingIntent.getBroadcast(context, 0, m, PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btn_down, PendingIntent.getBroadcast(context, 0, o, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Same steps as refreshNotification, but it inflates R.layout.custom_notification; both
     * layouts must contain all six button ids that setListeners binds.
     */
    public void DefaultNotification(Context context) {

        NotificationManager n = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        n.cancelAll();
        expandedView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        notification = new NotificationCompat.Builder(context,"M_CH_ID")
                .setSmallIcon(R.drawable.ic_launcher_small)
                .build();

        setListeners(this.expandedView, context);

        notification.contentView = expandedView;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.notify(100, notification);
        }
    }

}
