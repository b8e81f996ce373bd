/*
 * Shows the membership plans cached on the device, takes an optional promo code, and pays for the
 * checked plan through Alipay or WeChat Pay. The pay button works out payAmount from the checked
 * plan, and a bottom popup picks the channel. submitOrder then posts the order and passes the
 * server reply to payWithAlipay or payWithWechat, each of which calls its SDK on a new thread.
 * Alipay results return through PayResultHandler and WeChat results through onReq/onResp. After a
 * successful payment the promo code is redeemed or skipped, and onDiscountResult gives the
 * whole-number amount to ActivationChecker, closing the screen if it returns true.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.VipNewAdapter;
import com.gtdev5.zgjt.bean.VipNewBean;
import com.gtdev5.zgjt.bean.netbean.AliPayBean;
import com.gtdev5.zgjt.bean.netbean.AliPaySucBean;
import com.gtdev5.zgjt.bean.netbean.WxPayBean;
import com.gtdev5.zgjt.bean.netbean.YouHuiCodeBean;
import com.gtdev5.zgjt.constant.ApiUrls;
import com.gtdev5.zgjt.util.ActivationChecker;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 会员充值
 */
public class VipActivity extends Activity implements IWXAPIEventHandler {


    private RecyclerView  recyclerView;
    private ImageView     checkImage;
    private ImageView     activeOkImage;
    private EditText      activeEditText;
    private TextView      priceText;
    private Button        payButton;
    private LinearLayout  activeLayout;
    /**
     * Plan list parsed from the cached JSON in onCreate and handed to the adapter; the first plan
     * starts out checked.
     */
    private VipNewBean    vipBean;
    /**
     * Whether the promo code panel is open; flipped on each tap of checkImage.
     */
    private boolean       activeChecked = false;
    /**
     * Rate from the last promo code the server reported as usable. It stays 0 until then and is
     * not reset when the panel closes. The pay button multiplies by it and onDiscountResult
     * divides by it.
     */
    private double        discount      = 0;

    /**
     * Helper instance used only in onCreate to read the cached plan JSON stored under the
     * ApiUrls.svipListPath key.
     */
    private com.zhouzining.mylibraryingithub.AppUtils storage;
    private VipNewAdapter                             vipAdapter;
    /**
     * Created only in submitOrder, so payWithAlipay and payWithWechat must only be reached from
     * that request's callback.
     */
    private Gson gson;

    /**
     * Amount kept as decimal text. The pay button sets it, onDiscountResult may divide it back,
     * and it is finally truncated to an int for ActivationChecker.
     */
    private String payAmount = "0";


    //微信支付
    private IWXAPI payApi;


    /**
     * Built when the activity is constructed, so it is bound to the main thread's Looper; the
     * Alipay worker thread posts its result here to reach the UI thread.
     */
    PayResultHandler payHandler = new PayResultHandler();

    //请求刷新的handler
    RefreshHandler refreshHandler = new RefreshHandler();


    /**
     * 生成由n个随机数字组成的字符串
     * @param n 数字个数
     */
    private String randomDigits (int n) {
        // Appends n digits, each drawn from 0 to 9, so leading zeros stay: n = 3 might give "047".
        // A zero or negative n gives no digits.
        String string = "";
        Random rnd      = new Random();
        for (int i = 0; i < n; i++) {
            string += rnd.nextInt(10);
        }
        return string;
    }

    /**
     * Opens a full-screen translucent popup for choosing the payment channel. WeChat sends pay
     * type 2 and Alipay sends type 1 to submitOrder, matching the branch in submitOrder's success
     * callback.
     */
    private void showPayDialog (final String vipId) {
        // The first child of the content frame serves only as the window anchor that
        // showAtLocation requires.
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        View        view     = View.inflate(this, R.layout.pop_pay_type, null);
        TextView    payWx    = (TextView) view.findViewById(R.id.pay_wx);
        TextView    payZfb   = (TextView) view.findViewById(R.id.pay_zfb);
        TextView    payCancl = (TextView) view.findViewById(R.id.pay_cancle);
        DisplayMetrics metrics = this.getResources()
                                     .getDisplayMetrics();
        int            width  = metrics.widthPixels;
        int            height = metrics.heightPixels;

        // Sizing the popup to the whole display lets its tinted background cover the plan screen
        // behind the choices.
        final PopupWindow popupWindow = new PopupWindow(view, width, height);
        // A focusable popup that ignores outside touches keeps input on the choices until one of
        // them is tapped.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        View.OnClickListener onClickListener = v -> {
            //选择进行的方式
            switch (v.getId()) {
                case R.id.pay_wx:
                    submitOrder(vipId, 2);
                    break;
                case R.id.pay_zfb:
                    submitOrder(vipId, 1);
                    break;
                case R.id.pop_cancle:
                    popupWindow.dismiss();
                    break;
            }
            // Runs after every branch, so any tap closes the popup once the order request has
            // started.
            popupWindow.dismiss();
        };
        payWx.setOnClickListener(onClickListener);
        payZfb.setOnClickListener(onClickListener);
        payCancl.setOnClickListener(onClickListener);

        // The popup needs a background drawable; this translucent colour is what dims the screen
        // behind the choices.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        // 设置好参数之后再show
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 优惠券使用
     */
    public void applyCoupon () {
        // Appends the typed code to the update path. Either outcome ends in onDiscountResult with
        // clearing set to true, so a toast reports the result; on failure the amount is also
        // divided back by the discount.
        com.zhouzining.mylibraryingithub.HttpHelper.request(ApiUrls.chatBaseUrl + ApiUrls.promoCodeUpdatePath + activeEditText.getText().toString(),
                                                   null,
                                                   new com.zhouzining.mylibraryingithub.HttpHelper.Callback() {
                                                       @Override
                                                       public void onSuccess (String response) {
                                                           VipActivity.this.onDiscountResult(true, true);
                                                       }

                                                       @Override
                                                       public void onFailure (String errorMessage) {
                                                           VipActivity.this.onDiscountResult(false, true);
                                                       }
                                                   });

    }


    @Override
    public void onReq (BaseReq baseReq) {
        // The WeChat SDK calls this from handleIntent for an incoming request; it takes the same
        // post-payment path as a successful response but does not check any code.
        if (vipAdapter.isDiscountActive()) {
            applyCoupon();
        } else {
            onDiscountResult(false, false);
        }
    }

    @Override
    public void onResp (BaseResp baseResp) {
        // Only errCode 0 moves on to redeeming the code or activation; any other WeChat response
        // is ignored.
        if (baseResp.errCode == 0) {
            if (vipAdapter.isDiscountActive()) {
                applyCoupon();
            } else {
                onDiscountResult(false, false);
            }
        }
    }


    public void payWithAlipay (String result) {
        // Returns without feedback when the reply cannot be parsed or its code is not 200.
        AliPayBean aliPayBean = gson.fromJson(result, AliPayBean.class);
        if (aliPayBean == null || aliPayBean.getCode() != 200) {
            return;
        }
        // Order string that the server has already prepared for the Alipay SDK.
        final String orderInfo = aliPayBean.getValue();   // 订单信息
        // payV2 blocks until the user finishes in the Alipay UI, so it runs off the main thread.
        // The true argument asks the SDK to show its loading indicator.
        Runnable payRunnable = () -> {
            PayTask    alipay = new PayTask(VipActivity.this);
            Map<String, String> result1 = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            // PayResultHandler acts only on messages with this value.
            msg.what = 2001;
            msg.obj = result1;
            payHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public void submitOrder (String vipId, int payType) {
        // Set here because both pay methods parse the server reply with this field.
        gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("vipId", vipId);
        // Pay type 1 is Alipay and 2 is WeChat, as set by showPayDialog; the server gets it as
        // text.
        map.put("type", payType + "");
        map.put("oPhoneId", com.zhouzining.mylibraryingithub.AppUtils.getPhoneId(VipActivity.this));

        com.zhouzining.mylibraryingithub.AppUtils.post(ApiUrls.chatBaseUrl + ApiUrls.svipPayOrderPath,
                                                    com.zhouzining.mylibraryingithub.AppUtils.toParams(map),
                                                    new com.zhouzining.mylibraryingithub.AppUtils.Callback() {
                                                        @Override
                                                        public void onSuccess (String response) {
                                                            // Routes the order reply to the channel the user
                                                            // picked; anything other than 1 goes to WeChat.
                                                            if (payType == 1) {
                                                                payWithAlipay(response);
                                                            } else {
                                                                payWithWechat(response);
                                                            }
                                                        }

                                                        // Empty handler, so a failed order request ends the
                                                        // flow here.
                                                        @Override
                                                        public void onFailure (String errorMessage) {

                                                        }
                                                    });
    }

    public void onDiscountResult (boolean success, boolean clearing) {
        // clearing is true only when applyCoupon made the call, so only a real redemption attempt
        // shows a toast.
        if (clearing) {
            runOnUiThread(() ->
                                  Toast.makeText(VipActivity.this, success ? "优惠码使用成功！" :
                                                 "优惠码使用失败！",
                                                 Toast.LENGTH_LONG)
                                          .show());
        }
        if (!success) {
            // Undoes the increase the pay button applied. For example, a count of 100 with
            // discount 0.2 gives "120", and 120 / 1.2 gives "100.0". With discount 0 the division
            // by 1 leaves the value unchanged.
            payAmount = "" + (Double.parseDouble(payAmount) / (1 + discount));

        }

        // Parses the text and truncates it, so "100.0" becomes 100; the screen closes only if
        // ActivationChecker accepts.
        if (ActivationChecker.activate((int) Double.parseDouble(payAmount))) {
            finish();
        }
    }

    /**
     * 支付宝支付结果消息
     */
    public class PayResultHandler extends Handler {
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage(msg);
            // The object is the map that payV2 returned, as posted by payWithAlipay.
            Map<String, String> result = (Map<String, String>) msg.obj;
            // A missing or empty "result" entry goes to the final toast instead of being parsed.
            if (msg.what == 2001 && result.get("result") != null && !result.get("result").equals("")) {
                // The "result" entry is itself JSON; its nested trade response carries the code
                // that is checked below.
                AliPaySucBean aliPaySucBean = new Gson().fromJson(result.get("result"), AliPaySucBean.class);
                // Either 9000 or 10000 in the nested response code counts as success and starts
                // the redeem-or-skip step, the same as the WeChat path.
                if (aliPaySucBean.getAlipay_trade_app_pay_response().getCode()
                                 .equals("9000") || aliPaySucBean.getAlipay_trade_app_pay_response()
                                                                   .getCode()
                                                                   .equals("10000")) {
                    //判断resultStatus 为9000则代表支付成功
                    Toast.makeText(VipActivity.this, "", Toast.LENGTH_SHORT)
                            .show();
                    if (vipAdapter.isDiscountActive()) {
                        applyCoupon();
                    } else {
                        onDiscountResult(false, false);
                    }
                } else if (aliPaySucBean.getAlipay_trade_app_pay_response()
                                     .getCode()
                                     .equals("8000")) {
                    Toast.makeText(VipActivity.this, "", Toast.LENGTH_SHORT)
                            .show();
                } else if (aliPaySucBean.getAlipay_trade_app_pay_response()
                                     .getCode()
                                     .equals("4000")) {
                    Toast.makeText(VipActivity.this, "", Toast.LENGTH_SHORT)
                            .show();
                } else if (aliPaySucBean.getAlipay_trade_app_pay_response()
                                     .getCode()
                                     .equals("5000")) {
                    Toast.makeText(VipActivity.this, "", Toast.LENGTH_SHORT)
                            .show();
                } else if (aliPaySucBean.getAlipay_trade_app_pay_response()
                                     .getCode()
                                     .equals("6001")) {
                    // Among the codes listed here, only 6001 shows a message asking the user not
                    // to leave the payment midway.
                    Toast.makeText(VipActivity.this, "支付失败，请勿中途退出支付", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(VipActivity.this, "", Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                Toast.makeText(VipActivity.this, "", Toast.LENGTH_SHORT)
                        .show();
            }

        }
    }

    public void payWithWechat (String result) {
        // Depends on gson having been created by submitOrder.
        WxPayBean wxPayBean = gson.fromJson(result, WxPayBean.class);
        Runnable payRunnable = () -> {
            PayReq request = new PayReq();
            request.appId = "";
            request.partnerId = wxPayBean.getPartnerid();
            request.prepayId = wxPayBean.getPrepayid();
            // Fixed package value; the same string goes into the signature below.
            request.packageValue = "Sign=WXPay";
            // Thirty-two random decimal digits used as the nonce, both in the request and in the
            // signature.
            request.nonceStr = randomDigits(32);
            request.timeStamp = wxPayBean.getTime();
            // Builds the parameters as key=value pairs in alphabetical key order, joined by &,
            // then appends the key entry. It digests the string through the helper and upper-cases
            // the result. It reads fields already set on the request, so they must be filled in
            // first.
            request.sign = com.zhouzining.mylibraryingithub.AppUtils
                                .digest(new StringBuffer()
                                            .append("appid").append("=").append(request.appId).append("&")
                                            .append("noncestr").append("=").append(request.nonceStr).append("&")
                                            .append("package").append("=").append(request.packageValue).append("&")
                                            .append("partnerid").append("=").append(request.partnerId).append("&")
                                            .append("prepayid").append("=").append(request.prepayId).append("&")
                                            .append("timestamp").append("=").append(request.timeStamp).append("&")
                                            .append("key=").append("")
                                            .toString())
                                .toUpperCase();

            // The SDK opens WeChat; its result returns as an intent that onNewIntent passes to
            // handleIntent, which calls onResp.
            payApi.sendReq(request);
        };
        // Runs on a separate thread like the Alipay path.
        Thread authThread = new Thread(payRunnable);
        authThread.start();
    }


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_new);

        recyclerView = (RecyclerView) findViewById(R.id.vip_recycle);
        checkImage = (ImageView) findViewById(R.id.activecheck);
        activeOkImage = (ImageView) findViewById(R.id.activeok);
        activeEditText = (EditText) findViewById(R.id.activeet);
        priceText = (TextView) findViewById(R.id.vip_price);
        activeLayout = (LinearLayout) findViewById(R.id.active_layout);
        payButton = (Button) findViewById(R.id.vip_pay_btn);


        storage = com.zhouzining.mylibraryingithub.AppUtils.getInstance(VipActivity.this);
        // Reads plan JSON cached earlier; the code needs it present with at least one plan,
        // because a missing string or an empty list fails on the first-plan lines below.
        String vipString = storage.getString(ApiUrls.svipListPath);
        Gson   vipGson   = new Gson();
        // The same parser is captured by the promo code callback below to read its lookup reply.
        vipBean = vipGson.fromJson(vipString, VipNewBean.class);
        // 默认选中第一个
        vipBean.getValue()
               .get(0)
               .setCheck(true);
        priceText.setText(vipBean.getValue()
                                 .get(0)
                                 .getVipPrice() + "");

        // Only afterTextChanged acts. Once the text is 32 or more characters, every further edit
        // turns the indicator green and sends a new lookup.
        activeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged (Editable s) {
                // Codes shorter than 32 characters are never sent to the server.
                if (VipActivity.this.activeEditText.getText()
                                                   .toString()
                                                   .length() >= 32) {
                    activeOkImage.setBackgroundResource(R.drawable.circle_green);
                    com.zhouzining.mylibraryingithub.HttpHelper
                            .request(ApiUrls.chatBaseUrl + ApiUrls.promoCodeSelectPath + VipActivity.this.activeEditText.getText()
                                                                                                                  .toString(),
                               null,
                               new com.zhouzining.mylibraryingithub.HttpHelper.Callback() {
                                   @Override
                                   public void onSuccess (String response) {
                                       // A reply that does not parse shows the first toast; code
                                       // 200 with status 1 applies the discount; any other status,
                                       // or a code other than 200, shows a toast.
                                       YouHuiCodeBean youHuiCodeBean = vipGson.fromJson(response, YouHuiCodeBean.class);
                                       if (youHuiCodeBean == null) {
                                           runOnUiThread(() -> Toast.makeText(VipActivity.this, "",
                                                                              Toast.LENGTH_LONG)
                                                                            .show());
                                       } else {
                                           if (youHuiCodeBean.getCode() == 200) {
                                               // 正常返回
                                               if (youHuiCodeBean.getStatus() == 1) {
                                                   // 优惠码可用
                                                   discount = youHuiCodeBean.getDiscount();
                                                   // Passes the new rate to the adapter. The list is
                                                   // redrawn through refreshHandler because this
                                                   // callback may not run on the UI thread.
                                                   vipAdapter.setDiscount(true, discount);
                                                   refreshHandler.sendEmptyMessage(555);
                                               } else {
                                                   // 优惠码已被使用
                                                   runOnUiThread(() -> Toast.makeText(VipActivity.this, "该优惠码已被使用！",
                                                                                      Toast.LENGTH_LONG)
                                                                                    .show());
                                               }
                                           } else {
                                               runOnUiThread(() -> Toast.makeText(VipActivity.this, "",
                                                                                  Toast.LENGTH_LONG)
                                                                         .show());
                                           }
                                       }
                                   }

                                   @Override
                                   public void onFailure (String errorMessage) {
                                       runOnUiThread(() -> Toast.makeText(VipActivity.this, "服务器发生错误！",
                                                                          Toast.LENGTH_LONG)
                                                                .show());

                                   }
                               });
                }
            }
        });

        // Takes vipId and payAmount from the checked plan. If several were checked the last one
        // would win; if none is, vipId stays empty and payAmount keeps its earlier value.
        payButton.setOnClickListener(v -> {
            String vipId = "";
            for (int i = 0; i < vipAdapter.getVipBean()
                                          .getValue()
                                          .size(); i++) {
                if (vipAdapter.getVipBean()
                              .getValue()
                              .get(i)
                              .isCheck()) {
                    vipId = vipAdapter.getVipBean()
                                      .getValue()
                                      .get(i)
                                      .getVipId() + "";
                    // The amount is based on the plan's vipCount, not the vipPrice shown in
                    // priceText.
                    if (vipAdapter.isDiscountActive()) {
                        int price = vipAdapter.getVipBean()
                                .getValue()
                                              .get(i)
                                              .getVipCount();
                        // Adds the truncated discount share: with a count of 100 and discount 0.2,
                        // 100 + (int) 20.0 gives 120.
                        price += (int) (vipAdapter.getVipBean()
                                .getValue()
                                           .get(i)
                                           .getVipCount() * discount);

                        payAmount = "" + price;
                    } else {
                        //  从VipNewAdapter获取
                        payAmount = "" + vipAdapter.getVipBean()
                                                   .getValue()
                                                   .get(i)
                                                   .getVipCount();
                    }
                }
            }
            // The amount is fixed before the popup opens, so the discount state at this moment is
            // what gets charged and later undone.
            showPayDialog(vipId);
        });


        // Shows or hides the code panel and switches the adapter's discount on or off with the
        // current rate. Message 555 then redraws the list.
        checkImage.setOnClickListener(v -> {
            if (!activeChecked) {
                //打开
                checkImage.setImageResource(R.mipmap.ok_green);
                activeLayout.setVisibility(View.VISIBLE);
                // If no code has been accepted yet, the rate passed here is still 0.
                vipAdapter.setDiscount(true, discount);
                refreshHandler.sendEmptyMessage(555);
                activeChecked = true;

            } else {
                //关闭
                checkImage.setImageResource(R.mipmap.transparent);
                activeLayout.setVisibility(View.INVISIBLE);
                activeChecked = false;
                vipAdapter.setDiscount(false, discount);
                refreshHandler.sendEmptyMessage(555);
            }
        });

        // Created after the listeners above are registered. They read vipAdapter only when the
        // user acts or an intent arrives, which is after this line.
        vipAdapter = new VipNewAdapter(this, vipBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Only the displayed price changes here; the pay button reads the checked state from the
        // adapter's data.
        vipAdapter.setOnVipSelectListener((position, data) -> {
            priceText.setText(vipBean.getValue()
                                     .get(position)
                                     .getVipPrice() + "");
        });


        recyclerView.setAdapter(vipAdapter);


        // handleIntent on the launch intent sends any WeChat callback carried at launch to
        // onReq/onResp. vipAdapter must already exist here.
        payApi = WXAPIFactory.createWXAPI(VipActivity.this, "");
        payApi.handleIntent(getIntent(), this);


    }

    /**
     * Handles WeChat results that arrive while this activity is already running.
     */
    @Override
    protected void onNewIntent (Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launch intent.
        setIntent(intent);
        payApi.handleIntent(intent, this);
    }

    /**
     * Runs list refreshes on the main thread for callers that may be on another thread, such as
     * the promo lookup callback.
     */
    public class RefreshHandler extends Handler {
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage(msg);
            // 555 is the only message this handler acts on; the code panel toggle and the promo
            // lookup both send it.
            if (msg.what == 555) {
                vipAdapter.notifyDataSetChanged();
            }
        }
    }


}
