/*
 * Title and address both come from Intent extras keyed by PreferenceKeys. initViews sets up the
 * WebView, and initData then loads the address into it.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.PreferenceKeys;

/**
 * 浏览器：打开 browserUrl，标题为 browserTitle
 */
public class BrowserActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initViews() {
        setTitleText(getIntent().getStringExtra(PreferenceKeys.browserTitle));
        initBack();
        webView = findViewById(R.id.wv_browser);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra(PreferenceKeys.browserUrl));
    }
}
