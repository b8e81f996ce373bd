/*
 * Dialog built from a caller-supplied layout that contains a ListView. After construction, the
 * caller passes that ListView's id, an adapter and a listener to setListAdapter, which forwards
 * each tap's position and id.
 */
package com.gtdev5.zgjt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 只有一个列表的对话框
 */
public class ListDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public ListDialog(Context context, int layoutId, String title) {
        super(context);
        setContentView(layoutId);
        // A null title leaves the dialog's default title untouched.
        if (title != null) {
            setTitle(title);
        }
    }

    public void setListAdapter(int listViewId, ListAdapter adapter, OnItemClickListener listener) {
        ListView listView = (ListView) findViewById(listViewId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(position, id));
    }
}
