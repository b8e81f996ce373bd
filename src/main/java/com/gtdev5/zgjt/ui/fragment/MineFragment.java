/*
 * Builds the account page: VIP status text, a list of VIP goods, and rows that open the
 * activation, agreement, about and update screens. onCreateView inflates the layout, initViews
 * binds the views, sets the click handlers and reads the goods list, and then refreshVipState
 * fills the status and list; onResume runs the refresh again. checkUpdate asks the version
 * endpoint through HttpUtil and hands a newer version to UpdateHandler as message 204, which shows
 * UpdateDialog. initViews must run before refreshVipState, since the refresh uses vipTv, dayTv,
 * buyTv, vipRecycler and vipList.
 */
package com.gtdev5.zgjt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.VIPListAdapter;
import com.gtdev5.zgjt.bean.netbean.Gds;
import com.gtdev5.zgjt.bean.netbean.GetNewBean;
import com.gtdev5.zgjt.constant.ApiUrls;
import com.gtdev5.zgjt.constant.PreferenceKeys;
import com.gtdev5.zgjt.ui.activity.main.AboutActivity;
import com.gtdev5.zgjt.ui.activity.main.ActiveCodeActivity;
import com.gtdev5.zgjt.ui.activity.main.VipActivity;
import com.gtdev5.zgjt.ui.activity.other.BrowserActivity;
import com.gtdev5.zgjt.util.ActivationChecker;
import com.gtdev5.zgjt.util.HttpUtil;
import com.gtdev5.zgjt.util.NetworkUtil;
import com.gtdev5.zgjt.util.UpdateDialog;
import com.gtdev5.zgjt.util.VersionUtil;
import com.gtdev5.zgjt.vip.VipManager;

import java.util.HashMap;
import java.util.List;

public class MineFragment extends Fragment{

    private LinearLayout activationLayout, agreementLayout, aboutLayout, updateLayout;
    private View rootView;
    private TextView vipTv, dayTv, buyTv;
    private RecyclerView vipRecycler;
    private ScrollView scrollView;
    private List<Gds> vipList;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * UpdateDialog is shown from that thread whichever thread runs the HTTP callback.
     */
    UpdateHandler updateHandler = new UpdateHandler();

    private void initViews(){
        vipTv = (TextView) rootView.findViewById(R.id.mine_vip_tv);
        dayTv = (TextView) rootView.findViewById(R.id.mine_day_tv);
        buyTv = (TextView) rootView.findViewById(R.id.mine_buy_tv);
        activationLayout = (LinearLayout) rootView.findViewById(R.id.activation);
        agreementLayout = (LinearLayout) rootView.findViewById(R.id.agreement);
        aboutLayout = (LinearLayout) rootView.findViewById(R.id.aboutus);
        updateLayout = (LinearLayout) rootView.findViewById(R.id.update);
        vipRecycler = (RecyclerView) rootView.findViewById(R.id.mine_vip_recycle);
        scrollView = (ScrollView) rootView.findViewById(R.id.mine_scrollview);

        buyTv.setOnClickListener(view->{
            // Opens the same screen in both states; only the label set by refreshVipState changes.
            startActivity(new Intent(getActivity(), VipActivity.class));
        });
        activationLayout.setOnClickListener(view->{
            startActivity(new Intent(getActivity(), ActiveCodeActivity.class));
        });
        agreementLayout.setOnClickListener(view->{//协议
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            // BrowserActivity gets its title and page address from these two extras keys.
            intent.putExtra(PreferenceKeys.browserTitle, "用户协议");
            intent.putExtra(PreferenceKeys.browserUrl, ApiUrls.agreementUrl);
            startActivity(intent);
        });
        aboutLayout.setOnClickListener(view->{//关于我们
            startActivity(new Intent(getActivity(), AboutActivity.class));
        });
        updateLayout.setOnClickListener(view->{
            checkUpdate();
        });
        // Read once per view creation; each adapter that refreshVipState builds gets this same
        // reference.
        vipList = VipManager.getInstance().getGoodsList();
    }

    /**
     * 有网络时仅构造请求参数，不发送请求
     * @param gid
     */
    private void sendClientRequest(int gid) {
        if(NetworkUtil.isConnected(getActivity())){
            // The device's ANDROID_ID is what goes into the Client_Id parameter.
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            HashMap<String, String> params = new HashMap<>();
            params.put("Client_Id", android_id);
        }else{
            Toast.makeText(getActivity(), "网络连接失败，请先开启网络", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout_* attributes of the XML root; the inflater
        // argument is not used.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, null);
        initViews();
        refreshVipState();
        return rootView;
    }

    /**
     * Runs at view creation and again in onResume. Zero remaining days counts as not VIP. A new layout
     * manager and adapter are created on every call.
     */
    public void refreshVipState(){
        // For example, an active code with 5 days left shows "您的会员将于5天后到期" and "马上续费", while 0
        // days falls to the else branch.
        if(ActivationChecker.isActive() && ActivationChecker.getRemainingDays()>0){
            vipTv.setText("VIP剩余时间");
            vipTv.setVisibility(View.GONE);
            dayTv.setText("您的会员将于"+ActivationChecker.getRemainingDays()+"天后到期");
            dayTv.setVisibility(View.VISIBLE);
            buyTv.setText("马上续费");
        }else{
            vipTv.setText("您还不是VIP会员");
            vipTv.setVisibility(View.VISIBLE);
            dayTv.setVisibility(View.GONE);
            buyTv.setText("立即开通");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        vipRecycler.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter reports a position, which is mapped back into vipList to get the gid, so the
        // positions must follow vipList's order.
        VIPListAdapter vipListAdapter = new VIPListAdapter(getContext(), vipList, clickPos -> {
            sendClientRequest(vipList.get(clickPos).getGid());
        });
        vipRecycler.setAdapter(vipListAdapter);
    }

    public void checkUpdate(){
        HttpUtil.request(ApiUrls.chatBaseUrl+ApiUrls.appVersionPath, null, new HttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String text) {
                Gson gson = new Gson();
                GetNewBean bean = gson.fromJson(text, GetNewBean.class);
                // The dialog is only posted when the code is 200 and the server's version is
                // strictly greater: 13 against a local 12 posts it, while 12 against 12 does
                // nothing.
                if(bean.getCode()==200 && bean.getValue().getAvVersion()>VersionUtil.getVersionCode(getActivity())){
                    Message message = new Message();
                    // 204 is the what value that UpdateHandler checks for to show the dialog.
                    message.what = 204;
                    message.obj = bean;
                    updateHandler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshVipState();
    }

    /**
     * 检查更新接口回调监听
     */
    class UpdateHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other what value refreshes the VIP display instead.
            if(msg.what == 204){
                GetNewBean newVer = (GetNewBean) msg.obj;
                UpdateDialog.show(getActivity(), newVer);
            }else{
                refreshVipState();
            }
        }
    }
}
