/*
 * Shows a single grid of functions that FunctionRegistry selects from a fixed id string, and opens
 * the activity registered for whichever item is tapped. getInstance hands out one shared instance.
 * onCreateView inflates the layout, empties container and adds the one group through addItemGroup.
 */
package com.gtdev5.zgjt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionAdapter;
import com.gtdev5.zgjt.vip.FunctionRegistry;
import com.gtdev5.zgjt.widget.MaxGridView;

public class QqShotFragment extends Fragment {
    private View rootView;
    private LinearLayout container;
    public static QqShotFragment instance;

    /**
     * Lazily creates the instance once and returns it on every later call; the public static field
     * holds it.
     */
    public static QqShotFragment getInstance() {
        if (instance == null) {
            instance = new QqShotFragment();
        }
        return instance;
    }

    /**
     * Builds one grid with its title row hidden, filled from getFunctionsByIds(data), and appends
     * it to container. container must already be assigned.
     */
    private void addItemGroup(String data) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_jietu_layout, null);
        LinearLayout title = (LinearLayout) itemView.findViewById(R.id.item_jietu_title);
        title.setVisibility(View.GONE);
        MaxGridView gridView = (MaxGridView) itemView.findViewById(R.id.item_jietu_gridview);
        FunctionAdapter adapter = new FunctionAdapter(getContext());
        final FunctionRegistry registry = FunctionRegistry.getInstance(getContext());
        adapter.setData(registry.getFunctionsByIds(data));
        gridView.setAdapter(adapter);
        // The row id serves as the function id, sent as fun_id; an id with no activity class is
        // ignored.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            if (registry.getActivityClass(id) != null) {
                intent.setClass(getActivity(), registry.getActivityClass(id));
                intent.putExtra("fun_id", id);
                startActivity(intent);
            }
        });
        container.addView(itemView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_qq, null);
        this.container = (LinearLayout) rootView.findViewById(R.id.jietu_framlayout);
        // Removes whatever children the layout put in container, so only the grid added next is
        // shown.
        if (this.container.getChildCount() > 0) {
            this.container.removeAllViews();
        }
        addItemGroup("31&33&34&");
        return rootView;
    }
}
