// Stand-in for the YouTube Android Player API, which no registry here serves: the base of an
// activity that holds a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty in this stub; the real base activity ties its player views to the activity lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
