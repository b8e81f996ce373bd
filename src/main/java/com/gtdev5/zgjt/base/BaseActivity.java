/*
 * Base for activities. onCreate stores the context, opens the shared greenDAO session on the first
 * call, sets the layout from getLayoutId, binds ButterKnife views, then calls initViews and
 * initData in that order. The title bar helpers look up the fixed ids tv_title, iv_title_left and
 * iv_title_right, so any layout that uses them must contain those views.
 */
package com.gtdev5.zgjt.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.gtdev5.zgjt.R;

/**
 * Activity基类：设置布局、绑定视图，然后依次调用 initViews 和 initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so one session is shared by every activity for the life of the process.
     */
    private static DaoSession daoSession;
    protected Context context;

    /**
     * The one session on the app's database, opened when the first activity is created.
     */
    public static DaoSession getDaoSession() {
        // Returns null until some BaseActivity has run onCreate.
        return daoSession;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews and initData so subclasses can use it there.
        context = this;
        if (daoSession == null) {
            // Built from the application context so the shared session holds no activity.
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // rises.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(getApplicationContext(), "zgjt.db").getWritableDb()).newSession();
        }
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks up the bound views in the content
        // just set.
        ButterKnife.bind(this);
        // initViews runs before initData, so data loading can rely on views that are already set
        // up.
        initViews();
        initData();
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    protected void initBack() {
        findViewById(R.id.iv_title_left).setVisibility(View.VISIBLE);
        // The back icon closes only this activity.
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }

    protected void initTitleBar() {
        initBack();
    }

    /**
     * Makes both icons visible and sets both handlers; a null listener leaves that icon doing
     * nothing on click.
     */
    protected void setTitleBar(int leftIcon, String title, int rightIcon, View.OnClickListener left, View.OnClickListener right) {
        ImageView leftView = findViewById(R.id.iv_title_left);
        leftView.setImageResource(leftIcon);
        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(left);
        ImageView rightView = findViewById(R.id.iv_title_right);
        rightView.setImageResource(rightIcon);
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(right);
        setTitleText(title);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
