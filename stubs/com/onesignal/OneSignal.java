// Stand-in for the OneSignal push SDK, which no registry here serves: no push service is reached;
// init only logs the registration it would start.
package com.onesignal;

import android.app.Activity;
import android.util.Log;

public class OneSignal {

	public static void init(Activity activity, String appId) {
		Log.i("OneSignal", "push registration for " + activity.getPackageName() + " with app id " + appId);
	}
}
