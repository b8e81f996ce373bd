/*
 * Lists VIP items. Each row shows the item's name, its price after a yuan sign, and a button label
 * chosen from the current VIP status, and a tap on a row passes that row's position to the
 * listener. The adapter keeps no selection state and never refreshes its rows itself.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.netbean.Gds;
import com.gtdev5.zgjt.vip.VipManager;

import java.util.ArrayList;
import java.util.List;

public class VIPListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Gds> gdsList;
    private LayoutInflater inflater;
    private OnGdSelectedListener listener;

    public VIPListAdapter(Context context, List<Gds> gdsList, OnGdSelectedListener listener) {
        this.context = context;
        this.gdsList = gdsList;
        // A null list becomes empty, so the adapter shows no rows instead of throwing.
        if (gdsList == null) {
            this.gdsList = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return gdsList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means layout attributes on the item's root are ignored when the row is
        // inflated.
        View inflate = inflater.inflate(R.layout.item_vip_list_layout, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(ViewHolder viewHolder, final int position) {
        Gds gds = gdsList.get(position);
        viewHolder.tvGdName.setText(gds.getName());
        // getPrice's value is joined as is after the yuan sign, so a price of 30 shows as ¥30.
        String price = "¥" + gds.getPrice();
        viewHolder.tvPricess.setText(price);

        // Only reports the position; listener must be non-null or a tap throws
        // NullPointerException.
        viewHolder.clAllview.setOnClickListener(v -> {
            this.listener.onGdSelected(position);
        });

        //不是VIP显示 开通，否则显示 续费
        if (VipManager.getInstance().isNotVip()) {
            // VIP status is read at bind time, so a row shows the new label only after it is
            // rebound.
            viewHolder.tvKaitong.setText("开通");
        } else {
            viewHolder.tvKaitong.setText("续费");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_topline)
        View viewTopline;
        @BindView(R.id.tv_gd_name)
        TextView tvGdName;
        @BindView(R.id.tv_pricess)
        TextView tvPricess;
        @BindView(R.id.tv_bt_kaitong)
        TextView tvKaitong;
        @BindView(R.id.cl_allview)
        ConstraintLayout clAllview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnGdSelectedListener {
        void onGdSelected(int position);
    }
}
