/*
 * Holds two layout resource ids: one for the home screen, and one that VideoAdapter inflates for
 * each video row. Subclasses choose the pair through the constructor, and the setters can change
 * it later.
 */
package com.zenritia.app.activity.style;

import valtanex.videogiaitri.cliphay.R;

public abstract class Style {

    private int resIdHomeActivity;
    private int resIdHomeItem;

    public int getResIdHomeActivity() {
        return resIdHomeActivity;
    }

    public void setResIdHomeActivity(int resIdHomeActivity) {
        this.resIdHomeActivity = resIdHomeActivity;
    }

    public int getResIdHomeItem() {
        return resIdHomeItem;
    }

    public void setResIdHomeItem(int resIdHomeItem) {
        this.resIdHomeItem = resIdHomeItem;
    }


    public Style(int resIdHomeActivity, int resIdHomeItem) {
        this.resIdHomeActivity = resIdHomeActivity;
        this.resIdHomeItem = resIdHomeItem;
    }

    /**
     * With no arguments it uses the same layouts as StyleDefault, the standard home layout and the
     * video_item row.
     */
    public Style(){
        this.resIdHomeActivity = R.layout.home_activity;
        this.resIdHomeItem = R.layout.video_item;
    }
}
