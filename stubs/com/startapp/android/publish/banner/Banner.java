// Stand-in for the StartApp ad SDK, which no registry here serves: the banner is a plain View,
// shown by showBanner, that holds no ad.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {

	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showBanner() {
		setVisibility(VISIBLE);
	}
}
