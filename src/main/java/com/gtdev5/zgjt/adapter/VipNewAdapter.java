/*
 * Shows the membership plans from a VipNewBean in a RecyclerView, reading the plan list from the
 * bean on every call. Tapping a row clears every check flag, sets the tapped one, redraws all rows
 * and reports the position to the listener. bindItem then draws checked rows with the
 * mine_btn_blue background and the checked-state colours. setDiscount decides whether each row
 * shows an extra-days label.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.VipNewBean;

public class VipNewAdapter extends RecyclerView.Adapter {
    private Context context;
    private VipNewBean vipBean;

    private OnVipSelectListener selectListener;

    // Extra days shown per item: vip count multiplied by this rate, when enabled
    private boolean discountEnabled = false;
    /**
     * A rate of zero keeps the extra-days label hidden even when discountEnabled is true.
     */
    private double discountRate = 0.0;

    public VipNewAdapter(Context context, VipNewBean vipBean) {
        this.context = context;
        this.vipBean = vipBean;
    }

    @Override
    public int getItemCount() {
        return vipBean.getValue().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VipViewHolder) holder, position);
    }

    /**
     * The row is inflated against the parent with attachToRoot false, so the RecyclerView attaches
     * the row itself.
     */
    public VipViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_new, parent, false);
        return new VipViewHolder(view);
    }

    public void bindItem(VipViewHolder holder, final int position) {
        VipNewBean.ValueBean bean = vipBean.getValue().get(position);

        // The handler captures the position from bind time. If the tapped plan is already checked,
        // the flags stay as they are, but the refresh and the listener call still run.
        holder.layout.setOnClickListener((v) -> {
            if (!vipBean.getValue().get(position).isCheck()) {
                for (int i = 0; i < vipBean.getValue().size(); i++) {
                    vipBean.getValue().get(i).setCheck(false);
                }
                vipBean.getValue().get(position).setCheck(true);
            }
            notifyDataSetChanged();

            if (selectListener != null) {
                selectListener.onItemSelected(position, holder.addView);
            }
        });

        // Extra days are the plan's vip count times the rate, cast to int so the fraction is
        // dropped: 30 days at 0.35 gives 10.5, shown as "+10天".
        if (discountRate != 0 && discountEnabled) {
            holder.addView.setVisibility(View.VISIBLE);
            holder.addView.setText("+" + ((int) (vipBean.getValue().get(position).getVipCount() * discountRate)) + "天");
        } else {
            holder.addView.setVisibility(View.GONE);
        }

        holder.nameView.setText(bean.getVipName());

        // Plans whose name contains 终身 hide the extra-days label even when the discount check
        // above showed it, so this step must stay after that one.
        if (bean.getVipName().contains("终身")) {
            holder.addView.setVisibility(View.GONE);
        }

        holder.priceView.setText("￥" + bean.getVipPrice());

        // The same name test swaps the day count for a fixed lifetime text.
        if (bean.getVipName().contains("终身")) {
            holder.timeView.setText("终身免费使用");
        } else {
            holder.timeView.setText(bean.getVipCount() + "天");
        }

        holder.oldPriceView.setText("￥" + bean.getVipOriginalPrice());

        // Every colour and the background are set in both branches because recycled holders keep
        // whatever the previous row left on them.
        if (vipBean.getValue().get(position).isCheck()) {
            Log.e("LogUtils","position  " +position);
            holder.layout.setBackgroundResource(R.drawable.mine_btn_blue);
            holder.nameView.setTextColor(Color.parseColor("#f7f7fe"));
            holder.priceView.setTextColor(Color.parseColor("#f7f7fe"));
            holder.timeView.setTextColor(Color.parseColor("#f7f7fe"));
            holder.oldPriceView.setTextColor(Color.parseColor("#f7f7fe"));
        } else {
            holder.layout.setBackgroundResource(R.drawable.mine_btn);
            holder.nameView.setTextColor(Color.parseColor("#333333"));
            holder.priceView.setTextColor(Color.parseColor("#333333"));
            holder.timeView.setTextColor(Color.parseColor("#999999"));
            holder.oldPriceView.setTextColor(Color.parseColor("#999999"));
        }
    }

    public void setOnVipSelectListener(OnVipSelectListener listener) {
        this.selectListener = listener;
    }

    public void setDiscount(boolean enabled, double rate) {
        this.discountEnabled = enabled;
        this.discountRate = rate;
    }

    /**
     * Uses the same condition bindItem uses to show the extra-days label.
     */
    public boolean isDiscountActive() {
        return discountEnabled && discountRate != 0;
    }

    public VipNewBean getVipBean() {
        return vipBean;
    }

    static class VipViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView priceView;
        private TextView timeView;
        private TextView oldPriceView;
        private TextView addView;
        private LinearLayout layout;

        VipViewHolder(View itemView) {
            super(itemView);

            layout = (LinearLayout) itemView.findViewById(R.id.item_vip_layout);
            nameView = (TextView) itemView.findViewById(R.id.item_vip_name);
            priceView = (TextView) itemView.findViewById(R.id.item_vip_price);
            timeView = (TextView) itemView.findViewById(R.id.item_vip_time);
            oldPriceView = (TextView) itemView.findViewById(R.id.item_vip_old_price);
            addView = (TextView) itemView.findViewById(R.id.item_vip_add);

            // The strike-through flag is ORed into the existing paint flags once per holder, so
            // every row bound to it shows the original price crossed out.
            oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public interface OnVipSelectListener {
        /**
         * Receives the tapped position and that row's extra-days view.
         */
        void onItemSelected(int position, TextView addView);
    }
}
