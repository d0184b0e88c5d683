/*
 * String keys that name actions. The value strings differ from each other, so comparing a received
 * value against them picks exactly one action.
 */
package com.zenritia.app.constant;

public class ActionConstant {
	public static final String ACTION_DEVELOPER_DATA= "action_developer_data";
	public static final String ACTION_HOME = 					"action_home";
	public static final String ACTION_LOGOUT = 					"action_logout";
	public static final String ACTION_SHOPPING_CART = 			"action_shopping_cart";
	public static final String ACTION_PRODUCT = 				"action_product";

	/**
	 * Unlike the plain actions, this and the two news sub-actions below have values without the
	 * action_ prefix.
	 */
	public static final String ACTION_PRODUCT_HOME_CATEGORY = 	"category";
	public static final String ACTION_NEWS = 					"action_news";

	public static final String ACTION_NEWS_HOME_HOT_MEGA = 				"hot_mega";
	public static final String ACTION_NEWS_HOME_TUYEN_DUNG = 			"cate_news";


    public static final String ACTION_DOWNLOAD_DATA = "action_download_data";
}
