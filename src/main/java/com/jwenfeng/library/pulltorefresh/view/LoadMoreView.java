/*
 * Footer view for pull-up loading that shows an arrow, a text and a progress spinner from the
 * inflated layout_header. onPull turns the arrow and switches the prompt text as the drag nears
 * its threshold. startLoading swaps the arrow for the spinner, and stopLoading swaps them back.
 */
package com.jwenfeng.library.pulltorefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jwenfeng.library.R;

public class LoadMoreView extends FrameLayout implements RefreshHeader {

    private TextView headerText;
    private ImageView arrowView;
    private ProgressBar progressView;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs exactly once per instance.
     */
    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View loadingView = inflater.inflate(R.layout.layout_header, null);
        addView(loadingView);
        headerText = (TextView) loadingView.findViewById(R.id.header_tv);
        arrowView = (ImageView) loadingView.findViewById(R.id.header_arrow);
        progressView = (ProgressBar) loadingView.findViewById(R.id.header_progress);
    }


    @Override
    public void onPull(float curY, float pullHight) {
        // The arrow flips at 90% of pullHight, but the text changes 10 units short of it. With
        // pullHight 200, curY 185 turns the arrow to 0 while the text still asks to pull up, and
        // curY 190 also switches the text.
        if(curY / pullHight >= 0.90f){
            arrowView.setRotation(0.0f);
        }else {
            arrowView.setRotation(180.0f);
        }

        if (curY >= pullHight - 10) {
            headerText.setText("松开加载更多");
        } else {
            headerText.setText("上拉加载");
        }
    }

    @Override
    public void startLoading() {
        arrowView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
        headerText.setText("加载中...");
    }

    @Override
    public void onRelease(float curY, float pullHight) {

    }

    @Override
    public void stopLoading() {
        arrowView.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
        headerText.setText("上拉加载");

    }

    @Override
    public View getView() {
        // The caller gets this FrameLayout, whose only child is the inflated header layout.
        return this;
    }

    @Override
    public void reset() {

    }
}
