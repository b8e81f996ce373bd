/*
 * Runs start-up: seeds local users, bank cards and dialog preferences once, then picks a route
 * from remote lists. initData fetches a review list and looks for an entry whose name equals the
 * app's channel. An entry with mrBy 1 leads to requestVipInfo. Any other entry, no match, a
 * non-200 code or a failed request opens MarkMainActivity instead. requestVipInfo always moves on
 * to checkUpdate, which either posts 204 for the update dialog or schedules goToMain after
 * delayMillis on the shared timer. SplashHandler turns those codes into steps, and goToMain's
 * navigated flag allows one navigation.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.app.BaseApplication;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.bean.netbean.Ads;
import com.gtdev5.zgjt.bean.netbean.Gds;
import com.gtdev5.zgjt.bean.netbean.GetNewBean;
import com.gtdev5.zgjt.bean.netbean.MarkBean;
import com.gtdev5.zgjt.bean.netbean.VipInfo;
import com.gtdev5.zgjt.bean.netbean.VipListBean;
import com.gtdev5.zgjt.constant.ApiUrls;
import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.util.HttpUtil;
import com.gtdev5.zgjt.util.IdUtil;
import com.gtdev5.zgjt.util.SharedPrefsUtil;
import com.gtdev5.zgjt.util.UpdateDialog;
import com.gtdev5.zgjt.util.VersionUtil;
import com.gtdev5.zgjt.vip.VipManager;
import com.cyvirel.MarkMainActivity;
import com.meituan.android.walle.WalleChannelReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    private ImageView adImageView;
    private ImageView skipImageView;
    /**
     * Seed names for the shop user table, 62 entries. Entry i is paired with personImageIds[i] in
     * initPersonDao, so this array may not be longer than personImageIds.
     */
    public static String[] personNames = new String[]{"", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", ""};
    /**
     * Avatar drawable ids, also 62, stored as strings in seeded rows. initZfbPersonDao picks them
     * with nextInt(length), so any index from 0 to 61 can be used.
     */
    public static int[] personImageIds = new int[]{
            R.mipmap.avatar_1, R.mipmap.avatar_2, R.mipmap.avatar_3, R.mipmap.avatar_4, R.mipmap.avatar_5, R.mipmap.avatar_6,
            R.mipmap.avatar_7, R.mipmap.avatar_8, R.mipmap.avatar_9, R.mipmap.avatar_10, R.mipmap.avatar_11, R.mipmap.avatar_12,
            R.mipmap.avatar_13, R.mipmap.avatar_14, R.mipmap.avatar_15, R.mipmap.avatar_16, R.mipmap.avatar_17, R.mipmap.avatar_18,
            R.mipmap.avatar_19, R.mipmap.avatar_20, R.mipmap.avatar_21, R.mipmap.avatar_22, R.mipmap.avatar_23, R.mipmap.avatar_24,
            R.mipmap.avatar_25, R.mipmap.avatar_26, R.mipmap.avatar_27, R.mipmap.avatar_28, R.mipmap.avatar_29, R.mipmap.avatar_30,
            R.mipmap.avatar_31, R.mipmap.avatar_32, R.mipmap.avatar_33, R.mipmap.avatar_34, R.mipmap.avatar_35, R.mipmap.avatar_36,
            R.mipmap.avatar_37, R.mipmap.avatar_38, R.mipmap.avatar_39, R.mipmap.avatar_40, R.mipmap.avatar_41, R.mipmap.avatar_42,
            R.mipmap.avatar_43, R.mipmap.avatar_44, R.mipmap.avatar_45, R.mipmap.avatar_46, R.mipmap.avatar_47, R.mipmap.avatar_48,
            R.mipmap.avatar_49, R.mipmap.avatar_50, R.mipmap.avatar_51, R.mipmap.avatar_52, R.mipmap.avatar_53, R.mipmap.avatar_54,
            R.mipmap.avatar_55, R.mipmap.avatar_56, R.mipmap.avatar_57, R.mipmap.avatar_58, R.mipmap.avatar_59, R.mipmap.avatar_60,
            R.mipmap.avatar_61, R.mipmap.avatar_62
    };

    /**
     * Eight names, so initZfbPersonDao inserts eight rows on its first run.
     */
    public static String[] zfbPersonNames = new String[]{"", "", "", "", "",
            "", "", ""};


    /**
     * Set by the first goToMain call, so later calls from the skip button, a timer task or the
     * handler do nothing.
     */
    private boolean navigated = false;
    private Timer timer;
    /**
     * Wait in milliseconds before goToMain when no update is offered. It is 3000 by default and
     * drops to 2000 when initData finds a membership that is not out.
     */
    private int delayMillis = 3000;
    private SplashHandler splashHandler = new SplashHandler();
    private List<Ads> adList = new ArrayList<>();
    private List<Gds> gdsList = new ArrayList<>();
    private Ads ad = new Ads();
    /**
     * Set once local setup in initData has finished. onRequestPermissionsResult restarts the
     * splash only after that point.
     */
    private boolean initialized = false;
    private com.zhouzining.mylibraryingithub.CacheHelper cacheHelper;
    private VipInfo vipInfo;


    private void initDatabase() {
        initPersonDao();
        initZfbPersonDao();
        initBankCardDao();
    }

    private void initBankCardDao() {
        // The preference flag is written only after all three inserts, so the seeding runs once
        // per install.
        boolean isInit = (boolean) SharedPrefsUtil.get(context, "is_init_bankcard_dao", false);
        if (!isInit) {
            DbHelper.insertEntity(new BankCardBean(null, String.valueOf(R.mipmap.jians), "", "", null));
            DbHelper.insertEntity(new BankCardBean(null, String.valueOf(R.mipmap.zgyh), "", "", null));
            DbHelper.insertEntity(new BankCardBean(null, String.valueOf(R.mipmap.nyyh), "", "", null));
            SharedPrefsUtil.put(context, "is_init_bankcard_dao", true);
        }
    }

    private void initZfbPersonDao() {
        boolean isInit = (boolean) SharedPrefsUtil.get(context, "is_init_zfb_person_dao", false);
        if (!isInit) {
            Random random = new Random();
            for (int i = 0; i < zfbPersonNames.length; i++) {
                // Each row gets a random avatar, a random value from 0 to 3 from nextInt(4), and a
                // fresh id from IdUtil.
                DbHelper.insertEntity(new ZfbShopUserBean(null,
                        zfbPersonNames[i], String.valueOf(personImageIds[random.nextInt(personImageIds.length)]), random.nextInt(4), IdUtil.generate(), zfbPersonNames[i], true));
            }
            SharedPrefsUtil.put(context, "is_init_zfb_person_dao", true);
        }
    }

    private void initPersonDao() {
        boolean isInit = (boolean) SharedPrefsUtil.get(context, "is_init_person_dao", false);
        // Already initialised and enough users stored: nothing to do
        if (isInit) {
            List<ShopUserBean> list = DbHelper.loadAllShopUsers();
            // With the flag set but fewer than 4 stored users, the method falls through and seeds
            // all 62 names again.
            if (list.size() >= 4) {
                return;
            }
        }
        for (int i = 0; i < personNames.length; i++) {
            // Avatar i goes with name i, so both arrays are walked with the same index.
            DbHelper.insertOrReplaceShopUser(new ShopUserBean(null, personNames[i], String.valueOf(personImageIds[i])));
        }
        SharedPrefsUtil.put(context, "is_init_person_dao", true);
    }

    private void goToMain() {
        if (!navigated) {
            navigated = !navigated;
            // Cancelling the timer stops any scheduled goToMain task from running after this
            // screen finishes.
            timer.cancel();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void initDialogSp() {
        boolean isInit = (boolean) SharedPrefsUtil.get(context, "is_init_dialog_sp", false);
        if (!isInit) {
            List<ShopUserBean> list = DbHelper.loadAllShopUsers();
            // At least two users are needed. With fewer, nothing is stored and the flag stays
            // false, so the check repeats on a later launch.
            if (list.size() > 1) {
                SharedPrefsUtil.put(context, "person_1_id", list.get(0).get_id());
                SharedPrefsUtil.put(context, "person_1_n", list.get(0).getName());
                SharedPrefsUtil.put(context, "person_1_i", list.get(0).getImage());
                SharedPrefsUtil.put(context, "person_2_id", list.get(1).get_id());
                SharedPrefsUtil.put(context, "person_2_n", list.get(1).getName());
                SharedPrefsUtil.put(context, "person_2_i", list.get(1).getImage());
                SharedPrefsUtil.put(context, "person_chat_b", "");
                // The group entry reuses the first user's id.
                SharedPrefsUtil.put(context, "person_group", list.get(0).get_id());
                SharedPrefsUtil.put(context, "is_init_dialog_sp", true);
            }
        }

    }

    /* Fetches the SVIP list, caches it and then checks for a new version */
    public void requestVipInfo() {
        // Both callbacks continue to checkUpdate, so a failed or non-200 list request only skips
        // caching.
        HttpUtil.request(ApiUrls.chatBaseUrl + ApiUrls.svipListPath, null, new HttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                VipListBean vipListBean = new Gson().fromJson(result, VipListBean.class);
                if (vipListBean.getCode() == 200) {
                    // The raw JSON is cached with the request path as its key, and only when the
                    // code is 200.
                    cacheHelper.putString(ApiUrls.svipListPath, result);
                }
                checkUpdate();
            }

            @Override
            public void onFailure(String result) {
                checkUpdate();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        adImageView = (ImageView) findViewById(R.id.iv_splash_ad);
        skipImageView = (ImageView) findViewById(R.id.iv_splash_disad);
        // The skip button cancels the timer itself, then relies on goToMain's flag against a
        // second navigation.
        skipImageView.setOnClickListener(view -> {
            if (timer != null)
                timer.cancel();
            goToMain();
        });
        // Starts hidden. initData also sets it to GONE, and no code in this class makes it
        // visible.
        skipImageView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        gdsList.clear();
        // Seeding runs before initDialogSp, which reads the users that initPersonDao stored.
        initDatabase();
        initDialogSp();
        // Any exception while reading membership is dropped, leaving delayMillis at its current
        // value.
        try {
            vipInfo = VipManager.getInstance().getVipInfo();
            if (vipInfo != null)
                if (!vipInfo.isIsout()) {
                    skipImageView.setVisibility(View.GONE);
                    delayMillis = 2000;
                }
        } catch (Exception e) {
        }
        initialized = true;
        String channelName = WalleChannelReader.getChannel(getApplicationContext());
        // In test mode the channel read by WalleChannelReader is replaced, so the list below is
        // matched against that fixed name.
        if (BaseApplication.isTestMode) {
            channelName = "VIVO";
        }
        // Copied into a final local because the anonymous callback captures it.
        final String finalChannelName = channelName;
        if (timer != null)
            timer.cancel();
        // A fresh timer is made for each run of initData. checkUpdate and the 205 case schedule
        // goToMain on it.
        timer = new Timer();
        HttpUtil.request(ApiUrls.chatBaseUrl + ApiUrls.marketReviewListPath, null, new HttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("LogUtils", "result " + " " + result);
                MarkBean bean = new Gson().fromJson(result, MarkBean.class);
                if (bean.getCode() == 200) {
                    for (int i = 0; i < bean.getValue().size(); ++i) {
                        // The first entry whose mrName equals the channel decides the route. Later
                        // entries are not looked at.
                        if (bean.getValue().get(i).getMrName().equals(finalChannelName)) {
                            if (bean.getValue().get(i).getMrBy() == 1) {
                                requestVipInfo();
                                return;
                            } else {
                                // MarkMainActivity is started without finish(), unlike the
                                // goToMain path.
                                startActivity(new Intent(SplashActivity.this, MarkMainActivity.class));
                                return;
                            }
                        }
                    }
                    // Reached when the code is 200 but no entry matched the channel.
                    startActivity(new Intent(SplashActivity.this, MarkMainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MarkMainActivity.class));
                }
            }

            @Override
            public void onFailure(String result) {
                startActivity(new Intent(SplashActivity.this, MarkMainActivity.class));
            }
        });

    }

    /* Checks whether a newer app version is available */
    public void checkUpdate() {
        HttpUtil.request(ApiUrls.chatBaseUrl + ApiUrls.appVersionPath, null, new HttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                GetNewBean getNewBean = new Gson().fromJson(result, GetNewBean.class);
                if (getNewBean.getCode() == 200) {
                    // Compares the server's version with the installed version code. For example,
                    // 12 against 11 posts 204 and shows the dialog instead of scheduling goToMain.
                    if (getNewBean.getValue().getAvVersion() > VersionUtil.getVersionCode(SplashActivity.this)) {
                        Message message = new Message();
                        // The message goes through splashHandler, so UpdateDialog is shown on the
                        // thread that owns the handler.
                        message.what = 204;
                        message.obj = getNewBean;
                        splashHandler.sendMessage(message);
                    } else {
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        }, delayMillis);
                    }
                } else {
                    // A non-200 answer and a failed request both end in 205, which schedules
                    // goToMain after delayMillis.
                    splashHandler.sendEmptyMessage(205);
                }
            }

            @Override
            public void onFailure(String result) {
                splashHandler.sendEmptyMessage(205);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate so it applies when the window is created.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // A translucent status bar is set only on API levels above KITKAT.
            StatusBarCompat.setTranslucent(getWindow(), true);
        }
        // requestVipInfo's success callback writes through this cache.
        cacheHelper = com.zhouzining.mylibraryingithub.CacheHelper.getInstance(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the last entry of the permission and result arrays is checked. If READ_PHONE_STATE
        // is granted, the splash restarts once setup has run; if it is denied, initData runs
        // again.
        if (permissions.length >= 1 && grantResults.length >= 1 && permissions[permissions.length - 1].equals(Manifest.permission.READ_PHONE_STATE) && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            if (initialized) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (permissions.length >= 1 && grantResults.length >= 1 && permissions[permissions.length - 1].equals(Manifest.permission.READ_PHONE_STATE) && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_DENIED) {
            // Running initData again cancels and replaces the timer and sends the review list
            // request again.
            initData();
        }
    }

    /**
     * Maps message codes to start-up steps: 201 navigates at once, 204 shows UpdateDialog with the
     * GetNewBean carried in obj, and 205 schedules goToMain after delayMillis.
     */
    class SplashHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 201) {
                goToMain();

            } else if (msg.what == 204) {
                GetNewBean getNewBean = (GetNewBean) msg.obj;
                UpdateDialog.show(SplashActivity.this, getNewBean, splashHandler);

            } else if (msg.what == 205) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        goToMain();
                    }
                }, delayMillis);
            } else if (VipManager.getInstance().isVipExpired()) {
                if (ad != null) {
                }
            }
        }
    }


}
