/*
 * About screen: the help link opens BrowserActivity with the help URL and title as extras, and the
 * second link opens the suggestion list. The three @BindView fields are filled by
 * AboutActivity_ViewBinding, and tvAbout and tvCheckNew must be bound before initViews sets their
 * listeners. The version label is looked up by hand with findViewById.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.ApiUrls;
import com.gtdev5.zgjt.constant.PreferenceKeys;
import com.gtdev5.zgjt.suggest.SuggestListActivity;
import com.gtdev5.zgjt.ui.activity.other.BrowserActivity;

public class AboutActivity extends BaseActivity {
    private TextView versionView;

    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_check_new)
    TextView tvCheckNew;
    @BindView(R.id.tv_contact)
    TextView tvContact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        setTitleText("关于");
        initBack();
        versionView = (TextView) findViewById(R.id.tv_versionname);
        tvAbout.setOnClickListener(view -> {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(PreferenceKeys.browserUrl, ApiUrls.helpUrl);
            intent.putExtra(PreferenceKeys.browserTitle, "帮助");
            startActivity(intent);
        });
        tvCheckNew.setOnClickListener(view -> startActivity(new Intent(context, SuggestListActivity.class)));
    }

    @Override
    protected void initData() {
        // The version text is a fixed string and is not read from the installed package.
        versionView.setText("当前版本 " + "1.1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
