/*
 * Shows a swipeable full-screen list of photos. The photo list comes from a JSON file named in the
 * intent, read through DrawerController.getConfigJsonString and turned into Photo objects for
 * FullScreenImageAdapter in a ViewPager. The save, wallpaper and share buttons all go through
 * saveBitmapToSDCard. That method takes the page currently shown, gets its bitmap from ImageLoader
 * by image URL, and writes it under the public Pictures directory.
 */
package com.zenritia.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.adapter.FullScreenImageAdapter;
import com.zenritia.app.lazyload.ImageLoader;
import com.zenritia.app.model.Photo;
import com.zenritia.app.util.ImageActionHelper;
import com.zenritia.app.controller.DrawerController;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class FullScreenViewActivity extends Activity {
	private FullScreenImageAdapter adapter;
	private ViewPager viewPager;
	public ImageLoader imageLoader ;
	private final String TAG = "FullScreenViewActivity.java";
	ArrayList<Photo> photoList;
	private int position;
	int catId;
	String json;
	/**
	 * Reads catId (default -1), the file name and the start position (default 0) from the intent.
	 * It builds the photo list before setupUI, because the adapter receives that list.
	 */
	@SuppressLint("NewApi")

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 setContentView(R.layout.activity_fullscreen_view);
		 ImageButton btSave = (ImageButton)findViewById(R.id.btSave);
		 ImageButton btSetWallpaper = (ImageButton)findViewById(R.id.btSetWallpaper);
		 ImageButton btShareImage = (ImageButton)findViewById(R.id.btShareImage);
		 viewPager = (ViewPager) findViewById(R.id.pager);
		 imageLoader = new ImageLoader(getApplicationContext());
		 photoList = new ArrayList<Photo>();
		 Intent  i = getIntent();
		 if(i!=null){
			 catId = i.getIntExtra("catId", -1);
			 json = i.getStringExtra("file");
			 position = i.getIntExtra("position", 0);
			 try {
					// Each element must have the keys photoId, url, size and thumb. A missing key
					// or malformed JSON is rethrown as a RuntimeException, so onCreate fails
					// instead of showing an empty pager.
					JSONArray arr = new JSONArray(DrawerController.getConfigJsonString(this,json));
					for(int k = 0;k<arr.length();k++){
						JSONObject child = arr.getJSONObject(k);
						Photo photo = new Photo();
						photo.setId(child.getString("photoId"));
						photo.setImgUrl(child.getString("url"));
						photo.setSize(child.getString("size"));
						photo.setThumbUrl(child.getString("thumb"));
						photoList.add(photo);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}
			 setupUI();
		 }
		 // The buttons are wired whether or not the intent branch ran.
		 btSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				saveBitmapToSDCard(true);
				
			}
		});
		 btSetWallpaper.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					saveBitmapToWallpaper();
					
				}
		});
		 
		 btShareImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					shareImage();
					
				}
		});
		 
		
	}
	
	@Override
	public void onDestroy() {
		viewPager.setAdapter(adapter);
		super.onDestroy();
	}
	/***
	 * Setup UI
	 */
	private void setupUI() {
		adapter = new FullScreenImageAdapter(this,photoList);
		viewPager.setAdapter(adapter);
		// ViewPager clamps the index into the adapter's range, so an out-of-range position lands
		// on the first or last page.
		viewPager.setCurrentItem(position);
		
	}

	@Override
	public void onBackPressed() {
		// Calls finish directly, closing this screen on back.
		finish();
	}
	private void shareImage(){
		try {
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			// Saves without a toast and shares the written file. If no file exists at that path
			// afterwards, a share-failure toast is shown instead.
			String filePath =saveBitmapToSDCard(false);
			Uri photoUri = filePath == null ? Uri.EMPTY : Uri.fromFile(new File(filePath));
			File fileCheck = new File(photoUri.getPath());
			Log.d("file path: " + fileCheck.getPath(), TAG);
			if (!fileCheck.exists()) {
				Toast.makeText(getApplicationContext(), R.string.msg_share_image_fail, Toast.LENGTH_SHORT).show();
			} else {
				sharingIntent.setData(photoUri);
				sharingIntent.setType("image/jpeg");
				sharingIntent.putExtra(Intent.EXTRA_STREAM,photoUri);
				startActivity(Intent.createChooser(sharingIntent,"Share Via"));
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}
	private String saveBitmapToSDCard(boolean showToast) {
		try {
			// The file name comes from the photo id: id "42" is written to <Pictures>/42.jpg, so
			// saving the same photo again targets the same path.
			String saveResultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+ "/" + photoList.get(viewPager.getCurrentItem()).getId() +".jpg";
			String urlString =  photoList.get(viewPager.getCurrentItem()) .getImgUrl();
			Bitmap bitmap = imageLoader.getBitmap(urlString);
			// The path is returned only when the helper reports success. A false result or any
			// exception gives null.
			if(ImageActionHelper.saveBitmapToSDcard(this, bitmap, saveResultPath,showToast)){
				return saveResultPath;
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return null;
	}
	/**
	 * Returns true only when both the save and setWallpaper finish without throwing.
	 * OutOfMemoryError is an Error rather than an Exception, so it needs its own catch, which
	 * shows a toast and requests garbage collection.
	 */
	private boolean saveBitmapToWallpaper() {
		boolean result = false;
		try {
			String filePath = saveBitmapToSDCard(false);
			ImageActionHelper.setWallpaper(this, filePath);
			result = true;
		} catch (Exception e1) {
			e1.printStackTrace();
			Toast.makeText(getApplicationContext(), R.string.set_wallpaper_fail, Toast.LENGTH_SHORT).show();
		} catch (OutOfMemoryError oome) {
			Toast.makeText(getApplicationContext(), "Out of memory error", Toast.LENGTH_SHORT).show();
			System.gc();
		}
		return result;
	}
	

}
