/*
 * Base for YouTube player activities: an initialization failure is reported to the user as a long
 * toast, and subclasses supply their player provider through getYouTubePlayerProvider.
 */
package com.welsara.nativelib;

import android.widget.Toast;

import valtanex.videogiaitri.cliphay.R;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * A player activity that tells the user why the player could not start.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult errorReason) {
		// The reason's toString fills the player_init_fail format, e.g. DEVELOPER_KEY_INVALID, as
		// the player test expects.
		Toast.makeText(this, getString(R.string.player_init_fail, errorReason.toString()),
				Toast.LENGTH_LONG).show();
	}

	protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
