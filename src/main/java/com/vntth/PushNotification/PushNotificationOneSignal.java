/*
 * Starts OneSignal push registration for the app, reading the OneSignal app id from the string
 * resources through the given Activity.
 */
package com.vntth.PushNotification;

import android.app.Activity;

import valtanex.videogiaitri.cliphay.R;

import com.onesignal.OneSignal;

/**
 * Registers the app for OneSignal push notifications.
 */
public class PushNotificationOneSignal {

	public static void CreatePushNotification(Activity activity) {
		OneSignal.init(activity, activity.getString(R.string.onesignal_app_id));
	}
}
