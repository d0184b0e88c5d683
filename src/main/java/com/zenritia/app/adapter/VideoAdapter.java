package com.zenritia.app.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.activity.BaseAdsActivity;
import com.zenritia.app.activity.style.Style;
import com.zenritia.app.image.Rect916ImageView;
import com.zenritia.app.lazyload.ImageLoader;
import com.zenritia.app.model.Video;

import java.util.List;

/**
 * Video list whose item layout comes from the hosting activity's current Style.
 */
public class VideoAdapter extends ArrayAdapter<Video> {
    List<Video> listItem;
    BaseAdsActivity activity;
    ImageLoader imageLoader;


    public VideoAdapter(BaseAdsActivity activity, int resource, List<Video> items) {
        super(activity, resource, items);
        this.listItem = items;
        this.activity = activity;
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {//chưa dc cấp phát thì phải inflate nó  lên từ layout gốc(nó sẽ tự đk gán như định nghĩa  )

            // The Style is read only when a row is first inflated, so rows recycled from before a
            // style change keep the old item layout.
            Style style = activity.getStyle();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(style.getResIdHomeItem(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {//có dạng view item r thì lấy nó ra k cần bắt ánh xạ again
            holder = (ViewHolder) convertView.getTag();
        }

        // getItem reads the list handed to super, while getCount reads listItem, the same
        // reference, so both stay in step.
        Video currentItem = getItem(position);

        // Entities such as &amp; in the stored thumbnail URL are decoded before loading.
        imageLoader.DisplayImage(Html.fromHtml(currentItem.getThumbUrl()).toString(),
                holder.imageThumb);
        holder.txtTitle.setText(currentItem.getTitle());
        holder.txtDuration.setText(currentItem.getDuration());

        return convertView;
    }


    /**
     * Every item layout a Style uses must contain thumbnail, title and duration views, with a
     * Rect916ImageView thumbnail, or these casts fail.
     */
    private static class ViewHolder {
        public Rect916ImageView imageThumb;
        public TextView txtTitle;
        public TextView txtDuration;

        public ViewHolder(View v) {
            imageThumb = (Rect916ImageView) v.findViewById(R.id.thumbnail);
            txtTitle = (TextView) v.findViewById(R.id.title);
            txtDuration = (TextView) v.findViewById(R.id.duration);
        }
    }
}
