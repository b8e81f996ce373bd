/*
 * Feeds a list view with one row per BankCardBean, in list order. getView reuses a recycled row
 * when one is passed, inflates item_bank_card only otherwise, and then fills the row from the card
 * at that position. setData swaps the list without notifying, so the caller must call
 * notifyDataSetChanged before the rows redraw.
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
import com.gtdev5.zgjt.bean.BankCardBean;

import java.util.List;

/**
 * 银行卡列表，item id 为卡的 _id
 */
public class BankCardAdapter extends BaseAdapter {
    /**
     * Held by reference and not copied, so the owner's edits to this list show on the next redraw.
     */
    private List<BankCardBean> cards;
    private LayoutInflater inflater;

    public BankCardAdapter(Context context, List<BankCardBean> cards) {
        this.cards = cards;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<BankCardBean> cards) {
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // get_id returns a Long that is unboxed here, so a card whose _id is still null throws
        // NullPointerException.
        return cards.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bank_card, parent, false);
        }
        // The icon text is parsed with Integer.parseInt into a drawable resource id, so a null or
        // non-numeric icon throws NumberFormatException.
        BankCardBean card = cards.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_bank_icon)).setImageResource(Integer.parseInt(card.getIcon()));
        ((TextView) convertView.findViewById(R.id.tv_bank_name)).setText(card.getName());
        ((TextView) convertView.findViewById(R.id.tv_bank_last4)).setText(card.getLast4());
        ((TextView) convertView.findViewById(R.id.tv_bank_tip)).setText(card.getTip());
        return convertView;
    }
}
