// Stand-in for the StartApp ad SDK, which no registry here serves: no ad is fetched or shown.
// showAd(listener) reports the ad displayed and then hidden at once, so the caller's flow goes on.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd extends Ad {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	/**
	 * Shows no splash screen, unlike the SDK.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
	}

	public void showAd(AdDisplayListener listener) {
		listener.adDisplayed(this);
		listener.adHidden(this);
	}

	public void showAd() {
	}

	public void loadAd() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	/**
	 * Shows no exit ad here, unlike the SDK.
	 */
	public void onBackPressed() {
	}
}
