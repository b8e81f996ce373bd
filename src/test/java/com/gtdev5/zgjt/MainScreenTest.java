/*
 * Drives the main screen and its screenshot-tool fragments under Robolectric and checks them only
 * through what the views show. Each test starts from TestSupport.reset, builds MainActivity or
 * another host, then clicks tabs, tiles and grid items and reads back text, colours and the
 * resource ids that drawables were created from. Grid contents are compared as "&"-joined strings
 * built by ids, and a column of sections by assertSections as "title:ids" entries. A change in
 * tile order, tile count or section count therefore shows up as a plain string or count mismatch.
 */
package com.gtdev5.zgjt;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gtdev5.zgjt.ui.activity.main.FunctionEditActivity;
import com.gtdev5.zgjt.ui.activity.main.MainActivity;
import com.gtdev5.zgjt.ui.activity.main.WxShotListActivity;
import com.gtdev5.zgjt.ui.fragment.QqShotFragment;
import com.gtdev5.zgjt.ui.fragment.ScreenshotFragment;
import com.gtdev5.zgjt.ui.fragment.ShotSectionFragment;
import com.gtdev5.zgjt.ui.fragment.WxShotFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set only by startMain; JUnit makes a fresh instance per test, so it stays null in tests that
     * never call startMain or screenshot.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any activity the test body builds.
        TestSupport.reset();
    }

    private void startMain() {
        // setup() drives the activity through create, start and resume, so its tabs, pager and
        // fragments exist before any findViewById.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void fourTabsSwitchWithTheirStyles() {
        startMain();
        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        ViewPager pager = main.findViewById(R.id.main_vp);
        // Four tabs, with the last one labelled "拼图"; tab 0 starts selected in #ff508f with
        // jietu1.
        assertEquals(4, tabs.getTabCount());
        assertEquals("拼图", label(tabs.getTabAt(3)).getText().toString());
        assertTab(tabs.getTabAt(0), true, "#ff508f", R.mipmap.jietu1);
        // Each row pairs a tab index with the icon it should show once selected.
        // unselected[step[0] - 1] gives the icon of the tab just left. For {2, wode1}, tab 2 must
        // be #fc4545 with wode1, and tab 1 must fall back to #1c2a34 with gongju0.
        int[][] selected = {{1, R.mipmap.gongju1}, {2, R.mipmap.wode1}, {3, R.mipmap.jietu1}};
        int[] unselected = {R.mipmap.jietu0, R.mipmap.gongju0, R.mipmap.wode0};
        for (int[] step : selected) {
            tabs.getTabAt(step[0]).select();
            // Selecting a tab must also move the ViewPager to the same index.
            assertEquals(step[0], pager.getCurrentItem());
            assertTab(tabs.getTabAt(step[0]), true, "#fc4545", step[1]);
            assertTab(tabs.getTabAt(step[0] - 1), false, "#1c2a34", unselected[step[0] - 1]);
        }
    }

    @Test
    public void channelTilesRebuildTheGrids() {
        // screenshot() starts the main activity itself.
        View root = screenshot().getView();
        ViewGroup content = root.findViewById(R.id.jietu_framlayout);
        // The weixin channel is the default and shows two titled sections.
        assertSections(content, "聊天类:9&11&12&13&14&15&16&17&", "资金类:18&19&20&21&22&24&25&");
        root.findViewById(R.id.jietu_qq).performClick();
        // After the qq tile is clicked the container holds one section whose title is hidden,
        // hence nothing before the colon.
        assertSections(content, ":31&33&34&");
        // The chosen channel's label turns white while the others keep #8c9ba7, and the chosen
        // tile gets the jietu_choose background.
        assertEquals(Color.WHITE, ((TextView) root.findViewById(R.id.jietu_qq_tv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#8c9ba7"), ((TextView) root.findViewById(R.id.jietu_weixin_tv)).getCurrentTextColor());
        assertEquals(R.drawable.jietu_choose, res(root.findViewById(R.id.jietu_qq).getBackground()));
        root.findViewById(R.id.jietu_zfb).performClick();
        // The zfb tile swaps its icon to zfb1 as well as refilling the grids.
        assertSections(content, ":26&27&28&29&30&40&41&");
        assertEquals(R.mipmap.zfb1, res(((ImageView) root.findViewById(R.id.jietu_zfb_iv)).getDrawable()));
        root.findViewById(R.id.jietu_weixin).performClick();
        // Going back to weixin must give exactly the first two sections again. assertSections
        // checks the child count, so sections left behind from earlier clicks would fail here.
        assertSections(content, "聊天类:9&11&12&13&14&15&16&17&", "资金类:18&19&20&21&22&24&25&");
    }

    @Test
    public void innerTabsPageThroughTheSections() {
        View root = screenshot().getView();
        TabLayout tabs = root.findViewById(R.id.jietu_tab);
        ViewPager pager = root.findViewById(R.id.jietu_vp);
        // The inner tab strip's third label is "支付宝".
        assertEquals("支付宝", label(tabs.getTabAt(2)).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        // The selected inner label is marked selected at full alpha, while the others drop to 0.8.
        assertTrue(label(tabs.getTabAt(1)).isSelected());
        assertEquals(1.0f, label(tabs.getTabAt(1)).getAlpha(), 0);
        assertEquals(0.8f, label(tabs.getTabAt(0)).getAlpha(), 0);
        // The qq page is reached through QqShotFragment.getInstance() rather than the pager, and
        // must show the same single untitled section that the qq tile gives.
        ViewGroup qq = QqShotFragment.getInstance().getView().findViewById(R.id.jietu_framlayout);
        assertSections(qq, ":31&33&34&");
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        // Moving on to tab 2 clears the selected flag of tab 1.
        assertFalse(label(tabs.getTabAt(1)).isSelected());
    }

    @Test
    public void innerTabsStayThreeWhenTheViewIsMadeAgain() {
        ScreenshotFragment shot = screenshot();
        // Detaching and then attaching destroys and re-creates only the fragment's view. Both tab
        // count and adapter count must still be 3, so building the view a second time must not add
        // tabs or pages again. commitNow applies each step before the next line runs.
        main.getSupportFragmentManager().beginTransaction().detach(shot).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(shot).commitNow();
        assertEquals(3, ((TabLayout) shot.getView().findViewById(R.id.jietu_tab)).getTabCount());
        assertEquals(3, ((ViewPager) shot.getView().findViewById(R.id.jietu_vp)).getAdapter().getCount());
    }

    @Test
    public void wxShotFragmentComesBackWithItsCategory() {
        // A plain FragmentActivity hosts the fragment alone, so nothing from MainActivity takes
        // part.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WxShotFragment("聊天类"), "wx").commitNow();
        // recreate rebuilds the activity, and the fragment manager restores the fragment under its
        // "wx" tag. The grid must still list the chat ids, so the "聊天类" category has to survive
        // that restore.
        host.recreate();
        Fragment again = host.get().getSupportFragmentManager().findFragmentByTag("wx");
        assertEquals("9&11&12&13&14&15&16&17&", ids(again.getView().findViewById(R.id.gv_wx_list)));
    }

    @Test
    public void chatTileOpensTheNewOldPopup() {
        startMain();
        ViewGroup sections = ShotSectionFragment.getInstance().getView().findViewById(R.id.jietu_framlayout);
        // ShotSectionFragment shows "聊天截图" and "资金截图" sections plus a third child without a grid,
        // which is the null spacer entry.
        assertSections(sections, "聊天截图:9&11&12&13&14&15&16&17&", "资金截图:18&19&20&21&22&24&25&", null);
        GridView chat = sections.getChildAt(0).findViewById(R.id.item_jietu_gridview);
        // Clicks grid item 0 with a null view, passing the adapter's id for that position.
        chat.performItemClick(null, 0, chat.getAdapter().getItemId(0));
        // The popup is read from the application shadow, which records the most recently shown
        // PopupWindow.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // pop_new must dismiss the popup; a second tile then opens a new popup, which pop_cancle
        // dismisses.
        popup.getContentView().findViewById(R.id.pop_new).performClick();
        assertFalse(popup.isShowing());
        chat.performItemClick(null, 1, chat.getAdapter().getItemId(1));
        popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_cancle).performClick();
        assertFalse(popup.isShowing());
        // getNextStartedActivity returns null only if no activity was started at all, so neither
        // popup button may launch a screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void editorAddsRemovesAndKeepsOftenUsed() {
        ActivityController<FunctionEditActivity> editor = Robolectric.buildActivity(FunctionEditActivity.class).setup();
        GridView wx = editor.get().findViewById(R.id.gv_wx_shot);
        // Taps in order: weixin tile 0, zfb tile 0 and qq tile 2. The often-used grid keeps that
        // order, giving "9&26&34&", which matches the first weixin id, the first zfb id and the
        // third qq id shown on the main screen.
        tap(wx, 0);
        tap(editor.get().findViewById(R.id.gv_zfb_shot), 0);
        tap(editor.get().findViewById(R.id.gv_qq_shot), 2);
        GridView often = editor.get().findViewById(R.id.gv_often_use);
        assertEquals("9&26&34&", ids(often));
        // The adapter is asked for a fresh tile view, so this checks the adapter's own mark rather
        // than a stale on-screen child.
        assertEquals(R.drawable.jietu_choose, res(wx.getAdapter().getView(0, null, wx).getBackground()));
        // Tapping the same weixin tile again toggles it off: 9 leaves the often-used list and the
        // tile is unmarked.
        tap(wx, 0);
        assertEquals("26&34&", ids(often));
        assertEquals(R.drawable.jietu_unchoose, res(wx.getAdapter().getView(0, null, wx).getBackground()));
        // Tapping position 1 in the often-used grid removes 34 from it, leaving "26&".
        tap(often, 1);
        assertEquals("26&", ids(often));
        // After the activity is recreated, both the often-used list and the zfb tile's mark must
        // still be there, so the choice has to outlive the activity instance.
        editor.recreate();
        assertEquals("26&", ids(editor.get().findViewById(R.id.gv_often_use)));
        GridView zfb = editor.get().findViewById(R.id.gv_zfb_shot);
        assertEquals(R.drawable.jietu_choose, res(zfb.getAdapter().getView(0, null, zfb).getBackground()));
    }

    @Test
    public void removingThroughTheAlipayGridClearsItsMark() {
        FunctionEditActivity editor = Robolectric.buildActivity(FunctionEditActivity.class).setup().get();
        // The editor hides its left title icon.
        assertFalse(editor.findViewById(R.id.iv_title_left).isShown());
        GridView zfb = editor.findViewById(R.id.gv_zfb_shot);
        // zfb position 1 holds id 27. Here getChildAt reads the laid-out tile, so the visible grid
        // itself must be redrawn on each toggle, not only the adapter's data.
        tap(zfb, 1);
        assertEquals("27&", ids(editor.findViewById(R.id.gv_often_use)));
        assertEquals(R.drawable.jietu_choose, res(zfb.getChildAt(1).getBackground()));
        tap(zfb, 1);
        // A second tap empties the often-used grid, and ids then returns "".
        assertEquals("", ids(editor.findViewById(R.id.gv_often_use)));
        assertEquals(R.drawable.jietu_unchoose, res(zfb.getChildAt(1).getBackground()));
    }

    @Test
    public void wxShotListShowsItsGrids() {
        WxShotListActivity list = Robolectric.buildActivity(WxShotListActivity.class).setup().get();
        // Both row containers show even though their grids have no tiles, since ids gives "" for
        // an adapter count of zero.
        assertTrue(list.findViewById(R.id.rl_chart).isShown());
        assertTrue(list.findViewById(R.id.rl_charge).isShown());
        assertEquals("", ids(list.findViewById(R.id.gv_wx_chat)));
        assertEquals("", ids(list.findViewById(R.id.gv_wx_cash)));
    }

    private ScreenshotFragment screenshot() {
        startMain();
        // Scans the fragments attached to the main activity and returns the first
        // ScreenshotFragment. It throws an AssertionError when none is attached, so the test fails
        // with a clear message instead of a null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScreenshotFragment) {
                return (ScreenshotFragment) fragment;
            }
        }
        throw new AssertionError("no screenshot tab");
    }

    private static TextView label(TabLayout.Tab tab) {
        // Every tab must carry a custom view containing item_main_vp_tv, or this throws.
        return tab.getCustomView().findViewById(R.id.item_main_vp_tv);
    }

    private static void assertTab(TabLayout.Tab tab, boolean selected, String colour, int icon) {
        assertEquals(selected, label(tab).isSelected());
        assertEquals(Color.parseColor(colour), label(tab).getCurrentTextColor());
        // The icon is compared by the resource id its drawable was loaded from, not by pixels.
        assertEquals(icon, res(((ImageView) tab.getCustomView().findViewById(R.id.item_main_vp_iv)).getDrawable()));
    }

    private static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void tap(GridView grid, int position) {
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
        // Idling the main looper runs any work the click posted before the caller reads the grids.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ids the grid's tiles show, "&"-joined. */
    private static String ids(GridView grid) {
        // Passing a null convertView makes the adapter inflate a new tile for each position. Every
        // name is followed by '&', so an empty grid gives "" and a single tile 27 gives "27&".
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            shown.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_function_name)).getText()).append('&');
        }
        return shown.toString();
    }

    /** Each section as "title:ids" (title empty when hidden); null stands for a spacer. */
    private static void assertSections(ViewGroup content, String... expected) {
        // The section count must match exactly, so extra or missing sections fail before any
        // content is compared.
        assertEquals(expected.length, content.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            View section = content.getChildAt(i);
            if (expected[i] == null) {
                assertEquals(null, section.findViewById(R.id.item_jietu_gridview));
                continue;
            }
            View title = section.findViewById(R.id.item_jietu_title);
            // Title text is counted only when the title container is VISIBLE; otherwise it is
            // empty, which yields entries such as ":31&33&34&".
            String text = title.getVisibility() == View.VISIBLE
                    ? ((TextView) section.findViewById(R.id.item_jietu_title_tv)).getText().toString() : "";
            assertEquals(expected[i], text + ":" + ids(section.findViewById(R.id.item_jietu_gridview)));
        }
    }
}
