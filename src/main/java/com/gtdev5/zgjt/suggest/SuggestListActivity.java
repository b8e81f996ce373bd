/*
 * Feedback screen that sets its title and back button, and opens the form in SuggestionActivity
 * when the new-suggestion button is tapped; it loads no data itself.
 */
package com.gtdev5.zgjt.suggest;

import android.content.Intent;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.ui.activity.main.SuggestionActivity;

/**
 * 意见反馈页：从这里打开反馈表单
 */
public class SuggestListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_list;
    }

    @Override
    protected void initViews() {
        setTitleText("意见反馈");
        initBack();
        // context comes from BaseActivity; the form is started without extras and without asking
        // for a result.
        findViewById(R.id.bt_suggest_new).setOnClickListener(v -> startActivity(new Intent(context, SuggestionActivity.class)));
    }

    @Override
    protected void initData() {
    }
}
