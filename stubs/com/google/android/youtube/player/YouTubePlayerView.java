// Stand-in for the YouTube Android Player API, which no registry here serves: a plain View whose
// player plays no media (its duration is 0) but keeps its video, position and play state and calls
// its listeners as a player does.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Hands the listener a player on the main thread after this call returns; an empty key fails.
	 */
	@Override
	public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				// Any non-empty key succeeds here; the real player checks the key with the YouTube
				// service.
				if (developerKey == null || developerKey.length() == 0) {
					listener.onInitializationFailure(YouTubePlayerView.this,
							YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
				} else {
					listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
				}
			}
		});
	}

	private static class Player implements YouTubePlayer {
		private PlaybackEventListener playbackListener;
		private PlayerStateChangeListener stateListener;
		private boolean playing;
		private int positionMillis;

		@Override
		public void cueVideo(String videoId) {
			playing = false;
			positionMillis = 0;
			if (stateListener != null) {
				stateListener.onLoading();
				stateListener.onLoaded(videoId);
			}
		}

		@Override
		public void play() {
			if (!playing) {
				playing = true;
				if (playbackListener != null) {
					playbackListener.onPlaying();
				}
			}
		}

		@Override
		public void seekToMillis(int milliSeconds) {
			positionMillis = milliSeconds;
			if (playbackListener != null) {
				playbackListener.onSeekTo(milliSeconds);
			}
		}

		@Override
		public int getCurrentTimeMillis() {
			return positionMillis;
		}

		@Override
		public int getDurationMillis() {
			return 0;
		}

		@Override
		public void setPlaybackEventListener(PlaybackEventListener listener) {
			playbackListener = listener;
		}

		@Override
		public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
			stateListener = listener;
		}

		/**
		 * The listener is dropped, so no fullscreen callback ever fires, unlike the library.
		 */
		@Override
		public void setOnFullscreenListener(OnFullscreenListener listener) {
		}

		@Override
		public void addFullscreenControlFlag(int controlFlag) {
		}
	}
}
