/*
 * Displays a grid of photos described by a JSON array read through DrawerController from the
 * configured file, and opens a full-screen viewer when a cell is tapped. The file name comes from
 * the constructor or setFile and must be set before onActivityCreated runs. onActivityCreated
 * parses every element into a Photo, binds PhotoAdapter over that list in setupUI, and then
 * installs the click listener. Grid positions map straight to photoList indexes because the
 * adapter wraps that same list.
 */
package com.zenritia.app.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.activity.FullScreenViewActivity;
import com.zenritia.app.adapter.PhotoAdapter;
import com.zenritia.app.model.Photo;
import com.zenritia.app.controller.DrawerController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PhotoFragment extends Fragment {
	private static final String TAG = "HomeFragment.java";
	GridView gridView;
	PhotoAdapter homeAdapter;
	ProgressDialog pDialog; 
	String myjsonstring;
	ArrayList<Photo> photoList;
	private boolean isContinue = true;
	private String file = null;
	private int currentPosition;
	
	/**
	 * With no file, as when the system recreates this fragment, the grid stays empty.
	 */
	public PhotoFragment(){}

	public PhotoFragment(String file){
	    this.file = file;
	}
	
	/**
	 * Only takes effect if called before onActivityCreated; the list is not reloaded afterwards.
	 */
	public void setFile(String file){
	    this.file = file;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.home_activity, container, false);
		return rootView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The grid is found through the activity rather than the inflated root, which works
		// because onActivityCreated runs after onCreateView has attached the layout.
		gridView = (GridView) getActivity().findViewById(R.id.gridVideo);
		photoList = new ArrayList<Photo>();
		
		// Every element must carry photoId, url, size and thumb strings; a missing key or
		// malformed text throws JSONException, which is rethrown unchecked and stops the screen
		// from being built.
		if (file != null) try {
            String jsonString = DrawerController.getConfigJsonString(getActivity(),
                    file);
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Photo photo = new Photo();
                photo.setId(jsonObject.getString("photoId"));
                photo.setImgUrl(jsonObject.getString("url"));
                photo.setSize(jsonObject.getString("size"));
                photo.setThumbUrl(jsonObject.getString("thumb"));
                photoList.add(photo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
		
		// Runs after parsing so the adapter sees the filled list; with no file it binds an empty
		// grid.
		setupUI();
		
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 
           @Override
           public void onItemClick(AdapterView<?> parent, View view,
                   int position, long id) {
        	   currentPosition = position;
               // On selecting grid view image
               // launching full screen activity
               Intent i = new Intent(getActivity().getApplicationContext(), FullScreenViewActivity.class);
               // CLEAR_TOP closes any activities above an existing FullScreenViewActivity in the
               // task instead of stacking a new one on top.
               i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			   i.putExtra("file", file);
			   i.putExtra("position", currentPosition); // imageposition i.e. clicked on which image
			   // The position indexes photoList directly, so tapping the third cell sends the id
			   // of photoList.get(2).
			   i.putExtra("catId", photoList.get(position).getId());
               startActivity(i);
           }
       });
		

	}
	@Override
	public void onDestroy() {
		gridView.setAdapter(homeAdapter);
		super.onDestroy();
	}
	
	private void setupUI() {
		homeAdapter = new PhotoAdapter(getActivity(), R.layout.photo_item, photoList);
		gridView.setAdapter(homeAdapter);
	}

}
