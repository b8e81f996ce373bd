/*
 * Shows saved pictures in a RecyclerView grid. Each bind loads the picture from its local file
 * with Glide and shows or hides the delete mark by manageMode. Clicks go to the
 * OnItemClickListener with the holder's current position. The owner reads the live list through
 * getData, edits it, and then must notify for the grid to update.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.MineVideoPhotoBean;

import java.io.File;
import java.util.List;

/**
 * Grid cells of the saved pictures. In manage mode every cell shows a delete mark.
 */
public class MinePhotoAdapter extends RecyclerView.Adapter<MinePhotoAdapter.PhotoHolder> {
    private List<MineVideoPhotoBean> data;
    private Context context;
    /**
     * False by default, so delete marks are hidden until setManageMode(true).
     */
    private boolean manageMode;
    private OnItemClickListener listener;

    public MinePhotoAdapter(List<MineVideoPhotoBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public List<MineVideoPhotoBean> getData() {
        return data;
    }

    public boolean isManageMode() {
        return manageMode;
    }

    /**
     * Only changes the flag; bound cells keep their old mark until the adapter is notified and
     * rebinds them.
     */
    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        // new File throws NullPointerException when the bean's path is null.
        Glide.with(context).load(new File(data.get(position).getFileLocalPath())).into(holder.photo);
        holder.deleteMark.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // A new click listener replaces the old one on every bind. The position is read when the
        // click happens rather than captured here, so it stays right after items above it are
        // removed. It can be RecyclerView.NO_POSITION (-1) while the holder is being removed.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, clicks are ignored.
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Looks up the image and the delete mark once per created view, so rebinding does not search
     * the layout again.
     */
    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        View deleteMark;

        PhotoHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.iv_photo);
            deleteMark = view.findViewById(R.id.tv_delete);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
