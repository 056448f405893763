/*
 * Stores and reads one boolean flag, under the key isNotification, in a private SharedPreferences
 * file. It reads false until first saved.
 */
package net.gartezo.shoppingapps;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {

	private static final String AUTHENTICATION_SHAREDPREFERENCE = "NOTIFICATION_STATUS_AUTHENTICATION";
	
	public static void saveIsNotificationShown(Context context, Boolean isNotification) {
		SharedPreferences mPreferences = context.getSharedPreferences(AUTHENTICATION_SHAREDPREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putBoolean("isNotification", isNotification);
		// commit writes synchronously, so a following getIsNotification sees the new value. A null
		// isNotification throws when putBoolean unboxes it.
		mEditor.commit();
	}
	
	public static Boolean getIsNotification(Context context) {
		SharedPreferences mPreferences = context.getSharedPreferences(AUTHENTICATION_SHAREDPREFERENCE, Context.MODE_PRIVATE);
		return mPreferences.getBoolean("isNotification",false);
	}                                          
}
