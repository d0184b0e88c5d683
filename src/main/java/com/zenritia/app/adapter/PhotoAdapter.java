/*
 * Shows a grid of photo thumbnails. Each row layout id is supplied by the caller, and the image in
 * each row's imgProduct view is filled by the lazy ImageLoader.
 */
package com.zenritia.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.image.SquareImageView;
import com.zenritia.app.lazyload.ImageLoader;
import com.zenritia.app.model.Photo;

import java.util.List;

public class PhotoAdapter extends ArrayAdapter<Photo> {
	Activity activity;
	private int row;
	List<Photo> photos;
	LayoutInflater inflater;
	/**
	 * Holds only the photo most recently bound in getView, and it is overwritten on each call.
	 */
	Photo photo;
    ImageLoader imageLoader;

	public PhotoAdapter(Activity act, int resource, List<Photo> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		// The layout id is kept so getView can inflate the same row layout that was passed to the
		// superclass.
		row = resource;
		photos = arrayList;
        imageLoader = new ImageLoader(act.getApplicationContext());
	}
	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as it is, and inflation happens only when the list has no spare
		// view.
		if (view == null) {
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
		}
		// If the list is null, or the position is at or past its size (for example position 5 with
		// 5 photos), the view is returned without binding anything, so a recycled row keeps its
		// old image.
		if (photos == null || (position + 1 > photos.size())) { // if no
																		// data
		} else {
			photo = photos.get(position);
			SquareImageView imgThumb = (SquareImageView) view.findViewById(R.id.imgProduct);
			// Html.fromHtml turns entities in the stored URL, such as &amp;, back into plain
			// characters before loading.
			imageLoader.DisplayImage(Html.fromHtml(photo.getThumbUrl()).toString(),
                    imgThumb);
			

		}
		return view;
	}
}
