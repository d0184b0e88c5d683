/*
 * Style variant that pairs the style2 home layout with the standard video row.
 */
package com.zenritia.app.activity.style;

import valtanex.videogiaitri.cliphay.R;

public class Style2 extends Style {
    public Style2(){
        super(R.layout.home_activity_style2, R.layout.video_item);
    }
}
