// Stand-in for the YouTube Android Player API, which no registry here serves: the player's calls
// and listeners as the app uses them.
package com.google.android.youtube.player;

/**
 * Declares only the calls the app uses; the real interface also has loadVideo, pause, release and
 * more.
 */
public interface YouTubePlayer {
	int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8;

	void cueVideo(String videoId);

	void play();

	void seekToMillis(int milliSeconds);

	int getCurrentTimeMillis();

	int getDurationMillis();

	void setPlaybackEventListener(PlaybackEventListener listener);

	void setPlayerStateChangeListener(PlayerStateChangeListener listener);

	void setOnFullscreenListener(OnFullscreenListener listener);

	void addFullscreenControlFlag(int controlFlag);

	/**
	 * Only NOT_PLAYABLE here, unlike the library's many reasons.
	 */
	enum ErrorReason {
		NOT_PLAYABLE
	}

	interface Provider {
		void initialize(String developerKey, OnInitializedListener listener);
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
	}

	interface OnFullscreenListener {
		void onFullscreen(boolean isFullscreen);
	}

	interface PlaybackEventListener {
		void onPlaying();

		void onPaused();

		void onStopped();

		void onBuffering(boolean isBuffering);

		void onSeekTo(int newPositionMillis);
	}

	interface PlayerStateChangeListener {
		void onLoading();

		void onLoaded(String videoId);

		void onAdStarted();

		void onVideoStarted();

		void onVideoEnded();

		void onError(ErrorReason reason);
	}
}
