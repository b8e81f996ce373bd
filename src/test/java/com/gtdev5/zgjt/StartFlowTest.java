/*
 * Drives the splash screen under Robolectric against a separately started backend process and
 * checks where it sends the user: which activity starts next, after what delay, and what gets
 * cached or seeded on the way. Each test picks a channel through the walle.channel system property
 * before starting the splash screen. TestSupport.reset runs first so static singletons behave as
 * in a fresh process. Starts are detected with TestSupport.nextStarted, which pumps the main
 * looper while it waits.
 */
package com.gtdev5.zgjt;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cyvirel.MarkMainActivity;
import com.google.gson.Gson;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.VipNewBean;
import com.gtdev5.zgjt.constant.ApiUrls;
import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.ui.activity.main.MainActivity;
import com.gtdev5.zgjt.ui.activity.main.SplashActivity;
import com.gtdev5.zgjt.util.SharedPrefsUtil;
import com.zhouzining.mylibraryingithub.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The test's Robolectric application, used to read the plan cache the splash screen writes.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Reset must happen before any activity is built, or singletons from an earlier test would
        // carry over.
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void clearChannel() {
        // System properties outlive a test, so clearing the channel here means a test that sets
        // none, such as the unreachable-backend one, sees no channel.
        System.clearProperty("walle.channel");
    }

    private static Activity startSplash() {
        // setup() runs create, start and resume, so the splash screen's startup work is already
        // under way when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private String cachedPlans() {
        // Null until the splash screen has stored something under the plans path key.
        return AppUtils.getInstance(app).getString(ApiUrls.svipListPath);
    }

    @Test
    public void approvedChannelCachesPlansThenReachesMainAfterDelay() throws Exception {
        System.setProperty("walle.channel", "xiaomi");
        try (AutoCloseable backend = TestSupport.startBackend()) {
            startSplash();
            // The cache is awaited first; then no start may occur for one second, so MainActivity
            // must open only after a delay.
            assertTrue(TestSupport.waitUntil(() -> cachedPlans() != null, 10000));
            assertNull(TestSupport.nextStarted(1000));
            TestSupport.assertStarted(MainActivity.class, 10000);
        }
        // These reads run after the backend is closed, so they see only what the splash screen
        // stored as JSON.
        VipNewBean plans = new Gson().fromJson(cachedPlans(), VipNewBean.class);
        assertEquals(4, plans.getValue().size());
        assertEquals(30, plans.getValue().get(0).getVipCount());
    }

    @Test
    public void unapprovedOrUnlistedChannelReachesMarkMainOnce() throws Exception {
        try (AutoCloseable backend = TestSupport.startBackend()) {
            // Both channel values share one backend; each start must open MarkMainActivity once
            // and then nothing else within a second.
            for (String channel : new String[]{"huawei", "oppo"}) {
                System.setProperty("walle.channel", channel);
                startSplash();
                TestSupport.assertStarted(MarkMainActivity.class, 10000);
                assertNull(TestSupport.nextStarted(1000));
            }
        }
        // For these channels the plan cache must stay empty.
        assertNull(cachedPlans());
    }

    @Test
    public void newerVersionShowsDialogAndLeavingItGoesToMain() throws Exception {
        System.setProperty("walle.channel", "xiaomi");
        // The extra option makes the backend report version 3, and the splash screen must answer
        // with an update dialog.
        try (AutoCloseable backend = TestSupport.startBackend("-Dapp.version=3")) {
            startSplash();
            assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // While the dialog shows, nothing may start for 3.5 seconds; only the negative button
            // lets the flow continue to MainActivity.
            assertNull(TestSupport.nextStarted(3500));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            TestSupport.assertStarted(MainActivity.class, 10000);
        }
    }

    @Test
    public void failedPlansOrVersionRequestStillReachesMain() throws Exception {
        System.setProperty("walle.channel", "xiaomi");
        // ApiUrls paths are writable statics, so the originals are saved for the finally block,
        // which restores them even when an assertion fails.
        String plans = ApiUrls.svipListPath;
        String version = ApiUrls.appVersionPath;
        try (AutoCloseable backend = TestSupport.startBackend()) {
            // A path the backend does not serve makes the plan request fail, and the splash screen
            // must still reach MainActivity.
            ApiUrls.svipListPath = "SVIP/missing";
            startSplash();
            TestSupport.assertStarted(MainActivity.class, 10000);
            // Plans are restored before the version path is broken, so the second start fails only
            // the version request.
            ApiUrls.svipListPath = plans;
            ApiUrls.appVersionPath = "/AppVersion/missing";
            startSplash();
            TestSupport.assertStarted(MainActivity.class, 10000);
        } finally {
            ApiUrls.svipListPath = plans;
            ApiUrls.appVersionPath = version;
        }
    }

    @Test
    public void unreachableBackendGoesToMarkMainAndSkipGoesToMain() throws Exception {
        // No backend runs and no channel is set, so the requests cannot connect and the splash
        // screen opens MarkMainActivity.
        Activity splash = startSplash();
        TestSupport.assertStarted(MarkMainActivity.class, 10000);
        // The skip view starts MainActivity at once, hence the zero timeout, and finishes the
        // splash screen.
        splash.findViewById(R.id.iv_splash_disad).performClick();
        TestSupport.assertStarted(MainActivity.class, 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartSeedsDatabaseAndSettingsOnce() throws Exception {
        // Starting twice checks that seeding happens once: the counts equal the name arrays rather
        // than double them.
        startSplash();
        startSplash();
        List<ShopUserBean> users = DbHelper.loadAllShopUsers();
        assertEquals(SplashActivity.personNames.length, users.size());
        assertEquals(String.valueOf(R.mipmap.avatar_1), users.get(0).getImage());
        assertEquals(SplashActivity.zfbPersonNames.length, DbHelper.loadAllZfbShopUsers().size());
        assertEquals(3, DbHelper.loadAllBankCards().size());
        assertEquals(String.valueOf(R.mipmap.jians), DbHelper.loadAllBankCards().get(0).getIcon());
        // The second seeded user's id is stored under person_2_id, so the preferences and the
        // database agree.
        assertEquals(users.get(1).get_id(), SharedPrefsUtil.get(app, "person_2_id", 0L));
    }
}
