/*
 * Marks the chosen tiles. getView lets FunctionAdapter build the tile, then sets the jietu_choose
 * background when the tile's bean is in selected and jietu_unchoose otherwise.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.FunctionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function tiles in the editor; the chosen ones are marked.
 */
public class FunctionGridAdapter extends FunctionAdapter {
    /**
     * FunctionBean does not override equals, so contains matches only the same instances held in
     * data, not beans with an equal f_id.
     */
    private List<FunctionBean> selected = new ArrayList<>();

    public FunctionGridAdapter(Context context) {
        super(context);
    }

    /**
     * Does not notify, so visible tiles keep their old background until notifyDataSetChanged is
     * called.
     */
    public void setSelected(List<FunctionBean> selected) {
        this.selected = selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setBackgroundResource(selected.contains(data.get(position)) ? R.drawable.jietu_choose : R.drawable.jietu_unchoose);
        return view;
    }
}
