/*
 * Shared keys and numbers for paging, intent extras, JSON fields and content types.
 * DrawerController reads the drawer menu entries using five of these keys: CATE_ID, CATE_ICON,
 * FILE, CATE_NAME and CATE_TYPE.
 */
package com.zenritia.app.constant;

public class Constants {
    /**
     * Both page-index defaults are 1, so paging starts at 1 and not at 0.
     */
    public static final int PAGE_INDEX_DEFAULT = 1;
    public static final int PAGE_INDEX_PAGE_SEARCH = 1;
    public static final int PAGE_SIZE_NEWS_HOT = 5;
    public static final int PAGE_SIZE_DEFAULT = 10;
    /**
     * These three home content types take the values 1 to 3. TYPE_PRODUCT_DETAILS, TYPE_ORDER and
     * TYPE_RELATED_PRODUCT reuse the same values, so an int alone cannot tell the two groups
     * apart.
     */
    public static final int TYPE_HOME_CONFIG = 1;
    public static final int TYPE_HOME_IMAGE_CATEGORY = 2;
    public static final int TYPE_HOME_IMAGE_NEWS = 3;
    /**
     * This value, together with CATE_ICON, FILE, CATE_NAME and CATE_TYPE, must match a field name
     * in each menu.json object, or the drawer fails to load.
     */
    public static final String CATE_ID = "catId";
    public static final String CATE_ID_NEWS  = "-555";
    public static final String CATE_NAME = "catName";
    public static final String CATE_ICON = "iconUrl";
    public static final String CATE_TYPE = "type";
    public static final String CATE_IMAGE = "cate_image";

    public static final String NEWS_TITLE = "news_title";
    public static final String NEWS_DESC = "news_desc";
    public static final String NEWS_ID = "news_id";

    public static final String NEWS_CREATED = "news_created";
    public static final String NEWS_CONTENT = "news_content";
    public static final String NEWS_IMAGE = "news_image";

    public static final String COMPANY_CONTENT = "content";
    public static final int IS_INFO_ABOUT = 0;
    public static final String MODE = "mode";
    public static final String MODE_ABOUT_US = "about_us";

    /**
     * These home configuration keys share the home_ prefix.
     */
    public static final String HOME_CONFIG_ID = "home_id";
    public static final String HOME_CONFIG_NAME = "home_name";
    public static final String HOME_CONFIG_TYPE = "home_type";
    public static final String HOME_CONFIG_ORDER = "home_order";
    public static final String HOME_CONFIG_IMGURL = "home_imgURL";

    public static final String PHOTO_LIST = "photo";

    /**
     * These values overlap with the home types above (1 to 3), so they should be compared only
     * within their own context.
     */
    public static final int TYPE_ORDER = 2;
    public static final int TYPE_RELATED_PRODUCT = 3;
    public static final int TYPE_PRODUCT_DETAILS = 1;
    public static final String LIST_PRODUCT_QUANTITY= "list_product_quantity";
    public static final String LIST_PRODUCT_ID= "list_product_id";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String CUSTOMER_ADDRESS = "customer_address";
    public static final String CUSTOMER_PHONE = "customer_phone";
    public static final String CUSTOMER_EMAIL = "customer_email";

    public static final String PRODUCT_IMAGE = "product_image";
    public static final String MEDIAN_IMAGE = "median_image";
    public static final String OTHER_IMAGES = "other_images";
    public static final String LARGE_IMAGE = "large_image";
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_PRICE = "product_price";
    public static final String PRODUCT_SUPPLIER = "product_supplier";
    public static final String PRODUCT_QUANTITY = "product_quantity";
    public static final String PRODUCT_DESC = "product_desc";
    public static final String PRODUCT_ID = "product_id";

    public static final int REQUEST_CATEGORY = 1111111111;

    /**
     * HOME_IMAGE_SLIDER and IMGURL have the same value, imgurl, so reading or writing either key
     * touches the same entry.
     */
    public static final String HOME_IMAGE_SLIDER = "imgurl";

    public static final String TITLE = "title";
    public static final String IMGURL = "imgurl";
    /**
     * Generic keys for request parameters or extras. PAGE_SIZE and PAGE_INDEX pair with the
     * numeric page defaults above.
     */
    public static final String DATA = "data";
    public static final String PAGE_SIZE = "pageSize";
    public static final String PAGE_INDEX = "pageIndex";
    public static final String SEARCH_KEY = "searchKey";
    public static final String POSITION = "position";

    public static final String FILE = "file";
    public static final String FILE_HTML = "file:///android_asset/html/test.html";
    public static final String SHARE_ZINBOOK = "Naris";
    public static final String CODE = "code";
    /**
     * These are currency codes, compared as plain strings.
     */
    public static final String USD = "USD";
    public static final String VND = "VND";}
