package com.zenritia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.image.Rect916ImageView;

/**
 * Compound view that inflates hot_video_item into itself and keeps references to its thumbnail,
 * duration and title children.
 */
public class VideoItemView extends LinearLayout {
	private Rect916ImageView thumbnailView = null;
	private TextView durationView = null;
	private TextView titleView = null;
	
	public VideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true makes the inflated children direct descendants of
        // this LinearLayout.
        mInflater.inflate(R.layout.hot_video_item, this, true);
        
        // Lookups search this view, so each item finds its own children before it is attached.
        thumbnailView = (Rect916ImageView) findViewById(R.id.thumbnail);
        durationView = (TextView) findViewById(R.id.duration);
        titleView = (TextView) findViewById(R.id.title);
    }

	/**
	 * @return the thumbnailView
	 */
	public Rect916ImageView getThumbnailView() {
		return thumbnailView;
	}

	/**
	 * @param thumbnailView the thumbnailView to set
	 */
	public void setThumbnailView(Rect916ImageView thumbnailView) {
		this.thumbnailView = thumbnailView;
	}

	/**
	 * @return the durationView
	 */
	public TextView getDurationView() {
		return durationView;
	}

	/**
	 * @param durationView the durationView to set
	 */
	public void setDurationView(TextView durationView) {
		this.durationView = durationView;
	}

	/**
	 * @return the titleView
	 */
	public TextView getTitleView() {
		return titleView;
	}

	/**
	 * @param titleView the titleView to set
	 */
	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}
}
