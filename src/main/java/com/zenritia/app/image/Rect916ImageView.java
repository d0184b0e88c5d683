/*
 * Keeps the width the parent measured and derives the height from it.
 */
package com.zenritia.app.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height is 9/16 of its width, the shape of a video frame.
 */
public class Rect916ImageView extends ImageView {

	public Rect916ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Integer math rounds down: a 320 px width gives 320 * 9 / 16 = 180 px; the height spec is
		// ignored.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 9 / 16);
	}
}
