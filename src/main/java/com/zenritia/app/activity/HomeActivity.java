package com.zenritia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.controller.DrawerController;
import com.zenritia.app.fragment.HtmlFragment;
import com.zenritia.app.fragment.PhotoFragment;
import com.zenritia.app.fragment.VideoFragment;
import com.zenritia.app.model.Category;
import com.zenritia.app.util.DialogUtils;
import com.startapp.android.publish.banner.Banner;
import com.vntth.PushNotification.PushNotificationOneSignal;

public class HomeActivity extends BaseActivity implements
		DialogUtils.OnAlertDialogListener {
	private final String TAG = "HomeActivity.java";

	/**
	 * This is a helper class that implements a factory for creating tab content
	 */
	class TabFactory implements TabHost.TabContentFactory {

		private final Context mContext;

		/**
		 * @param context
		 */
		public TabFactory(Context context) {
			mContext = context;
		}

		/** (non-Javadoc)
		 * @see android.widget.TabHost.TabContentFactory#createTabContent(java.lang.String)
		 */
		public View createTabContent(String tag) {
			// Each tab gets an empty zero-size view; the content shown belongs to the fragment in
			// TabInfo.
			View v = new View(mContext);
			v.setMinimumWidth(0);
			v.setMinimumHeight(0);
			return v;
		}
	}

	/**
	 * A simple container for a tab.
	 */
	private class TabInfo {
		private String tag;
		@SuppressWarnings("rawtypes")
		private Class clss;
		private Bundle args;
		private Fragment fragment;

		TabInfo(String tag, @SuppressWarnings("rawtypes") Class clazz, Bundle args) {
			this.tag = tag;
			this.clss = clazz;
			this.args = args;
		}
	}

	/**
	 * Picks the start-up fragment from the intent's content type, or the first
	 * drawer category when no type is given.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent i = getIntent();
		String json = i.getStringExtra("file");
		String catName = i.getStringExtra("catName");
		String type = i.getStringExtra("type");
		Log.i(TAG, "file=" + json);
		// Falls back to 1.json when no file extra is given.
		if (json == null) {
			json = "1.json";
		}
		
		if (catName != null) {
			getActionBar().setSubtitle(catName);
		}
		// startUpFragment is set before super.onCreate runs. An unknown type leaves it unchanged
		// here.
		if(type == null){
			startUpFragment = getFirstFragment();
		}else if(type.equals("video")){
			startUpFragment = new VideoFragment(json,this);
		} else if (type.equals("html")) {
			startUpFragment = new HtmlFragment(json,this);
		} else if (type.equals("photo")) {
			startUpFragment = new PhotoFragment(json);
		}
		super.onCreate(savedInstanceState);
		setupAdsBanner();
		PushNotificationOneSignal.CreatePushNotification(this);
	}
	@SuppressWarnings("static-access")
	private Fragment getFirstFragment(){
		Fragment fragment = null;
		DrawerController dc = new DrawerController(getApplicationContext());
		// Fills the static CATEGORIES from the drawer items before reading it.
		dc.CATEGORIES = dc.getAllDrawerItems();
		// No categories gives a null fragment.
		if(dc.CATEGORIES == null || dc.CATEGORIES.size() ==0) return fragment;
		Category category = dc.CATEGORIES.get(0);
		String type = category.getContentType();
		String json = category.getFile();
		// Only the video, html and photo types produce a fragment; any other type returns null.
		if(type.equals("video")){
			fragment = new VideoFragment(json,this);
		} else if (type.equals("html")) {
			fragment = new HtmlFragment(json,this);
		} else if (type.equals("photo")) {
			fragment = new PhotoFragment(json);
		}
		return fragment;
	}
	private void setupAdsBanner(){
		
		// For StartApp banners the adsLayout is hidden and the StartApp banner is shown. For AdMob
		// nothing changes here.
		if(adType!= TYPE_ADS_BANNER.ADMOB){
			View view = findViewById(R.id.adsLayout);
			if(view!=null){
				view.setVisibility(View.GONE);
			}
			Banner banner = (Banner)findViewById(R.id.startAppBanner);
			if(banner!=null){
				banner.showBanner();
		    }
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Adds a tab to the TabHost, detaching any fragment already registered
	 * under the tab's tag.
	 * 
	 * @param activity
	 *            The parent activity
	 * @param tabHost
	 *            The TabHost that will contain the tab.
	 * @param tabSpec
	 * @param tabInfo
	 */
	private static void addTab(HomeActivity activity, TabHost tabHost,
			TabHost.TabSpec tabSpec, TabInfo tabInfo) {
		// Attach a Tab view factory to the spec
		tabSpec.setContent(activity.new TabFactory(activity));
		String tag = tabSpec.getTag();

		// Check to see if we already have a fragment for this tab, probably
		// from a previously saved state. If so, deactivate it, because our
		// initial state is that a tab isn't shown.
		tabInfo.fragment = activity.getSupportFragmentManager()
				.findFragmentByTag(tag);
		// The detach is committed and executed at once so the tab starts unshown before addTab.
		if (tabInfo.fragment != null && !tabInfo.fragment.isDetached()) {
			FragmentTransaction ft = activity.getSupportFragmentManager()
					.beginTransaction();
			ft.detach(tabInfo.fragment);
			ft.commit();
			activity.getSupportFragmentManager().executePendingTransactions();
		}

		tabHost.addTab(tabSpec);
	}

	/** (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {

		// Back asks for confirmation first; only the positive button finishes the activity.
		DialogUtils.showAlertDialog(this, getResources().getString(R.string.exit_app),
				getResources().getString(R.string.exit_message2), this);
	}

	/** (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}

	/** (non-Javadoc)
	 * @see com.zenritia.app.util.DialogUtils.OnAlertDialogListener#setPositiveButton()
	 */
	@Override
	public void setPositiveButton() {
		finish();
	}

	/** (non-Javadoc)
	 * @see com.zenritia.app.util.DialogUtils.OnAlertDialogListener#setNegativeButton()
	 */
	@Override
	public void setNegativeButton() {

	}
	
	/**
	 * Casts startUpFragment to VideoFragment; any other fragment type throws ClassCastException.
	 */
	public void hotVideoClicked(  View view )
	{
		( (VideoFragment) startUpFragment ).hotVideoClicked( view );
	}
}
