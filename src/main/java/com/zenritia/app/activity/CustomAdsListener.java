/*
 * Single-method callback type; AdsLayout holds one through setAdsListener.
 */
package com.zenritia.app.activity;

public interface CustomAdsListener {
	public void onShowAds();
}
