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

/**
 * Shows each Photo's thumbnail inside the row layout passed as resource.
 */
public class PhotoAdapter extends ArrayAdapter<Photo> {
	Activity activity;
	private int row;
	List<Photo> categories;
	LayoutInflater inflater;
	Photo objBean;
    ImageLoader imageLoader;

	public PhotoAdapter(Activity act, int resouce, List<Photo> arrayList) {
		super(act, resouce, arrayList);
		activity = act;
		row = resouce;
		categories = arrayList;
        imageLoader = new ImageLoader(act.getApplicationContext());
	}
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell photos apart.
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as is; the row layout is inflated only for new rows.
		if (view == null) {
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
		}
		// A null list or a position past the end leaves the row untouched, so a recycled row keeps
		// its previous image.
		if (categories == null || (position + 1 > categories.size())) { // if no
																		// data
		} else {
			objBean = categories.get(position);
			SquareImageView imgViewTypro = (SquareImageView) view.findViewById(R.id.imgProduct);
			// Html.fromHtml turns entities in the stored URL, such as &amp;, back into plain
			// characters before loading.
			imageLoader.DisplayImage(Html.fromHtml(objBean.getThumbUrl()).toString(),
                    imgViewTypro);
			

		}
		return view;
	}
}
