/*
 * A serializable record of one saved video. It can be filled from JSON, copied field by field from
 * another record, and compared with other records by row id alone.
 */
package com.welsara.nativelib.db;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

public class VideoData implements Serializable{
	private static final long serialVersionUID = -7713374226598281620L;
	public long id;
	public String name;
	public String videoId;
	public String thumbPath;
	public long lastSeek;
	public Date lastWatching;
	public long duration = 0;
	public boolean reportVideoDeleted;
	
	public String durationFromJson;
	
	@Override
	public String toString() {
		return id + " : " + name + " -- " + videoId;
	}
	
	/**
	 * Returns false if any of the three keys is missing or not readable as a string. Fields
	 * assigned before the failing key keep their new values.
	 */
	public boolean parse(JSONObject jso) {
		boolean r = false;
		try {
			name = jso.getString("name");
			videoId = jso.getString("video_id");
			durationFromJson = jso.getString("duration");
			lastWatching = new Date(System.currentTimeMillis());
			
			r = true;
		} catch (Exception e) {
		}
		return r;
	}

	/**
	 * Two records are equal when their ids match, whatever their other fields hold.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		
		if(o instanceof VideoData){
			VideoData objEquals = (VideoData)o;
			if(objEquals.id == this.id){
				result = true;
			}
		}
		return result;
	}

	/**
	 * Copies every field except id. lastWatching gets a new Date object, and it is left unchanged
	 * when the source's value is null.
	 */
	public void copyData(VideoData data) {
		name = data.name;
		videoId = data.videoId;
		thumbPath = data.thumbPath;
		duration = data.duration;
		lastSeek = data.lastSeek;
		reportVideoDeleted = data.reportVideoDeleted;
		durationFromJson = data.durationFromJson;
		if(data.lastWatching != null){
			lastWatching = new Date(data.lastWatching.getTime());
		}
	}

	/**
	 * Returns an empty string when videoId is null or empty.
	 */
	public String getLinkThumb(){
		String link = "";
		if(videoId != null && videoId.length() > 0){
			link = "http://img.youtube.com/vi/" + videoId + "/0.jpg";
		}
		return link;
	}
}
