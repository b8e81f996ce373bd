/*
 * Lets the often-used list be edited in place on top of FunctionAdapter, changing the very list
 * passed to setData. add skips a bean already present, removeById drops the first bean with a
 * matching f_id, and remove drops by position. Only remove(int) notifies; after add or removeById
 * the caller must call notifyDataSetChanged.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;

import com.gtdev5.zgjt.bean.FunctionBean;

/**
 * The "often used" functions; it changes the list it was given, and holds each function once.
 */
public class OftenUseAdapter extends FunctionAdapter {

    public OftenUseAdapter(Context context) {
        super(context);
    }

    public void add(FunctionBean bean) {
        // contains compares by identity, since FunctionBean has no equals, so a new bean with the
        // same f_id is still added.
        if (!data.contains(bean)) {
            data.add(bean);
        }
    }

    public void remove(int position) {
        // Throws IndexOutOfBoundsException when the position is outside 0 to size-1.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void removeById(Long id) {
        for (int i = 0; i < data.size(); i++) {
            // The Long id is unboxed and compared numerically with the int f_id, so a null id
            // throws NullPointerException. Only the first match is removed.
            if (data.get(i).getF_id() == id) {
                data.remove(i);
                return;
            }
        }
    }
}
