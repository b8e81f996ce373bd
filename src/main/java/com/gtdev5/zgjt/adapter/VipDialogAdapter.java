/*
 * Shows VIP items as choices in a dialog, drawing the selected row with a red background and red
 * text and the others with a second background and the text_set color, and lets a tap move the
 * selection. The caller reads the choice back through getSelectedIndex, as no listener is
 * involved.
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

import java.util.ArrayList;
import java.util.List;

public class VipDialogAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Gds> gdsList;
    private LayoutInflater inflater;

    /**
     * Position drawn as selected; it starts at the last item and changes only when a row is
     * tapped.
     */
    private int selectedIndex;

    public VipDialogAdapter(Context context, List<Gds> gdsList) {
        this.context = context;
        this.gdsList = gdsList;
        this.inflater = LayoutInflater.from(context);
        // The null fallback runs before selectedIndex is set, so a null or empty list gives -1,
        // which matches no row; with three items it starts at 2.
        if (gdsList == null) {
            this.gdsList = new ArrayList<>();
        }
        // the last item is selected by default
        this.selectedIndex = this.gdsList.size() - 1;
    }

    @Override
    public int getItemCount() {
        return gdsList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_vip_dialog_gds_layout, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(ViewHolder viewHolder, final int position) {
        // Both branches set the background and both text colors, so a recycled holder never keeps
        // the previous row's look.
        if (position == this.selectedIndex) {
            viewHolder.clAllview.setBackgroundResource(R.drawable.shape_vipdialog_gds_bg_red);
            viewHolder.tvGdName.setTextColor(this.context.getResources().getColor(R.color.vip_dialog_text_red));
            viewHolder.tvPricess.setTextColor(this.context.getResources().getColor(R.color.vip_dialog_text_red));
        } else {
            viewHolder.clAllview.setBackgroundResource(R.drawable.shape_vipdialog_gds_bg_gre);
            viewHolder.tvGdName.setTextColor(this.context.getResources().getColor(R.color.text_set));
            viewHolder.tvPricess.setTextColor(this.context.getResources().getColor(R.color.text_set));
        }

        viewHolder.tvGdName.setText(this.gdsList.get(position).getName());

        String price = this.gdsList.get(position).getPrice();
        viewHolder.tvPricess.setText("¥" + price);

        // A full refresh is needed because the previously selected row must be redrawn too.
        // Example: with selectedIndex 2, tapping row 0 sets it to 0 and rebinds, turning row 2
        // back to the plain style.
        viewHolder.clAllview.setOnClickListener(v -> {
            this.selectedIndex = position;
            notifyDataSetChanged();
        });
    }

    /**
     * Gives -1 when the list is empty, otherwise a valid position in gdsList.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gd_name)
        TextView tvGdName;
        @BindView(R.id.tv_pricess)
        TextView tvPricess;
        @BindView(R.id.cl_allview)
        ConstraintLayout clAllview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
