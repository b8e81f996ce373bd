/*
 * Base grid adapter for function tiles, which FunctionGridAdapter and OftenUseAdapter extend
 * through the protected data list. Each tile is inflated from item_function only when no recycled
 * view is passed. The tile shows the bean's icon resource and its numeric f_id as text. setData
 * replaces the list and notifies, so the grid redraws at once.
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
import com.gtdev5.zgjt.bean.FunctionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of function tiles; each tile shows its icon and its id, and the item id is the function id.
 */
public class FunctionAdapter extends BaseAdapter {
    protected Context context;
    /**
     * Starts empty, so getCount is 0 before setData. setData stores the caller's list by
     * reference, so subclass edits change the caller's list too.
     */
    protected List<FunctionBean> data = new ArrayList<>();

    public FunctionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FunctionBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The int f_id is widened to long. For example, f_id 7 gives item id 7.
        return data.get(position).getF_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_function, parent, false);
        }
        // f_id goes through String.valueOf, for example 7 becomes "7", because setText with a bare
        // int would be read as a string resource id.
        FunctionBean bean = data.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_function_icon)).setImageResource(bean.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_function_name)).setText(String.valueOf(bean.getF_id()));
        return convertView;
    }
}
