/*
 * Shows two grids of feature entries taken from FunctionRegistry and opens the screen registered
 * for a tapped entry. initViews finds both grids, sends their item clicks here, and makes their
 * sections visible. initData gives each grid its own FunctionAdapter filled from the registry.
 * onItemClick looks up an activity class by the item id and starts it with that id as an extra.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.FunctionBean;
import com.gtdev5.zgjt.vip.FunctionRegistry;
import com.gtdev5.zgjt.widget.MaxGridView;

import java.util.List;

public class WxShotListActivity extends Base2Activity implements AdapterView.OnItemClickListener {
    private FunctionRegistry dataManager;
    private FunctionAdapter chatAdapter;
    private FunctionAdapter cashAdapter;
    private MaxGridView chatGrid;
    private MaxGridView cashGrid;


    @Override
    protected void initParams() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_shot_list;
    }

    @Override
    protected void initViews() {
        setTitleText("");
        chatGrid = (MaxGridView) findViewById(R.id.gv_wx_chat);
        cashGrid = (MaxGridView) findViewById(R.id.gv_wx_cash);
        // One listener serves both grids, so the item id alone decides which screen opens.
        chatGrid.setOnItemClickListener(this);
        cashGrid.setOnItemClickListener(this);
        findViewById(R.id.rl_chart).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_charge).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The registry is created here, so taps depend on initData having run first.
        dataManager = FunctionRegistry.getInstance(context);
        chatAdapter = new FunctionAdapter(context);
        cashAdapter = new FunctionAdapter(context);
        List<FunctionBean> list = dataManager.getFunctionsByIds("");
        chatAdapter.setData(list);
        chatGrid.setAdapter(chatAdapter);

        cashAdapter.setData(dataManager.getFunctionsByIds(""));
        cashGrid.setAdapter(cashAdapter);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // A null class means no screen is registered for that id, and the tap is ignored.
        if(dataManager.getActivityClass(id) != null) {
            intent.setClass(context, dataManager.getActivityClass(id));
            // Passes the id on so the opened screen can tell which entry started it.
            intent.putExtra("", id);
            startActivity(intent);
        }
    }
}
