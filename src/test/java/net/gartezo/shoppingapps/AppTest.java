/*
 * Robolectric test of app start-up. It checks the Remote Config defaults that MainActivity's
 * forced-update check reads, then how the app handles an opened OneSignal push.
 */
package net.gartezo.shoppingapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OneSignal;

import net.gartezo.shoppingapps.DashBoard.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startSetsRemoteConfigDefaultsAndOpensPushActions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // With these defaults checkForceUpdate shows no dialog: required is false, and the current
        // version already equals the installed one.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                config.getString("force_update_current_version"));
        assertFalse(config.getBoolean("force_update_required"));
        assertEquals("https://play.google.com/store/apps/details?id=net.gartezo.shoppingapps",
                config.getString("force_update_store_url"));

        // A push carrying an "action" starts MainActivity with that action in a fresh task. The
        // flags are compared whole, so NEW_TASK plus CLEAR_TASK must be the only flags set.
        OneSignal.openNotification(new JSONObject().put("action", "net.gartezo.shoppingapps.OFFERS"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("net.gartezo.shoppingapps.OFFERS", started.getAction());
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());

        // A push without an "action" key starts nothing.
        OneSignal.openNotification(new JSONObject().put("title", "no action"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
