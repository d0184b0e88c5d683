/*
 * Data holder for one video entry; its thumbnail URLs are built from id, not stored.
 */
package com.zenritia.app.model;

/**
 * One YouTube video of a video category's JSON file; the thumbnails are YouTube's images of its id.
 */
public class Video {
	private String id;
	private String title;
	private String duration;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getThumbUrl() {
		return "http://img.youtube.com/vi/" + id + "/mqdefault.jpg";
	}

	public String getLargeThumbUrl() {
		return "http://img.youtube.com/vi/" + id + "/0.jpg";
	}
}
