/*
 * Base activity that sets up the StartApp SDK in each onCreate and shows its splash once per
 * process. It picks the banner type and a Style from string resources. It forwards pause, resume,
 * save, restore and back events to one StartAppAd instance, and forwards lifecycle events to an
 * AdsLayout found by id adsLayout.
 */
package com.zenritia.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.activity.style.Style;
import com.zenritia.app.activity.style.Style2;
import com.zenritia.app.activity.style.StyleDefault;
import com.zenritia.app.activity.style.StyleOneColumn;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.splash.SplashConfig;

public class BaseAdsActivity extends FragmentActivity {
	public enum TYPE_ADS_BANNER{
		ADMOB,STARTAPP
	};
	TYPE_ADS_BANNER adType = TYPE_ADS_BANNER.ADMOB;
	/**
	 * Static, so it is shared by all instances in the process: after the first activity shows the
	 * splash, later activities skip it until the process restarts.
	 */
	static boolean splashShowed = false;
	private Style style;
	
	/**
	 * Lazily chosen and cached: "default" gives StyleDefault, "1" gives StyleOneColumn, "2" gives
	 * Style2, and any other value falls back to StyleDefault.
	 */
	public Style getStyle() {
		if (style == null) {
			if ("default".equals(getResources().getString(R.string.style))) {
				style = new StyleDefault();
			} else if ("1".equals(getResources().getString(R.string.style))) {
				style = new StyleOneColumn();
			} else if ("2".equals(getResources().getString(R.string.style))) {
				style = new Style2();
			} else {
				style = new StyleDefault();
			}
		}
		return style;
	}
	
	/**
	 * Built from a field initializer, so it exists from construction, before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before showSplash so the splash can use the configured ids.
		StartAppAd.init(this, getString(R.string.startapp_dev_id), getString(R.string.startapp_id));
		if(!splashShowed){
			StartAppAd.showSplash(this, savedInstanceState,
					new SplashConfig()
						.setTheme(SplashConfig.Theme.OCEAN)
						.setLogo(R.drawable.icon_startapp_splash)
				);		
			splashShowed = true;
		}
		// Only the exact value "1" selects ADMOB. Any other value, for example "0", selects
		// STARTAPP.
		if("1".equals(getResources().getString(R.string.ads_banner_type))){
			adType = TYPE_ADS_BANNER.ADMOB;
		}else{
			adType = TYPE_ADS_BANNER.STARTAPP;
		}
	}
	
	protected void onCreatedView(){
		
	}

	/**
	 * Shows the current ad, then loads the next one right away so a later call has an ad ready.
	 */
	public void showOfferWall(AdDisplayListener listener) {
		startAppAd.showAd(listener);
		startAppAd.loadAd();
	}
	
	public void showOfferWall() {
		startAppAd.showAd();
		startAppAd.loadAd();
	}
	
	@Override
	protected void onPause() {
		// Skipped when the content has no view with this id or the view isn't an AdsLayout.
		View adsLayout = findViewById(R.id.adsLayout);
		if(adsLayout != null && adsLayout instanceof AdsLayout){
			((AdsLayout) adsLayout).onPause();
		}
		startAppAd.onPause();
		super.onPause();
	}
	

	@Override
	protected void onResume() {
		View adsLayout = findViewById(R.id.adsLayout);
		if(adsLayout != null && adsLayout instanceof AdsLayout){
			((AdsLayout) adsLayout).onResume();
			((AdsLayout) adsLayout).refreshAd();
		}
		super.onResume();
		startAppAd.onResume();
	}
	
	@Override
	protected void onDestroy() {
		View adsLayout = findViewById(R.id.adsLayout);
		if(adsLayout != null && adsLayout instanceof AdsLayout){
			((AdsLayout) adsLayout).onDestroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		startAppAd.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// StartApp state is restored before super.
		startAppAd.onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
}
