package com.welsara.nativelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;

import valtanex.videogiaitri.cliphay.R;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.ErrorReason;
import com.google.android.youtube.player.YouTubePlayer.OnFullscreenListener;
import com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;
import com.welsara.nativelib.db.VideoData;
import com.welsara.nativelib.db.VideoDataSource;

/**
 * Plays the video of one VideoData, tracks its resume position and duration, and on exit saves it
 * to the database and reports it back.
 */
public class YoutubePlayerAcitivity extends YouTubeFailureRecoveryActivity implements OnFullscreenListener{
	public static final String EXTRAS_VIDEO_DATA = "com.welsara.youbox.VIDEO_DATA";
	public static final String ACTION_UPDATE_VIDEO_DATA = "com.welsara.youbox.UPDATE_VIDEO_DATA";
	public static final String ACTION_RELOAD_DATA = "com.welsara.youbox.RELOAD_DATA";
	public static final String EXTRA_MAIN_CLASS_NAME = "com.welsara.nativelib.MAIN_CLASS_NAME";

	private YouTubePlayerView playerView;
	private YouTubePlayer player;
	private VideoData mVideoData;
	private String className;
	private boolean openFromYoutubeApp = false;
	private final PlayerStateChangeListener mPlayerStateChangeListener
    = new PlayerStateChangeListener() {

        @Override
        public void onLoading() {
            // Called when the player is loading a video
            // At this point, it's not ready to accept commands affecting playback such as play() or pause()
        }

        @Override
        public void onLoaded(String videoId) {
            // Called when a video is done loading.
            // Playback methods such as play(), pause() or seekToMillis(int) will only works in this state.
        	if(player != null){
        		// Playback starts as soon as the cued video has loaded, since cueVideo alone does
        		// not start it.
        		player.play();
    			if(mVideoData != null){
    				// Duration is known only after loading; it is stored in milliseconds.
    				mVideoData.duration = player.getDurationMillis();
    			}
    		}
        }

        @Override
        public void onAdStarted() {
            // Called when playback of an advertisement starts.
        }

        @Override
        public void onVideoStarted() {
            // Called when playback of the video starts.
        }

        // Reaching the end takes the same exit path as Back, so the position and duration get
        // saved.
        @Override
        public void onVideoEnded() {
            // Called when the video reaches its end.
        	onBackPressed();

        }

        @Override
        public void onError(ErrorReason reason) {
            // Called when an error occurs.
        }
    };
	
    
    private final PlaybackEventListener mPlaybackListener = new PlaybackEventListener() {
				// Tell a fresh start apart from a resume after a pause, buffering or a seek, so the
				// saved position is applied only on a fresh start.
				private boolean isPaused ;
				private boolean isStarted ;
				
        @Override
        public void onPlaying() {
            // Called when playback starts, either due to user action or call to play().
        	// Resume from the saved position only on a fresh start
        	if(!isPaused && !isStarted){
        		if(mVideoData != null){
        			// lastSeek is a long in milliseconds; the int cast holds up to 2,147,483,647
        			// ms, about 24.8 days.
        			player.seekToMillis((int)mVideoData.lastSeek);
        		}
        	}
        	isPaused = false;
        	isStarted = true;
		}

		@Override
		public void onPaused() {
			// Called when playback is paused, either due to user action or call to pause().
			isPaused = true;
		}

		@Override
		public void onStopped() {
			// Called when playback stops for a reason other than being paused.
			
			if(player != null && mVideoData != null){
				// Saves the position when playback stops so the next start resumes there.
				mVideoData.lastSeek = player.getCurrentTimeMillis();
			}
		}

		@Override
		public void onBuffering(boolean arg0) {
			// Called when buffering starts or ends.
		}

		// Every seek, including the one issued from onPlaying, updates lastSeek; mVideoData must
		// be non-null here.
		@Override
		public void onSeekTo(int position) {
            // Called when a jump in playback position occurs, either
            // due to user scrubbing or call to seekToMillis(int)
			mVideoData.lastSeek = position;
        }
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Name of the activity to return to on exit; it must be a fully qualified class name for
		// Class.forName.
		className = getIntent().getStringExtra(YoutubePlayerAcitivity.EXTRA_MAIN_CLASS_NAME);
		
		setContentView(R.layout.youtube_player_activity);
		playerView = (YouTubePlayerView) findViewById(R.id.player);
		
		// Null if the intent lacks the extra; the player listeners check for that before use.
		mVideoData = (VideoData)getIntent().getSerializableExtra(EXTRAS_VIDEO_DATA);
	    // Initialization is asynchronous; the player arrives later in onInitializationSuccess.
	    playerView.initialize(Common.YOUTUBE_KEY, this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// Persists the current position and duration before reporting back; mVideoData must be
		// non-null here.
		VideoDataSource datasource = new VideoDataSource(this);
		datasource.open();
		datasource.updateVideoData(mVideoData);
		datasource.close();
		
		Intent resultIntent = new Intent(ACTION_UPDATE_VIDEO_DATA);
		// Swaps the action so receivers reload the whole list instead of updating one item.
		if(openFromYoutubeApp){
			resultIntent.setAction(ACTION_RELOAD_DATA);
		}
		resultIntent.putExtra(EXTRAS_VIDEO_DATA, mVideoData);
		YoutubePlayerAcitivity.this.setResult(Activity.RESULT_OK, resultIntent);
		
		// The same intent serves as both the activity result and a local broadcast, reaching
		// callers whether or not they used startActivityForResult.
		LocalBroadcastManager.getInstance(YoutubePlayerAcitivity.this).sendBroadcast(resultIntent);

		// Return to the main activity that opened the player
		Class<?> receiver;
		try {
			// If the name cannot be resolved, navigation is skipped but the activity still
			// finishes below.
			receiver = Class.forName(className);
			Intent i = new Intent(this, receiver);
			// CLEAR_TOP with SINGLE_TOP reuses an existing instance of that activity and removes
			// activities above it instead of stacking a new copy.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored) {
		this.player = player;
		
		player.setPlaybackEventListener(mPlaybackListener);
        player.setPlayerStateChangeListener(mPlayerStateChangeListener);
        
		// With the custom layout flag the player leaves layout changes on fullscreen to this
		// activity.
		player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        player.setOnFullscreenListener(this);
        
        // On restore the player keeps its current video, so cueing again would reload it from the
        // start.
        if (!wasRestored && mVideoData != null && mVideoData.videoId != null) {
            player.cueVideo(mVideoData.videoId);
        }
	}

	@Override
	protected Provider getYouTubePlayerProvider() {
		return playerView;
	}

	@Override
	public void onFullscreen(boolean isFullscreen) {
	}
}
