/*
 * Style variant whose home layout and video row layout are both single-column.
 */
package com.zenritia.app.activity.style;

import valtanex.videogiaitri.cliphay.R;

public class StyleOneColumn extends Style{
    public StyleOneColumn(){
        super(R.layout.home_activity_1_column, R.layout.video_item_1_column);
    }
}
