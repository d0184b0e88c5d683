/*
 * Shows one page from the app's assets in a WebView created on each onCreateView.
 */
package com.zenritia.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenritia.app.activity.HomeActivity;

/**
 * Shows an HTML page of the app's assets, named by the category's file.
 */
public class HtmlFragment extends Fragment {
	private String file = null;

	/**
	 * With no file, as when the system recreates this fragment, no page is named.
	 */
	public HtmlFragment() {}

	/**
	 * The activity argument is not kept; only file is used.
	 */
	public HtmlFragment(String file, HomeActivity activity) {
		this.file = file;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		webView.loadUrl("file:///android_asset/" + file);
		return webView;
	}
}
