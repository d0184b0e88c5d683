/*
 * Plain holder for one menu category; its setters store values with no checks.
 */
package com.zenritia.app.model;

/**
 * One entry of the category menu (assets/menu.json): contentType is "video", "photo" or "html",
 * file the asset that holds its content.
 */
public class Category {
	/**
	 * Primary key of the Category table; addCategory matches rows on it.
	 */
	private String id;
	private String name;
	private String imgUrl;
	private String file;
	/**
	 * BaseActivity passes it to HomeActivity as the type extra.
	 */
	private String contentType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
