/*
 * HomeActivity whose style and banner-type strings come from static fields, which a test sets
 * before building the activity.
 */
package com.zenritia.app.activity;

import android.content.res.Resources;

import valtanex.videogiaitri.cliphay.R;

/**
 * HomeActivity whose R.string.style and R.string.ads_banner_type read as a test sets them.
 */
public class ConfiguredHomeActivity extends HomeActivity {
    public static String style = "default";
    public static String adsBannerType = "2";
    /**
     * Built on the first getResources call and reused; getString reads the statics on every call,
     * so later changes still show.
     */
    private Resources resources;

    @Override
    public Resources getResources() {
        if (resources == null) {
            Resources base = super.getResources();
            resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    if (id == R.string.style) {
                        return style;
                    }
                    // Every other id falls through to the real resources.
                    return id == R.string.ads_banner_type ? adsBannerType : super.getString(id);
                }
            };
        }
        return resources;
    }
}
