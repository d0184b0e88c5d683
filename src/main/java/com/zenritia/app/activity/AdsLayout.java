/*
 * A LinearLayout that inflates the ad view layout into itself and gives that layout's close button
 * the job of removing every child view. The lifecycle hooks onCreatedView, onResume, onPause and
 * onDestroy have empty bodies, and refreshAd only logs. BaseAdsActivity calls these hooks when its
 * view with id adsLayout is this type.
 */
package com.zenritia.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import valtanex.videogiaitri.cliphay.R;

import com.welsara.log.Log;

public class AdsLayout extends LinearLayout {
	private ImageButton mButtonCloseAd;
	private CustomAdsListener mAdsListener;
	/**
	 * Guards init so the inflate-and-add step runs at most once per instance, even if init is
	 * reached again.
	 */
	private boolean mCallInit = false;
	public void setAdsListener(CustomAdsListener listener) {
		mAdsListener = listener;
	}

	@SuppressLint("NewApi")
	public AdsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public AdsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AdsLayout(Context context) {
		super(context);
		init();
	}

	public void onCreatedView() {

	}
	public void onResume(){
		
	}
	public void onPause(){
		
	}
	public void onDestroy(){
		
	}
	/**
	 * BaseAdsActivity.onResume calls this right after onResume, so each resume writes one log
	 * line.
	 */
	public void refreshAd(){
		Log.i("refresh ad..");
	}
	
	private void init() {
		if(mCallInit) return;
		mCallInit = true;
		// The layout is inflated with a null root, so it is detached here and is attached below
		// with full width and wrapped height.
		View view = inflate(getContext(), R.layout.adview_layout, null);
		mButtonCloseAd = (ImageButton) view.findViewById(R.id.buttonCloseAd);
		mButtonCloseAd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The listener is cleared and then every child is removed, which leaves this
				// layout empty while it stays in its parent.
				mButtonCloseAd.setOnClickListener(null);
				removeAllViews();
			}
		});
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(view, params);
	}
}
