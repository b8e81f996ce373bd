/*
 * Loads the "url" extra in a WebView and saves a capture of the page. captureScreen lays the
 * WebView out at its full measured content size and builds its drawing cache. After 300 ms it
 * hands the view to BitmapSaver, shows the returned path and closes the screen.
 */
package com.cyvirel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.util.BitmapSaver;

public class MarkWebActivity extends Activity {


    private WebView webView;
    private TextView screenShotButton;

    public void captureScreen() {
        // 将webview转换为可以截图的view
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs with size 0 let the WebView report its full content size, and the
        // layout call applies that size so the whole page, not just the visible part, is drawn.
        webView.measure(widthMeasureSpec, heightMeasureSpec);
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();

        // 延时保存截图

        Handler handler = new Handler();
        // The handler is bound to the main thread's looper, since this runs from a click, so the
        // save also runs on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final String filePath = BitmapSaver.save(webView);
                runOnUiThread(() -> Toast.makeText(MarkWebActivity.this, "图片保存在" + filePath, Toast.LENGTH_LONG).show() );
                finish();
            }
        }, 300);
    }


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_web);
        webView = (WebView) findViewById(R.id.web);
        screenShotButton = (TextView) findViewById(R.id.screen_shot);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        webView.loadUrl(url);
        screenShotButton.setOnClickListener((v) -> captureScreen());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置启用javascript，不写的话js不起作用。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式为不使用缓存。
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setBuiltInZoomControls(true);//启用内置缩放控件
    }
}
