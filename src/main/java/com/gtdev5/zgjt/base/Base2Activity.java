/*
 * Calls initParams before BaseActivity sets the layout and runs initViews and initData, and
 * implements OnClickListener so subclasses can pass themselves as the click handler.
 */
package com.gtdev5.zgjt.base;

import android.os.Bundle;
import android.view.View;

/**
 * BaseActivity that reads its parameters first and listens to its own clicks.
 */
public abstract class Base2Activity extends BaseActivity implements View.OnClickListener {

    protected abstract void initParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so no content view is set yet and the context field is still
        // null inside initParams.
        initParams();
        super.onCreate(savedInstanceState);
    }
}
