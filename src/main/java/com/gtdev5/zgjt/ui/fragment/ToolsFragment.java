/*
 * Shows a panel of tool entries and opens the matching screen on tap: role lists for the "wx" and
 * "zfb" channels, a bank card list, a QR code screen, a calculator and an uppercase conversion
 * screen. onCreateView inflates the layout, initViews binds the six rows with this fragment as
 * their click listener, and onClick chooses the target by view id.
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
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardListActivity;
import com.gtdev5.zgjt.ui.activity.other.QCodeActivity;
import com.gtdev5.zgjt.ui.activity.other.UpperCaseTransfromActivity;
import com.gtdev5.zgjt.ui.activity.other.caculater.CaculaterActivity;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;

public class ToolsFragment extends Fragment implements View.OnClickListener {
    private View rootView;

    private LinearLayout wxRoleLayout, zfbRoleLayout, bankCardLayout, qrCodeLayout, calculatorLayout, converterLayout;

    private void initViews() {
        wxRoleLayout = (LinearLayout) rootView.findViewById(R.id.wxjiaoseku);
        zfbRoleLayout = (LinearLayout) rootView.findViewById(R.id.zfbjiaoseku);
        bankCardLayout = (LinearLayout) rootView.findViewById(R.id.yinhangka);
        qrCodeLayout = (LinearLayout) rootView.findViewById(R.id.erweima);
        calculatorLayout = (LinearLayout) rootView.findViewById(R.id.jisuanqi);
        converterLayout = (LinearLayout) rootView.findViewById(R.id.zhuanhuan);

        // All six rows share one listener, so every row must have a case in onClick to do
        // anything.
        wxRoleLayout.setOnClickListener(this);
        zfbRoleLayout.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);
        calculatorLayout.setOnClickListener(this);
        converterLayout.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are dropped.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_gongju, null);
        initViews();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click and its class is set per case; an id that matches no case
        // starts nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.wxjiaoseku:
                intent.setClass(getActivity(), PersonListActivity.class);
                // Both role rows open PersonListActivity; only the "type" extra, "wx" or "zfb",
                // tells them apart.
                intent.putExtra("type", "wx");
                startActivity(intent);
                break;
            case R.id.zfbjiaoseku:
                intent.setClass(getActivity(), PersonListActivity.class);
                intent.putExtra("type", "zfb");
                startActivity(intent);
                break;
            case R.id.yinhangka:
                intent.setClass(getActivity(), BankCardListActivity.class);
                startActivity(intent);
                break;
            case R.id.erweima:
                intent.setClass(getActivity(), QCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.jisuanqi:
                intent.setClass(getActivity(), CaculaterActivity.class);
                startActivity(intent);
                break;
            case R.id.zhuanhuan:
                intent.setClass(getActivity(), UpperCaseTransfromActivity.class);
                startActivity(intent);
                break;
        }
    }
}
