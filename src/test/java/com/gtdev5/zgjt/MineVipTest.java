/*
 * Covers the mine tab, the VIP purchase, activation-code and feedback screens, with most tests
 * running against a backend opened by TestSupport.startBackend for the length of a
 * try-with-resources block. Tests set inputs such as the walle.channel system property or an
 * ActivationChecker activation, then click through and check texts, started intents (via
 * TestSupport.assertStarted and nextStarted), dialogs, popups and toasts. Results that depend on
 * the backend are polled with TestSupport.waitUntil rather than read once. Activation state is
 * checked again after the backend closes, to show that failed payments or codes leave VIP off.
 */
package com.gtdev5.zgjt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gtdev5.zgjt.constant.ApiUrls;
import com.gtdev5.zgjt.suggest.SuggestListActivity;
import com.gtdev5.zgjt.ui.activity.main.AboutActivity;
import com.gtdev5.zgjt.ui.activity.main.ActiveCodeActivity;
import com.gtdev5.zgjt.ui.activity.main.MainActivity;
import com.gtdev5.zgjt.ui.activity.main.SplashActivity;
import com.gtdev5.zgjt.ui.activity.main.VipActivity;
import com.gtdev5.zgjt.util.ActivationChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineVipTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void clearChannel() {
        // System properties are shared by the whole JVM, so the channel set by one test is cleared
        // after every test and cannot leak into the next.
        System.clearProperty("walle.channel");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean toastIs(String text) throws InterruptedException {
        // Polls until the latest toast equals the given text, with a limit of 10000 passed to
        // waitUntil. It returns the outcome rather than asserting, and callers wrap it in
        // assertTrue.
        return TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void mineTabShowsVipStateAndItsRowsLeadWhereCodeSays() throws Exception {
        // The block closes the backend even when an assertion fails inside it.
        try (AutoCloseable backend = TestSupport.startBackend("-Dapp.version=3")) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Before activation the tab shows the non-member text, hides the remaining-days line
            // and lists four rows.
            assertEquals("您还不是VIP会员", text(main, R.id.mine_vip_tv));
            assertEquals("立即开通", text(main, R.id.mine_buy_tv));
            assertEquals(View.GONE, main.findViewById(R.id.mine_day_tv).getVisibility());
            assertEquals(4, ((RecyclerView) main.findViewById(R.id.mine_vip_recycle)).getAdapter().getItemCount());

            // After activate(30) the mine tab is selected again, and the days line must then read
            // 30 days while the non-member text is gone and the button changes to renewal.
            assertTrue(ActivationChecker.activate(30));
            ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(2).select();
            assertEquals("您的会员将于30天后到期", text(main, R.id.mine_day_tv));
            assertEquals(View.VISIBLE, main.findViewById(R.id.mine_day_tv).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.mine_vip_tv).getVisibility());
            assertEquals("马上续费", text(main, R.id.mine_buy_tv));

            main.findViewById(R.id.mine_buy_tv).performClick();
            // Each row click must start its screen, checked through assertStarted with a wait
            // argument of 0.
            TestSupport.assertStarted(VipActivity.class, 0);
            main.findViewById(R.id.activation).performClick();
            TestSupport.assertStarted(ActiveCodeActivity.class, 0);
            main.findViewById(R.id.aboutus).performClick();
            TestSupport.assertStarted(AboutActivity.class, 0);
            main.findViewById(R.id.agreement).performClick();
            // launch turns the started intent into a running activity, so its title and the URL
            // its WebView loaded can be checked.
            Activity browser = TestSupport.launch(TestSupport.assertStarted(com.gtdev5.zgjt.ui.activity.other.BrowserActivity.class, 0));
            assertEquals("用户协议", text(browser, R.id.tv_title));
            assertEquals(ApiUrls.agreementUrl, shadowOf((WebView) browser.findViewById(R.id.wv_browser)).getLastLoadedUrl());

            main.findViewById(R.id.update).performClick();
            // The update dialog appears only after a wait. Its positive button must start an
            // ACTION_VIEW intent for the apk on apiHost at port 7080.
            assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent download = TestSupport.nextStarted(0);
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("http://" + ApiUrls.apiHost + ":7080/zgjt-1.1.apk", download.getDataString());
        }
    }

    @Test
    public void vipScreenFromCachedPlansSelectsCouponAndPaysUnpaid() throws Exception {
        // The channel is set before the backend and splash start, so both see it from the
        // beginning.
        System.setProperty("walle.channel", "xiaomi");
        try (AutoCloseable backend = TestSupport.startBackend()) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The splash must hand over to MainActivity within 15000, fetching the plans on the
            // way that the VIP screen later shows from cache.
            assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(15000).getComponent().getClassName());

            VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
            RecyclerView plans = vip.findViewById(R.id.vip_recycle);
            assertEquals(4, plans.getAdapter().getItemCount());
            // The first plan's price shows by default; clicking plan 1 switches the price to 68.0.
            assertEquals("28.0", text(vip, R.id.vip_price));
            plans.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("68.0", text(vip, R.id.vip_price));

            View coupon = vip.findViewById(R.id.activecheck);
            coupon.performClick();
            assertEquals(View.VISIBLE, vip.findViewById(R.id.active_layout).getVisibility());
            coupon.performClick();
            // The coupon check toggles the field between VISIBLE and INVISIBLE, never GONE.
            assertEquals(View.INVISIBLE, vip.findViewById(R.id.active_layout).getVisibility());

            // Sets the device id that is read while paying.
            Settings.Secure.putString(vip.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            vip.findViewById(R.id.vip_pay_btn).performClick();
            PopupWindow payPopup = shadowOf(vip.getApplication()).getLatestPopupWindow();
            assertTrue(payPopup.isShowing());
            // Choosing the zfb option closes the pay popup. The payment fails with a toast and the
            // VIP screen stays open.
            payPopup.getContentView().findViewById(R.id.pay_zfb).performClick();
            assertFalse(payPopup.isShowing());
            assertTrue(toastIs("支付失败，请勿中途退出支付"));
            assertFalse(vip.isFinishing());
        }
        // Checked after the backend is closed: an unpaid order must leave activation off.
        assertFalse(ActivationChecker.isActive());
    }

    @Test
    public void refusedActivationCodeShowsFailureAndVipStaysOff() throws Exception {
        try (AutoCloseable backend = TestSupport.startBackend()) {
            ActiveCodeActivity screen = Robolectric.buildActivity(ActiveCodeActivity.class).setup().get();
            ((EditText) screen.findViewById(R.id.active_et)).setText("ABCD1234");
            screen.findViewById(R.id.active_btn).performClick();
            // A code the backend refuses gives the failure toast, no dialog and no activation.
            assertTrue(toastIs("激活码使用失败！"));
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(ActivationChecker.isActive());
    }

    @Test
    public void feedbackFormRefusesEmptyFields() throws Exception {
        Activity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        list.findViewById(R.id.bt_suggest_new).performClick();
        // The "new" button starts the form, which launch builds so that its fields can be used.
        Activity form = TestSupport.launch(TestSupport.nextStarted(0));
        View submit = form.findViewById(R.id.bt_suggest_comit);
        submit.performClick();
        // Submitting an empty form shows the first message. After only the content field is
        // filled, a second submit shows a different message, so the fields are checked in that
        // order.
        assertEquals("\u5efa\u8bae\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\u54e6", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_suggest_input)).setText("x");
        submit.performClick();
        assertEquals("\u8bf7\u586b\u5199\u60a8\u7684\u8054\u7cfb\u65b9\u5f0f\u54e6", ShadowToast.getTextOfLatestToast());
    }
}
