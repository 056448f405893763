/*
 * Sets up process-wide services when the application starts. It registers remote-config defaults
 * built from the installed version name and starts a fetch whose values are activated only if it
 * succeeds, so the defaults stay in effect until then. It also initialises OneSignal with a
 * handler that turns a tapped push notification's "action" extra into an Intent that opens
 * MainActivity.
 */
package net.gartezo.shoppingapps;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import net.gartezo.shoppingapps.DashBoard.MainActivity;

import org.json.JSONException;

public class App extends Application {

    private static final String TAG = App.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("call","yes");

        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // "2.1" survives only if the package lookup below throws; otherwise the installed version
        // name replaces it.
        String versionName = "2.1";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> defaultValue = new HashMap<>();
        defaultValue.put("force_update_required", false);
        // Until a fetch succeeds, the current-version key equals the version name installed on
        // this device.
        defaultValue.put("force_update_current_version", versionName);
        defaultValue.put("force_update_store_url", "https://play.google.com/store/apps/details?id=net.gartezo.shoppingapps");

        firebaseRemoteConfig.setDefaults(defaultValue);
        // fetch(1) allows cached values to be at most one second old, so nearly every start asks
        // the server again.
        firebaseRemoteConfig.fetch(1).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "remote config is fetched.");
                    // activateFetched makes the fetched values visible to getters; a failed fetch
                    // leaves the defaults above active.
                    firebaseRemoteConfig.activateFetched();
                }
            }
        });


        OneSignal.startInit(this).setNotificationOpenedHandler(new ExampleNotificationOpenedHandler(this)).init();
    }

   /**
    * Receives taps on OneSignal notifications, using the application passed in as the context that
    * starts the activity.
    */
   private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        Context context;

        ExampleNotificationOpenedHandler(Context context) {
            this.context = context;
        }

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            try {
                // getString throws JSONException when the payload has no "action" key; the catch
                // below logs it and nothing opens.
                String action = result.notification.payload.additionalData.getString("action");
                Log.d("action",action);
                Intent intent=new Intent(action);
                // NEW_TASK is needed because an application context is not an activity, and
                // CLEAR_TASK makes MainActivity the only activity in its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // setClass targets MainActivity explicitly while the payload string stays as the
                // intent's action, so MainActivity can read it with getAction.
                intent.setClass(context, MainActivity.class);
                context.startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
