/*
 * Data holder for one photo; size has a setter but no getter.
 */
package com.zenritia.app.model;

/**
 * One photo of a photo category's JSON file: imgUrl is the full image, thumbUrl its thumbnail.
 */
public class Photo {
	private String id;
	private String imgUrl;
	private String size;
	private String thumbUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The full image that FullScreenImageAdapter loads page by page.
	 */
	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
}
