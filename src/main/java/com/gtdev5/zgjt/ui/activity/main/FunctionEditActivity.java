/*
 * Edits the user's set of frequently used functions. The top grid shows the current selection, and
 * three grids below show fixed groups of functions that FunctionRegistry loads from '&'-separated
 * id strings. Tapping a group item toggles it in selectedFunctions and oftenUseAdapter; every
 * group adapter is then given the selection again and redrawn. Tapping the top grid removes an
 * item by position. The selection is written back through FunctionRegistry whenever the screen
 * pauses.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionGridAdapter;
import com.gtdev5.zgjt.adapter.OftenUseAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.FunctionBean;
import com.gtdev5.zgjt.vip.FunctionRegistry;
import com.gtdev5.zgjt.widget.MaxGridView;

import java.util.List;

public class FunctionEditActivity extends Base2Activity implements AdapterView.OnItemClickListener {

    private MaxGridView oftenUseGrid, wxGrid, zfbGrid, qqGrid;

    private OftenUseAdapter oftenUseAdapter;
    private FunctionGridAdapter wxAdapter, zfbAdapter, qqAdapter;

    private FunctionRegistry functionManager;
    private List<FunctionBean> selectedFunctions;
    private List<FunctionBean> wxFunctions;
    private List<FunctionBean> zfbFunctions;
    private List<FunctionBean> qqFunctions;

    @Override
    protected void initParams() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_edit;
    }

    @Override
    protected void initViews() {
        setTitleText("常用功能");
        oftenUseGrid = (MaxGridView) findViewById(R.id.gv_often_use);
        wxGrid = (MaxGridView) findViewById(R.id.gv_wx_shot);
        zfbGrid = (MaxGridView) findViewById(R.id.gv_zfb_shot);
        qqGrid = (MaxGridView) findViewById(R.id.gv_qq_shot);
    }

    @Override
    protected void initData() {
        functionManager = FunctionRegistry.getInstance(context);
        // Must run before the group grids are set up, because each refresh call reads
        // selectedFunctions.
        initOftenUseGrid();

        wxFunctions = functionManager.getFunctionsByIds("9&11&12&13&14&15&16&17&18&19&20&21&22&23&24&25&");
        //添加微信展示
        wxAdapter = new FunctionGridAdapter(context);
        wxGrid.setAdapter(wxAdapter);
        // All three group grids share this activity as their listener, and they are told apart
        // only by the item id, not by which grid was tapped.
        wxGrid.setOnItemClickListener(this);
        wxAdapter.setData(wxFunctions);
        refreshWxAdapter();
        //支付宝
        zfbFunctions = functionManager.getFunctionsByIds("26&27&28&29&30&40&41");
        zfbAdapter = new FunctionGridAdapter(context);
        zfbGrid.setAdapter(zfbAdapter);
        zfbGrid.setOnItemClickListener(this);
        zfbAdapter.setData(zfbFunctions);
        refreshZfbAdapter();
        //QQ
        qqFunctions = functionManager.getFunctionsByIds("31&33&34&");
        qqAdapter = new FunctionGridAdapter(context);
        qqGrid.setAdapter(qqAdapter);
        qqGrid.setOnItemClickListener(this);
        qqAdapter.setData(qqFunctions);
        refreshQqAdapter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // id is the tapped item's adapter id, compared with getF_id of each selected function.
        for (FunctionBean functionBean : selectedFunctions) {
            if (functionBean.getF_id() == id) {
                // 包含则移除
                selectedFunctions.remove(functionManager.getFunction((int) id));

                oftenUseAdapter.removeById(id);
                oftenUseAdapter.notifyDataSetChanged();
                refreshWxAdapter();
                refreshZfbAdapter();
                refreshQqAdapter();
                // Returning right after the removal ends the for-each before it advances, so the
                // list is never iterated after it has changed.
                return;
            }
        }
        // 不包含则添加
        selectedFunctions.add(functionManager.getFunction((int) id));
        oftenUseAdapter.add(functionManager.getFunction((int) id));
        oftenUseAdapter.notifyDataSetChanged();
        refreshWxAdapter();
        refreshZfbAdapter();
        refreshQqAdapter();
    }

    private void initOftenUseGrid() {
        selectedFunctions = functionManager.getFunctionsByIds(functionManager.getSelectedIds());

        oftenUseAdapter = new OftenUseAdapter(context);
        oftenUseAdapter.setData(selectedFunctions);
        oftenUseGrid.setAdapter(oftenUseAdapter);
        oftenUseGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Removes the tapped position through the adapter, then redraws the group grids.
                oftenUseAdapter.remove(position);
                refreshWxAdapter();
                refreshZfbAdapter();
                refreshQqAdapter();
            }
        });
    }

    /**
     * Each refresh hands the whole current selection to one group adapter and redraws it; the
     * three refresh methods differ only in the adapter they use.
     */
    private void refreshWxAdapter() {
        wxAdapter.setSelected(selectedFunctions);
        wxAdapter.notifyDataSetChanged();
    }

    private void refreshZfbAdapter() {
        zfbAdapter.setSelected(selectedFunctions);
        zfbAdapter.notifyDataSetChanged();
    }

    private void refreshQqAdapter() {
        qqAdapter.setSelected(selectedFunctions);
        qqAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, so the edits are kept however the screen is left.
        functionManager.saveSelected(selectedFunctions);
    }
}
