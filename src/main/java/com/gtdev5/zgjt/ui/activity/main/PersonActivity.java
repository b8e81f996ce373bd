/*
 * Shows the user's membership state and links the profile rows to other screens. initData sets the
 * membership texts according to VipManager, then hides both membership rows. It also sets click
 * listeners that open VipActivity, BrowserActivity, AboutActivity or call showProgressDialog. The
 * view fields are filled in by PersonActivity_ViewBinding.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.ApiUrls;
import com.gtdev5.zgjt.constant.PreferenceKeys;
import com.gtdev5.zgjt.ui.activity.other.BrowserActivity;
import com.gtdev5.zgjt.vip.VipManager;

public class PersonActivity extends BaseActivity {

    @BindView(R.id.tv_vip_state)
    TextView tvVipState;
    @BindView(R.id.cl_vip_state)
    ConstraintLayout clVipState;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.cl_vip_time)
    ConstraintLayout clVipTime;
    @BindView(R.id.tv_user_doc)
    TextView tvUserDoc;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_check_new)
    TextView tvCheckNew;

    /**
     * Builds a ProgressDialog on the activity context and sets its message. The dialog lives only
     * in this local variable and is not stored in a field.
     */
    private void showProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("");
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_person;
    }

    @Override
    protected void initViews() {
        setTitleText("");
    }

    @Override
    protected void initData() {
        VipManager manager = VipManager.getInstance();
        // Only the non-expired branch calls getVipInfo(), so the expiry time comes from VipInfo
        // only while membership is active.
        if ( manager.isVipExpired()) {
            tvVipState.setText("");
            tvVipTime.setText("");
        } else {
            tvVipTime.setText(manager.getVipInfo().getTime());
            tvVipState.setText("");
        }
        // Both container rows are set to GONE after their texts are filled, whichever branch ran
        // above.
        clVipState.setVisibility(View.GONE);
        clVipTime.setVisibility(View.GONE);
        // The state and time rows both open VipActivity.
        tvVipState.setOnClickListener(view -> startActivity(new Intent(context, VipActivity.class)));
        tvVipTime.setOnClickListener(view -> startActivity(new Intent(context, VipActivity.class)));
        tvUserDoc.setOnClickListener(view -> {
            Intent intent = new Intent(context, BrowserActivity.class);
            // The browser screen's title and address are passed as extras under the PreferenceKeys
            // names, with the agreement URL from ApiUrls.
            intent.putExtra(PreferenceKeys.browserTitle, "");
            intent.putExtra(PreferenceKeys.browserUrl, ApiUrls.agreementUrl);
            startActivity(intent);

        });
        tvAbout.setOnClickListener(view -> startActivity(new Intent(context, AboutActivity.class)));
        tvCheckNew.setOnClickListener( view -> {
            showProgressDialog();
        });
    }

}
