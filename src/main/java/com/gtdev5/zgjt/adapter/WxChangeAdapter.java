/*
 * Lists WxChangeBean records with a title, a time and a signed, coloured amount, plus an optional
 * delete icon per row. Registering an OnDeleteListener turns the icons on. Tapping one removes the
 * item from the adapter's list, passes the position and record id to the listener, and refreshes
 * the list. The adapter holds the caller's list reference itself, so removals show in that list
 * too.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.util.IdUtil;

import java.util.List;

public class WxChangeAdapter extends BaseAdapter {
    private Context context;
    private List<WxChangeBean> items;

    private OnDeleteListener listener;
    private LayoutInflater inflater;

    public WxChangeAdapter(Context context, List<WxChangeBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public void setItems(List<WxChangeBean> items) {
        // This only swaps the reference, so the caller must call notifyDataSetChanged for the list
        // to redraw.
        this.items = items;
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
        // Row ids come from the record's _id rather than from the position.
        return items.get(position).get_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WxChangeBean item = items.get(position);
        WxChangeViewHolder holder;
        if (convertView == null) {
            holder = new WxChangeViewHolder();
            convertView = inflater.inflate(R.layout.item_wxpay_set_layout, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_wxmian_text1);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_item_wxmain_text2);
            holder.chargeView = (TextView) convertView.findViewById(R.id.tv_paycharge);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(holder);
        } else {
            holder = (WxChangeViewHolder) convertView.getTag();
        }

        holder.timeView.setText(item.getTime());
        holder.titleView.setText(item.getTitle());
        // getIsget picks the sign and colour: true shows "+" in add_money_text_green, false shows
        // "-" in text_set. The amount itself is formatted by IdUtil.formatMoney.
        if (item.getIsget()) {
            holder.chargeView.setTextColor(context.getResources().getColor(R.color.add_money_text_green));
            String text = "+" + IdUtil.formatMoney(item.getCharge());
            holder.chargeView.setText(text);
        } else {
            holder.chargeView.setTextColor(context.getResources().getColor(R.color.text_set));
            String text = "-" + IdUtil.formatMoney(item.getCharge());
            holder.chargeView.setText(text);
        }

        // Visibility and the click handler are set again on every bind because rows are recycled.
        if (listener != null) {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener((view) -> {
                // The item is removed before the listener runs, so the listener sees a list that
                // is already shorter. The position is the one captured when the row was bound.
                items.remove(position);
                listener.onItemDeleted(position, item.get_id());
                notifyDataSetChanged();
            });
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public interface OnDeleteListener {
        void onItemDeleted(int position, Long id);
    }

    class WxChangeViewHolder {
        TextView titleView;
        TextView timeView;
        TextView chargeView;
        ImageView deleteView;
    }
}
