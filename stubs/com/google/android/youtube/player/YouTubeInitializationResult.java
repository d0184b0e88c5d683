// Stand-in for the YouTube Android Player API, which no registry here serves: why a player could
// not start.
package com.google.android.youtube.player;

/**
 * Only one value here; the real enum also has SUCCESS and other failure reasons.
 */
public enum YouTubeInitializationResult {
	DEVELOPER_KEY_INVALID
}
