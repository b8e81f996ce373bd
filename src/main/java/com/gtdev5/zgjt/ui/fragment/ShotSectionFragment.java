/*
 * Shows two titled grids of functions from FunctionRegistry followed by a spacer, and on a tap
 * asks through a popup which variant to open. onCreateView empties the container, then calls
 * addSection twice and addSpace last. Each addSection call stores registry in the field that the
 * popup's listener reads, so a tap can reach showVersionPopup only after registry is set.
 * getInstance returns one lazily created shared instance.
 */
package com.gtdev5.zgjt.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionAdapter;
import com.gtdev5.zgjt.vip.FunctionRegistry;
import com.gtdev5.zgjt.widget.MaxGridView;

public class ShotSectionFragment extends Fragment {
    private View rootView;
    private LinearLayout container;
    public static ShotSectionFragment instance;
    private FunctionRegistry registry;

    public static ShotSectionFragment getInstance() {
        if (instance == null) {
            instance = new ShotSectionFragment();
        }
        return instance;
    }

    /**
     * Shows a popup anchored at the bottom of the first child of the activity's content view. The
     * new and old buttons start the function's activity with fun_id and isNew set to true or
     * false, but only if the registry has a class for funId. Every button closes the popup
     * afterwards.
     */
    private void showVersionPopup(final long funId) {
        View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(getActivity(), R.layout.pop_version_control, null);
        TextView newVersion = (TextView) popView.findViewById(R.id.pop_new);
        TextView oldVersion = (TextView) popView.findViewById(R.id.pop_old);
        TextView cancleVersion = (TextView) popView.findViewById(R.id.pop_cancle);
        // Width and height are the full display size in pixels, so the popup covers the whole
        // screen and its translucent background dims everything behind it.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popupWindow = new PopupWindow(popView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                switch (v.getId()) {
                    case R.id.pop_new:
                        if (registry.getActivityClass(funId) != null) {
                            intent.setClass(getActivity(), registry.getActivityClass(funId));
                            intent.putExtra("fun_id", funId);
                            intent.putExtra("isNew", true);
                            startActivity(intent);
                        }
                        break;
                    case R.id.pop_old:
                        if (registry.getActivityClass(funId) != null) {
                            intent.setClass(getActivity(), registry.getActivityClass(funId));
                            intent.putExtra("fun_id", funId);
                            intent.putExtra("isNew", false);
                            startActivity(intent);
                        }
                        break;
                    case R.id.pop_cancle:
                        popupWindow.dismiss();
                        break;
                }
                popupWindow.dismiss();
            }
        };
        newVersion.setOnClickListener(clickListener);
        oldVersion.setOnClickListener(clickListener);
        cancleVersion.setOnClickListener(clickListener);
        // 0x30000000 is black at alpha 0x30, which is 48 of 255 and about 19% opacity.
        ColorDrawable drawable = new ColorDrawable(0x30000000);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * title fills the visible title row, and data is the ampersand-separated id list for
     * getFunctionsByIds. Unlike the other tabs, a tap opens the variant popup instead of starting
     * the activity directly.
     */
    private void addSection(String title, String data) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_jietu_layout, null);
        LinearLayout titleLayout = (LinearLayout) itemView.findViewById(R.id.item_jietu_title);
        TextView titleTv = (TextView) itemView.findViewById(R.id.item_jietu_title_tv);
        titleLayout.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        MaxGridView gridView = (MaxGridView) itemView.findViewById(R.id.item_jietu_gridview);
        FunctionAdapter adapter = new FunctionAdapter(getContext());
        registry = FunctionRegistry.getInstance(getContext());
        adapter.setData(registry.getFunctionsByIds(data));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> showVersionPopup(id));
        container.addView(itemView);
    }

    /**
     * Appends the spacer layout; it is called after both sections, so it ends the column.
     */
    private void addSpace() {
        View spaceView = LayoutInflater.from(getContext()).inflate(R.layout.spaceview, null);
        container.addView(spaceView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_qq, null);
        this.container = (LinearLayout) rootView.findViewById(R.id.jietu_framlayout);
        // Drops any children the layout put in container, so only the sections added below appear,
        // in call order.
        if (this.container.getChildCount() > 0) {
            this.container.removeAllViews();
        }
        addSection("聊天截图", "9&11&12&13&14&15&16&17&");
        addSection("资金截图", "18&19&20&21&22&24&25");
        addSpace();
        return rootView;
    }
}
