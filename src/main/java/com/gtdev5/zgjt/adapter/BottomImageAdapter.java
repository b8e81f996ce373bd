/*
 * Shows a row of thumbnails from integer resource ids loaded through Glide, marks one as selected
 * by showing an overlay image, and reports taps to the caller. On a tap the listener is told
 * first, then selectedPosition is updated and every row is rebound, so only the tapped row keeps
 * the overlay.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;

import java.util.ArrayList;
import java.util.List;

public class BottomImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Integer> images;
    /**
     * Row whose overlay is visible; it is 0 by default, so the first image looks selected before
     * any tap, and with an empty list it matches no row.
     */
    private int selectedPosition = 0;
    private LayoutInflater inflater;
    private OnImageSelectedListener listener;

    public BottomImageAdapter(Context context, List<Integer> images, OnImageSelectedListener listener) {
        this.context = context;
        this.images = images;
        // A null list becomes empty, so getItemCount returns 0 instead of throwing.
        if (images == null) {
            this.images = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout attributes on the item's root are ignored and the
        // RecyclerView gives the row default layout parameters.
        View inflate = inflater.inflate(R.layout.item_pic_bottom_little_layout, null);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        bindHolder(myHolder, position);
    }

    public void bindHolder(MyHolder myHolder, final int position) {
        Glide.with(context).load(images.get(position)).into(myHolder.ivTupian);
        if (this.selectedPosition == position) {
            myHolder.ivToptupian.setVisibility(View.VISIBLE);
        } else {
            myHolder.ivToptupian.setVisibility(View.GONE);
        }
        // The lambda keeps the position from this bind, and listener must be non-null or a tap
        // throws NullPointerException. Example: with row 0 selected, tapping row 2 calls
        // onImageSelected(2), sets selectedPosition to 2, and the full refresh hides row 0's
        // overlay and shows row 2's.
        myHolder.clAllview.setOnClickListener(v -> {
            this.listener.onImageSelected(position);
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tupian)
        ImageView ivTupian;
        @BindView(R.id.iv_toptupian)
        ImageView ivToptupian;
        @BindView(R.id.cl_allview)
        ConstraintLayout clAllview;

        MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnImageSelectedListener {
        void onImageSelected(int position);
    }
}
