/*
 * Style variant that uses the standard home layout and the standard video row.
 */
package com.zenritia.app.activity.style;

import valtanex.videogiaitri.cliphay.R;

public class StyleDefault extends Style {
    public StyleDefault() {
        super(R.layout.home_activity,R.layout.video_item);
    }
}
