/*
 * Shows the activity_login layout under a title bar titled 登录, whose left and right icons both
 * close the screen; no login logic runs here.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.os.Bundle;
import android.view.View;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // This activity is passed as both title bar listeners, so onClick tells the two icons
        // apart by view id.
        setTitleBar(R.mipmap.icon_ztgt,"登录", R.mipmap.icon_ztgt,this, this);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_title_left:
                finish();
                break;

            case R.id.iv_title_right:
                finish();
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
