/*
 * Wraps Android logging so that every call is dropped unless DEBUG is true. The one-argument forms
 * use LOG_TAG as the tag, and the two-argument forms pass the caller's tag through.
 */
package com.welsara.log;

public class Log {
	public static final String LOG_TAG = "NativeLibFilm";
	/**
	 * This is a compile-time constant set to false, so every guarded call is skipped and no
	 * message reaches the system log.
	 */
	public static final boolean DEBUG = false;
	
	public static void i(String tag, String message){
		if(DEBUG) android.util.Log.i(tag, message);
	}
	
	public static void d(String tag, String message){
		if(DEBUG) android.util.Log.d(tag, message);
	}
	
	public static void e(String tag, String message){
		if(DEBUG) android.util.Log.e(tag, message);
	}
	
	public static void w(String tag, String message){
		if(DEBUG) android.util.Log.w(tag, message);
	}
	
	public static void v(String tag, String message){
		if(DEBUG) android.util.Log.v(tag, message);
	}
	
	public static void i(String message){
		if(DEBUG) android.util.Log.i(LOG_TAG, message);
	}
	
	public static void d(String message){
		if(DEBUG) android.util.Log.d(LOG_TAG, message);
	}
	
	public static void e(String message){
		if(DEBUG) android.util.Log.e(LOG_TAG, message);
	}
	
	public static void w(String message){
		if(DEBUG) android.util.Log.w(LOG_TAG, message);
	}
	
	public static void v(String message){
		if(DEBUG) android.util.Log.v(LOG_TAG, message);
	}
}
