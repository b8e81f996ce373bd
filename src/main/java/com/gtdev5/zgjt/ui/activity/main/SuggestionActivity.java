/*
 * Collects feedback from a form with a type group, a content field and a contact field.
 * submitFeedback checks the two text fields in order through NetworkUtil.isEmpty. At the first
 * empty field it shows a toast and returns; otherwise it appends the content to a StringBuilder.
 * initData starts the type group with rb_suggest_jianyi checked.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.util.NetworkUtil;

public class SuggestionActivity extends BaseActivity {

    private RadioGroup typeGroup;
    private EditText contentInput;
    private EditText addressInput;


    /**
     * 提交反馈
     */
    private void submitFeedback() {
        typeGroup.getCheckedRadioButtonId();
        // The content is checked before the contact field, so if both are empty only the first
        // toast appears.
        if (NetworkUtil.isEmpty(contentInput.getText().toString())) {
            showToast("\u5efa\u8bae\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\u54e6");
            return;
        }
        if (NetworkUtil.isEmpty(addressInput.getText().toString())) {
            showToast("\u8bf7\u586b\u5199\u60a8\u7684\u8054\u7cfb\u65b9\u5f0f\u54e6");
            return;
        }


        final StringBuilder url = new StringBuilder("");
        url.append(contentInput.getText().toString()).append("");
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_suggestion;
    }

    @Override
    protected void initViews() {
        setTitleText("");
        initTitleBar();
        typeGroup = (RadioGroup) findViewById(R.id.rg_suggestion_type);
        contentInput = (EditText) findViewById(R.id.et_suggest_input);
        addressInput = (EditText) findViewById(R.id.et_suggest_address_input);

        // The button only calls submitFeedback, which returns early with a toast when a field is
        // empty.
        findViewById(R.id.bt_suggest_comit).setOnClickListener(v -> {
            submitFeedback();
        });
    }

    @Override
    protected void initData() {
        // Needs typeGroup from initViews, so it must run after it.
        typeGroup.check(R.id.rb_suggest_jianyi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come first, because initData uses typeGroup, which is looked up there.
        initViews();
        initData();

    }

}
