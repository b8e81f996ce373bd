/*
 * Shows the activity_test layout and writes error-level log lines tagged LogUtils, two during
 * creation and one whenever a runtime permission result is delivered to it.
 */
package com.gtdev5.zgjt.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.gtdev5.zgjt.R;

public class TestActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
        super.onCreate(savedInstanceState);

        Log.e("LogUtils", "beforeRequest  " );

        Log.e("LogUtils", "afterRequest  " );

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logged after the base class has handled the result; the request code, permissions and
        // grant results are not inspected.
        Log.e("LogUtils", "requestReturn  "  );
    }
}
