/*
 * Redeems an activation code in two network steps. Tapping activate stores the typed code in
 * activationCode2 and queries it. A valid code with days left sets remainingDays and opens a
 * confirmation dialog; otherwise a toast reports the failure. Confirming sends the update request
 * for the same code, then dismisses the dialog and passes remainingDays to ActivationChecker,
 * finishing if it reports success. The network callbacks only post numbered messages to
 * StatusHandler, which does all the view work.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.netbean.ActiveCodeBean;
import com.gtdev5.zgjt.bean.netbean.AliPayBean;
import com.gtdev5.zgjt.constant.ApiUrls;
import com.gtdev5.zgjt.util.ActivationChecker;
import com.zhouzining.mylibraryingithub.HttpUtil;

public class ActiveCodeActivity extends BaseActivity {

    private ImageView backButton;
    private Button activateButton;
    private EditText codeInput;
    private Gson gson;

    /**
     * Shared by both requests: it is set on each activate tap and appended to both request URLs,
     * so confirm always acts on the last queried code.
     */
    private String activationCode2 = "";
    /**
     * Set by a successful query and read by the dialog text and by finishIfActivated; it stays 0
     * until then.
     */
    private int remainingDays = 0;

    private Dialog confirmDialog;
    private View dialogView;
    private TextView dialogTitleView;
    private TextView dialogTextView;
    private TextView cancelButton;
    private TextView confirmButton;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activecode;
    }

    @Override
    protected void initViews() {
        gson = new Gson();
        backButton = (ImageView) findViewById(R.id.title_back);
        activateButton = (Button) findViewById(R.id.active_btn);
        codeInput = (EditText) findViewById(R.id.active_et);

        // The dialog is built once and reused; only its title and text change for each code.
        confirmDialog = new Dialog(this, R.style.dialog_custom);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_activecode, null);
        confirmDialog.setContentView(dialogView);
        cancelButton = (TextView) dialogView.findViewById(R.id.dialog_active_cancle);
        confirmButton = (TextView) dialogView.findViewById(R.id.dialog_active_ok);
        dialogTitleView = (TextView) dialogView.findViewById(R.id.dialog_active_title);
        dialogTextView = (TextView) dialogView.findViewById(R.id.dialog_active_text);

        cancelButton.setOnClickListener(v -> {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(v -> confirmActivation());
        activateButton.setOnClickListener(v -> {
            activationCode2 = codeInput.getText().toString();
 
            requestActivation();
        });
        backButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }
 public void confirmActivation() {
        // Only a response code of 200 triggers anything; other codes and failures are ignored, and
        // the dialog stays open.
        HttpUtil.request(ApiUrls.chatBaseUrl + ApiUrls.activationCodeUpdatePath + activationCode2, null, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String result) {
                AliPayBean bean = gson.fromJson(result, AliPayBean.class);
                if (bean.getCode() == 200) {
                    // Message 400 dismisses the dialog on the handler's thread.
                    statusHandler.sendEmptyMessage(400);
                    finishIfActivated();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    public void requestActivation(){
        HttpUtil.request(ApiUrls.chatBaseUrl + ApiUrls.activationCodeSelectPath + activationCode2, null, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String result) {
                ActiveCodeBean bean = gson.fromJson(result, ActiveCodeBean.class);

                // The nested checks map each reply to one message. Code 200 with status 1 and day
                // > 0 shows the dialog, code 200 with another status or no days sends 301, and any
                // other code sends 300. For example, day 30 titles the dialog 30天时长激活.
                if (bean!=null) {
                    if (bean.getCode() == 200) {
                        if (bean.getStatus() == 1) {
                            if (bean.getDay() > 0) {
                                remainingDays = bean.getDay();
                                statusHandler.sendEmptyMessage(200);

                            } else {
                                statusHandler.sendEmptyMessage(301);

                            }
                        } else {
                            statusHandler.sendEmptyMessage(301);

                        }
                    } else {
                        statusHandler.sendEmptyMessage(300);
                    }

                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    public void finishIfActivated() {
        // Finishes only when ActivationChecker.activate returns true; otherwise the screen stays
        // open.
        if (ActivationChecker.activate(remainingDays) == true) {
            finish();
        }

    }

    /**
     * Created together with the activity, so the no-argument Handler attaches to the main thread's
     * looper and every case below runs on the UI thread.
     */
    StatusHandler statusHandler = new StatusHandler();

    class StatusHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    dialogTitleView.setText(remainingDays+"天时长激活");
                    dialogTextView.setText("使用激活码后将增加" +remainingDays+ "天使用时长，\n       确定现在使用吗？");
                    confirmDialog.show();
                    break;
                case 300:
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(ActiveCodeActivity.this, "激活码使用失败！", 0).show();
                    break;
                case 301:
                    Toast.makeText(ActiveCodeActivity.this, "激活码已经被使用！", 0).show();

                    break;
                case 400:
                    if (confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    break;
            }
        }
    }
}
