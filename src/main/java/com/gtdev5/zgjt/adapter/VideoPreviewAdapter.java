/*
 * Binds a list of video records, each a map keyed by MediaStore column names, to list rows that
 * show a thumbnail and an mm:ss duration. getView reuses rows through a holder stored as the row's
 * tag. It loads the file at the DATA path into the image with Glide and passes the DURATION value
 * through formatDuration.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VideoPreviewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each map must hold MediaStore.Video.Media.DATA as a file path and DURATION as a millisecond
     * count in decimal text, because getView reads both for every row.
     */
    private List<HashMap<String, String>> items;
    private LayoutInflater inflater;

    public VideoPreviewAdapter(Context context, List<HashMap<String, String>> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    private String formatDuration(String rawDuration) {
        // Null or non-numeric text makes Integer.valueOf throw NumberFormatException. Milliseconds
        // are truncated to whole seconds, then split into minutes and remaining seconds, each
        // zero-padded to two digits: 125999 gives 2 minutes and 5 seconds, so "02:05". Minutes are
        // not capped, so 6000000 gives "100:00".
        int duration = Integer.valueOf(rawDuration);
        StringBuilder sb = new StringBuilder();

        // 分钟
        int minutes = (duration / 1000) / 60;
        if (minutes < 10) sb.append("0");
        sb.append(String.valueOf(minutes));
        sb.append(":");

        // 秒
        int seconds = (duration / 1000) % 60;
        if (seconds < 10) sb.append("0");
        sb.append(String.valueOf(seconds));

        return sb.toString();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;

        // A null convertView means no recycled row is available. The new row keeps its holder as a
        // tag so that recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vediopreview_layout, null);
            holder = new VideoViewHolder();
            holder.thumbView = (ImageView) convertView.findViewById(R.id.iv_vedio_priview_image);
            holder.durationView = (TextView) convertView.findViewById(R.id.tv_vedio_priview_time);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }

        // 使用Glide加载图片
        Glide.with(context)
                .load(Uri.fromFile(new File(items.get(position).get(MediaStore.Video.Media.DATA))))
                .into(holder.thumbView);

        holder.durationView.setText(formatDuration(items.get(position).get(MediaStore.Video.Media.DURATION)));

        return convertView;
    }

    static class VideoViewHolder {
        ImageView thumbView;
        TextView durationView;
    }
}
