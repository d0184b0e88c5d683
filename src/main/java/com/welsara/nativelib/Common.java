/*
 * Holds shared string constants: an intent action name and an API key.
 */
package com.welsara.nativelib;

public class Common {	
	public static final String ACTION_OPEN_MAIN_ACTIVITY = "com.welsara.nativelib.OPEN_MAIN_ACTIVITY";
	public static final String YOUTUBE_KEY = "YOUR_YOUTUBE_API_KEY";
}
