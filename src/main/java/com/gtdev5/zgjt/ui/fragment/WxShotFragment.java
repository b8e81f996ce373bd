/*
 * Shows one grid of functions from FunctionRegistry, choosing between two fixed id lists by the
 * category argument, and starts the tapped function's activity. onCreateView reads the category,
 * binds the grid and its listener in initViews, and then fills the grid in loadItems. That order
 * matters because loadItems needs gridView and onItemClick uses the registry that loadItems sets.
 */
package com.gtdev5.zgjt.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionAdapter;
import com.gtdev5.zgjt.bean.FunctionBean;
import com.gtdev5.zgjt.vip.FunctionRegistry;
import com.gtdev5.zgjt.widget.MaxGridView;

import java.util.List;

/**
 * The category travels in the arguments, so a fragment the system makes again with the
 * no-argument constructor keeps it.
 */
@SuppressLint("ValidFragment")
public class WxShotFragment extends Fragment implements AdapterView.OnItemClickListener {
    private MaxGridView gridView;
    private FunctionAdapter adapter;
    private FunctionRegistry registry;
    private String category;

    public WxShotFragment() {
    }

    public WxShotFragment(String category) {
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs an arguments bundle that carries category, as the one-argument constructor builds.
        // The value must be non-null for the equals test in loadItems.
        category = getArguments().getString("category");
        View view = inflater.inflate(R.layout.fragment_new_wx_shot, null);
        initViews(view);
        loadItems();
        return view;
    }

    protected void loadItems() {
        registry = FunctionRegistry.getInstance(getContext());

        adapter = new FunctionAdapter(getContext());

        List<FunctionBean> chatFunctions = registry.getFunctionsByIds("9&11&12&13&14&15&16&17&");

        gridView.setAdapter(adapter);

        // Only the exact category string shown here selects the chat list; any other value gets
        // the second id list.
        if (category.equals("聊天类")) {
            adapter.setData(chatFunctions);
        } else {
            adapter.setData(registry.getFunctionsByIds("18&19&20&21&22&24&25"));
        }
    }

    protected void initViews(View view) {
        gridView = (MaxGridView) view.findViewById(R.id.gv_wx_list);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Taps on items with no registered activity class are ignored; fun_id carries the
        // adapter's item id.
        if (registry.getActivityClass(id) != null) {
            intent.setClass(getContext(), registry.getActivityClass(id));
            intent.putExtra("fun_id", id);
            startActivity(intent);
        }
    }
}
