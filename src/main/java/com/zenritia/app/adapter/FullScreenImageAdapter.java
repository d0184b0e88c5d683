/*
 * Pager adapter for the full-screen photo viewer. Each page is a new ImageView, fit to center,
 * whose image the ImageLoader fetches from the photo's imgUrl. The page object is the view itself,
 * so isViewFromObject compares by identity and destroyItem removes the view it was given.
 */
package com.zenritia.app.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenritia.app.lazyload.ImageLoader;
import com.zenritia.app.model.Photo;

import java.util.ArrayList;

/**
 * One page a photo, showing its full image.
 */
public class FullScreenImageAdapter extends PagerAdapter {
	private Activity activity;
	private ArrayList<Photo> photoList;
	private ImageLoader imageLoader;

	public FullScreenImageAdapter(Activity activity, ArrayList<Photo> photoList) {
		this.activity = activity;
		this.photoList = photoList;
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		return photoList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imgDisplay = new ImageView(activity);
		imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The loader shows its placeholder at once and sets the bitmap later on the main thread,
		// unless the view has since been asked for another url.
		imageLoader.DisplayImage(photoList.get(position).getImgUrl(), imgDisplay);
		container.addView(imgDisplay);
		return imgDisplay;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
