// Stand-in for the OpenYouTubePlayerActivity library, which no registry here serves: it plays
// nothing and shows which video of its ytv://<video id> data it would play.
package com.keyes.youtube;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class OpenYouTubePlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri data = getIntent().getData();
		TextView text = new TextView(this);
		text.setText("YouTube video " + (data == null ? "" : data.getHost()));
		setContentView(text);
	}
}
