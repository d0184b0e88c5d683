package com.zenritia.app.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.activity.HomeActivity;
import com.zenritia.app.activity.style.Style;
import com.zenritia.app.adapter.VideoAdapter;
import com.zenritia.app.lazyload.ImageLoader;
import com.zenritia.app.model.Video;
import com.zenritia.app.controller.DrawerController;
import com.zenritia.app.view.VideoItemView;
import com.welsara.nativelib.db.VideoData;
import com.keyes.youtube.OpenYouTubePlayerActivity;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragment extends Fragment {
	private static final String TAG = "HomeFragment.java";
	GridView gridVideo = null;
	VideoItemView hotVideoView = null;
	VideoAdapter homeAdapter = null;
	List<Video> videos = null;
	Video hotVideo = null;
	JSONArray jsonArray;
	private String file = null;
	/**
	 * Counts taps since the offer wall last appeared; every listener this class installs shares
	 * it, and it resets to zero when the wall is shown.
	 */
	private int countItemClicked = 0;
	
	private HomeActivity activity = null;

	public VideoFragment(){}

	public VideoFragment(String file, HomeActivity activity){
		this.file = file;
		this.activity = activity;
	}

	public VideoFragment(String cateId,String file, HomeActivity activity){
		this.file = file;
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = null;

		// The layout resource comes from the activity's Style; the fallback layout is used when
		// the fragment was created without an activity.
		if (activity != null) {
			Style style = activity.getStyle();
			rootView = inflater.inflate(style.getResIdHomeActivity(), container, false);
		} else {
			rootView = inflater.inflate(R.layout.home_activity, container, false);
		}
		return rootView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gridVideo = (GridView) getActivity().findViewById(R.id.gridVideo);
		videos = new ArrayList<Video>();
		if (file != null) {
			try {
				String jsonString = DrawerController.getConfigJsonString(getActivity(),
						file);
				JSONArray jsonArray = new JSONArray(jsonString);
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each element needs video_id, name and duration strings; a missing key throws
					// JSONException, which is rethrown unchecked.
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					Video item = new Video();
					item.setId(jsonObject.getString("video_id"));
					item.setTitle(jsonObject.getString("name"));
					item.setDuration(jsonObject.getString("duration"));
					videos.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
		
		gridVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Every few clicks the offer wall is shown first; the video opens once it is closed
				countItemClicked++;
				final int time =  getNumberShowOfferWall();
				// With the threshold of 8, taps one to seven open their video directly, and the
				// eighth resets the counter, shows the wall and defers the video to adHidden. A
				// threshold of zero or less disables the wall. Without an activity, the eighth tap
				// only resets the counter.
				if(time > 0 && countItemClicked >= time) {
					countItemClicked = 0;
					if (activity != null) {
						activity.showOfferWall(new AdDisplayListener() {
							
							@Override
							public void adHidden(Ad arg0) {
								// position is final, so the tapped item is still known when the
								// wall closes.
								itemClicked(position, false);
							}
							
							@Override
							public void adDisplayed(Ad ad) {}
							
							@Override
							public void adClicked(Ad ad) {
								
							}
						});	
					}
				} else {
					itemClicked(position, false);
				}
				
			}
		});
		
		setupUI();

	}

	public class LoadData extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(activity, "Loading", "Please waiting...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			if (file != null) {
				try {
					String jsonString = DrawerController.getConfigJsonString(getActivity(),
							file);
					// Unlike onActivityCreated, the array is kept in the jsonArray field, and
					// items are appended to the existing videos list rather than replacing it.
					jsonArray = new JSONArray(jsonString);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						Video item = new Video();
						item.setId(jsonObject.getString("video_id"));
						item.setTitle(jsonObject.getString("name"));
						item.setDuration(jsonObject.getString("duration"));
						videos.add(item);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}
			}
			
			gridVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
					countItemClicked++;
					final int time =  getNumberShowOfferWall();
					if(time > 0 && countItemClicked >= time) {
						countItemClicked = 0;
						if (activity != null) {
							activity.showOfferWall(new AdDisplayListener() {
								
								@Override
								public void adHidden(Ad arg0) {
									itemClicked(position, false);
								}
								
								@Override
								public void adDisplayed(Ad ad) {}
								
								@Override
								public void adClicked(Ad ad) {
									
								}
							});	
						}
					} else {
						itemClicked(position, false);
					}
					
				}
			});
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The grid's adapter is set here, on the main thread, which alone may touch the views.
			setupUI();
			// The dialog is dismissed only after setupUI, so the spinner also covers the binding
			// step.
			progressDialog.dismiss();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void setupUI() {
		if (activity != null) {
			Style style = activity.getStyle();
			// The adapter wraps the videos list itself, so a grid position is also an index into
			// videos for itemClicked.
			homeAdapter = new VideoAdapter(activity, style.getResIdHomeItem(), videos);
			gridVideo.setAdapter(homeAdapter);
			hotVideoView = (VideoItemView)activity.findViewById(R.id.hotVideo);
		}

		// hotVideoView is only assigned in the block above, so this branch runs only when activity
		// is set, and only when there is a video to show.
		if (hotVideoView != null && !videos.isEmpty()) {
			ImageLoader imageLoader = new ImageLoader(activity.getApplicationContext());
			hotVideo = getRandomVideo();

			// Html.fromHtml decodes HTML entities in the stored thumbnail URL, such as &amp; into
			// &, before the loader fetches it.
			imageLoader.DisplayImage(Html.fromHtml(hotVideo.getLargeThumbUrl()).toString(), hotVideoView.getThumbnailView());
			hotVideoView.getTitleView().setText(hotVideo.getTitle());
			hotVideoView.getDurationView().setText(hotVideo.getDuration());
		}
	}

	/**
	 * Sets the number of taps between offer walls; returning zero or less turns the wall off under
	 * the check in the click listeners.
	 */
	public int getNumberShowOfferWall() {
		return 8;
	}
	
	/**
	 * Does nothing until setupUI has picked hotVideo; playback always starts at seek position
	 * zero.
	 */
	public void hotVideoClicked(View view) {
		if (hotVideo != null) {
			VideoData videoData = new VideoData();
			videoData.videoId = hotVideo.getId();
			videoData.lastSeek=0;
			openVideo(videoData);
		}
	}

	private void itemClicked(int position, boolean resetSeek) {
		VideoData videoData = new VideoData();
		// Looks up the id by grid position and always starts playback from seek zero.
		videoData.videoId = videos.get(position).getId();
		videoData.lastSeek=0;
		openVideo(videoData);
	}

	private void openVideo(VideoData videoData) {
		// open the video
		Intent lVideoIntent = new Intent(null, Uri.parse("ytv://"+ videoData.videoId), activity, OpenYouTubePlayerActivity.class );
		startActivity(lVideoIntent);
	}

	public Video getRandomVideo() {
		if (videos == null)
			return null;
		Random rand = new Random();
		// nextInt needs a positive bound, so an empty list throws IllegalArgumentException;
		// setupUI checks isEmpty before calling.
		int n = rand.nextInt(videos.size());
		return videos.get(n);
	}

}
