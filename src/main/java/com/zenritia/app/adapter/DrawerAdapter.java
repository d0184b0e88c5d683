/*
 * Shows the navigation drawer's category list. Each row has a title and an icon that is loaded
 * lazily. The list comes from DrawerController when the adapter is built.
 */
package com.zenritia.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.controller.DrawerController;
import com.zenritia.app.lazyload.ImageLoader;
import com.zenritia.app.model.Category;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {
	private String TAG = "DrawerAdapter.java";
	Context mContext;
	ImageLoader imageLoader;
	private ArrayList<Category> drawerList;
	LinearLayout linearLayout;
	public DrawerAdapter(Context context,int textViewResourceId){
	
		this.mContext=context;
		// The list is DrawerController's static cache, so every adapter shares the same list
		// object as getDrawerTitleByPosition.
		this.drawerList = new DrawerController(mContext).getAllDrawerItems();
		// The loader gets the application context, so it does not keep the passed context.
		imageLoader = new ImageLoader(context.getApplicationContext());
	
	}
	
	@Override
	public int getCount() {
		int count = 0;
		// A null list gives a count of zero, so the drawer shows as empty rather than failing.
		if (this.drawerList == null) {
			Log.i(TAG, "drawerList=null");
		} else {
			count = this.drawerList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return this.drawerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater	inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row view is inflated on every call, and whatever is in convertView is ignored.
		View view = inflater.inflate(R.layout.drawer_item, null);
		TextView txtTitle = (TextView) view.findViewById(R.id.txtCategoryTitle);
		ImageView imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
		txtTitle.setText(this.drawerList.get(position).getName());
		imageLoader.DisplayImage(this.drawerList.get(position).getImgUrl(), imgIcon);
		return view;
	}
}
