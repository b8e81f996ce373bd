/*
 * Robolectric tests of the data managers in the vip package against the app's greenDAO database.
 * setUp calls TestSupport.reset and runs SplashActivity's create step. Each test then writes
 * through a manager and usually calls reload, which drops the manager's singleton and detaches
 * every cached entity. The fresh instance must then read the database, showing what really
 * persisted. field and data read private state by reflection where the managers expose no getter.
 */
package com.gtdev5.zgjt;

import android.app.Application;
import android.content.Context;

import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.base.BaseManager;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.GroupInfo;
import com.gtdev5.zgjt.bean.GroupUserBean;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.MsgWxMainBean;
import com.gtdev5.zgjt.bean.NewFriendBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.bean.WxPayBean;
import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.ui.activity.main.SplashActivity;
import com.gtdev5.zgjt.vip.BankCardManager;
import com.gtdev5.zgjt.vip.GroupChatManager;
import com.gtdev5.zgjt.vip.MsgAloneManager;
import com.gtdev5.zgjt.vip.MsgGroupManager;
import com.gtdev5.zgjt.vip.MsgWxMainManager;
import com.gtdev5.zgjt.vip.NewFriendManager;
import com.gtdev5.zgjt.vip.ShopUserManager;
import com.gtdev5.zgjt.vip.WxChangeManager;
import com.gtdev5.zgjt.vip.WxMomentManager;
import com.gtdev5.zgjt.vip.WxPayManager;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The application Robolectric created for the test, passed to every getInstance.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Only create() runs, so the tests start from whatever the splash screen's onCreate sets
        // up.
        Robolectric.buildActivity(SplashActivity.class).create();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void groupChatSettingsAndMembersSurviveReload() throws Exception {
        GroupChatManager group = GroupChatManager.getInstance(app);
        // getName is checked directly, while people_num and the flags below are read from private
        // fields with field.
        assertEquals("群聊", group.getGroupInfo().getName());
        assertEquals(3, field(group.getGroupInfo(), "people_num"));
        group.setName("Team");
        group.setPeopleNum(40);
        group.setMianDaRao(true);
        group.setIsShowName(true);
        group.setChatBackgroundPath("/bg.png");
        group.addUser(new GroupUserBean(null, 2L));
        group.addUser(new GroupUserBean(null, 5L));
        // The first member, uid 2, is removed, so only uid 5 should remain.
        group.removeUserById(group.getGroupInfo().getUsers().get(0).get_id());

        GroupInfo info = reload(GroupChatManager.class).getGroupInfo();
        assertEquals("Team", info.getName());
        assertEquals(40, field(info, "people_num"));
        assertEquals(true, field(info, "mian_da_rao"));
        assertEquals(true, field(info, "is_show_name"));
        assertEquals("/bg.png", field(info, "chat_background_path"));
        assertEquals(1, info.getUsers().size());
        // getShopUsers maps members to shop users by uid, so the one member's uid 5 gives shop
        // user 5.
        assertEquals(Long.valueOf(5), GroupChatManager.getInstance(app).getShopUsers().get(0).get_id());
    }

    @Test
    public void groupRefusesDuplicateMemberAndDropsMembersWithoutShopUser() throws Exception {
        GroupChatManager group = GroupChatManager.getInstance(app);
        // With no members there is nobody to pick.
        assertNull(group.randomShopUser());
        group.addUser(new GroupUserBean(null, 7L));
        assertNull(ShadowToast.getTextOfLatestToast());
        group.addUser(new GroupUserBean(null, 7L));
        // The second add of uid 7 is refused with a toast and reaches neither the list nor the
        // database.
        assertEquals("该成员已在群中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, group.getGroupInfo().getUsers().size());
        assertEquals(1, DbHelper.loadAllGroupUsers().size());

        // No shop user exists with uid 999 or 998, so getShopUsers leaves these members out. The
        // reloaded group drops them too, keeping just uid 7.
        group.addUser(new GroupUserBean(null, 999L));
        group.addUser(new GroupUserBean(null, 998L));
        assertEquals(1, group.getShopUsers().size());
        assertEquals(1, reload(GroupChatManager.class).getGroupInfo().getUsers().size());
    }

    /**
     * Every id is 200, outside the -128 to 127 range that Long.valueOf caches, so two equal ids
     * are separate objects and only equals, not ==, matches them. Each manager gets an add and an
     * update with a second object of the same id. Where the manager has a removal, it is checked
     * after reload.
     */
    @Test
    public void managersMatchIdsAbove127ByValue() throws Exception {
        WxPayBean pay = new WxPayBean();
        pay.set_id(200L);
        WxPayBean newPay = new WxPayBean();
        newPay.set_id(200L);
        WxPayManager pays = WxPayManager.getInstance(app);
        pays.addPay(pay);
        // assertSame checks that the manager holds the very object given, so after update the old
        // one must be replaced.
        assertSame(pay, pays.findById(200L));
        pays.updatePay(newPay);
        assertSame(newPay, pays.findById(200L));

        MsgWxMainBean msg = new MsgWxMainBean();
        msg.set_id(200L);
        MsgWxMainBean newMsg = new MsgWxMainBean();
        newMsg.set_id(200L);
        MsgWxMainManager msgs = MsgWxMainManager.getInstance(app);
        msgs.addMessage(msg);
        msgs.updateMessage(newMsg);
        assertSame(newMsg, msgs.findById(200L));

        NewFriendBean friend = new NewFriendBean();
        friend.set_id(200L);
        NewFriendBean newFriend = new NewFriendBean();
        newFriend.set_id(200L);
        NewFriendManager friends = NewFriendManager.getInstance(app);
        friends.addFriend(friend);
        friends.updateFriend(newFriend);
        assertSame(newFriend, friends.findFriend(200L));
        friends.removeFriend(200L);
        assertNull(reload(NewFriendManager.class).findFriend(200L));

        ShopUserManager users = ShopUserManager.getInstance(app);
        users.addShopUser(new ShopUserBean(200L, "Ann", "a.png"));
        users.updateShopUser(new ShopUserBean(200L, "Bob", "b.png"));
        assertEquals("Bob", reload(ShopUserManager.class).getShopUser(200L).getName());

        WxChangeManager changes = WxChangeManager.getInstance(app);
        changes.addChange(new WxChangeBean(200L, "a", "2020-01-01 09:00:00", "1.00", false));
        changes.updateChange(new WxChangeBean(200L, "a2", "2020-01-01 09:00:00", "1.00", false));
        assertEquals("a2", changes.findChange(200L).getTitle());
        changes.removeChange(200L);
        assertNull(reload(WxChangeManager.class).findChange(200L));

        WxMomentBean moment = new WxMomentBean();
        moment.set_id(200L);
        WxMomentBean newMoment = new WxMomentBean();
        newMoment.set_id(200L);
        WxMomentManager moments = WxMomentManager.getInstance(app);
        moments.addMoment(moment);
        moments.updateMoment(newMoment);
        assertSame(newMoment, moments.findMoment(200L));
        moments.removeMoment(200L);
        assertNull(reload(WxMomentManager.class).findMoment(200L));

        GroupChatManager group = GroupChatManager.getInstance(app);
        // Member 200 has uid 300, so the second add with the same uid is refused even though its
        // id is null.
        group.addUser(new GroupUserBean(200L, 300L));
        group.addUser(new GroupUserBean(null, 300L));
        assertEquals(1, group.getGroupInfo().getUsers().size());
        // updateUser finds member 200 by id, and its new uid 5 survives reload.
        group.updateUser(new GroupUserBean(200L, 5L));
        assertEquals(Long.valueOf(5), reload(GroupChatManager.class).getGroupInfo().getUsers().get(0).getUid());
        GroupChatManager.getInstance(app).removeUserById(200L);
        assertTrue(GroupChatManager.getInstance(app).getGroupInfo().getUsers().isEmpty());
    }

    @Test
    public void msgAloneStoresUpdatesAndReadsBack() throws Exception {
        MsgAloneManager msgs = MsgAloneManager.getInstance(app);
        msgs.addMessage(2, "text", "hi");
        msgs.addMessageWithOther(3, "img", "pic", "extra");
        Long first = DbHelper.loadAllMsgAlone().get(0).get_id();
        Long second = DbHelper.loadAllMsgAlone().get(1).get_id();
        assertEquals("hi", msgs.getMsgText(first));
        // The plain add is expected to leave a message unread, while addMessageWithOther marks it
        // read.
        assertFalse(msgs.hasRead(first));
        assertTrue(msgs.hasRead(second));
        assertEquals("extra", msgs.getOtherString(second));

        msgs = reload(MsgAloneManager.class);
        // The full update runs on a reloaded instance and is checked after another reload, so it
        // must have reached the database. The second message must be untouched.
        msgs.updateMessageFull(first, 5, "voice", "hello", "x");
        msgs = reload(MsgAloneManager.class);
        assertEquals("hello", msgs.getMsgText(first));
        assertEquals("voice", msgs.getMold(first));
        assertEquals("x", msgs.getOtherString(first));
        assertEquals(5, msgs.findMessage(first).getNum());
        assertEquals("pic", msgs.getMsgText(second));
    }

    @Test
    public void msgGroupStoresUpdatesAndReadsBack() throws Exception {
        MsgGroupManager msgs = MsgGroupManager.getInstance(app);
        MsgGroupBean bean = new MsgGroupBean(null, 4L, "hi", false, "o", "text");
        // addMessage fills in the bean's id, which is read back right after.
        msgs.addMessage(bean);
        Long id = bean.get_id();
        // The message's uid 4 leads to shop user 4, so both images must match.
        assertEquals(DbHelper.getShopUser(4L).getImage(), msgs.getShopUserByMsg(id).getImage());

        msgs = reload(MsgGroupManager.class);
        // A new bean with the same id replaces every field of the stored message.
        msgs.updateMessage(new MsgGroupBean(id, 4L, "yo", true, "o2", "img"));
        msgs = reload(MsgGroupManager.class);
        assertEquals("yo", msgs.getMsgText(id));
        assertTrue(msgs.hasRead(id));
        assertEquals("o2", msgs.getOther(id));
        assertEquals("img", msgs.getMold(id));
    }

    @Test
    public void msgWxMainStoresAndClears() throws Exception {
        MsgWxMainManager msgs = MsgWxMainManager.getInstance(app);
        MsgWxMainBean bean = new MsgWxMainBean();
        // One message is added without keeping a reference, to check that both rows come back
        // after reload.
        msgs.addMessage(new MsgWxMainBean());
        msgs.addMessage(bean);
        msgs = reload(MsgWxMainManager.class);
        assertEquals(2, msgs.getList().size());
        assertEquals(bean.get_id(), msgs.findById(bean.get_id()).get_id());
        // clearAll must empty the database as well, since a reloaded instance sees no rows.
        msgs.clearAll();
        assertTrue(reload(MsgWxMainManager.class).getList().isEmpty());
    }

    @Test
    public void newFriendStoresAndRemoves() throws Exception {
        NewFriendManager friends = NewFriendManager.getInstance(app);
        NewFriendBean first = new NewFriendBean();
        NewFriendBean second = new NewFriendBean();
        friends.addFriend(first);
        friends.addFriend(second);
        friends = reload(NewFriendManager.class);
        // Ids assigned at add time are used to remove after one reload and to check after another.
        friends.removeFriend(first.get_id());
        friends = reload(NewFriendManager.class);
        assertNull(friends.findFriend(first.get_id()));
        assertEquals(second.get_id(), friends.findFriend(second.get_id()).get_id());
    }

    @Test
    public void shopUsersStoreUpdateAndReadBack() throws Exception {
        ShopUserManager users = ShopUserManager.getInstance(app);
        // A fresh database comes with 62 shop users, so one add makes 63.
        assertEquals(62, users.getList().size());
        ShopUserBean added = new ShopUserBean(null, "Zed", "z.png");
        users.addShopUser(added);
        // Id 5 is one of the preset users, updated in place.
        users.updateShopUser(new ShopUserBean(5L, "Eve", "e.png"));

        users = reload(ShopUserManager.class);
        assertEquals(63, users.getList().size());
        assertEquals("Zed", users.getShopUser(added.get_id()).getName());
        assertEquals("Eve", users.getShopUser(5L).getName());
        assertEquals("e.png", users.getShopUser(5L).getImage());
        // An id with no user, such as 999, yields a user named after the app rather than null.
        assertEquals(app.getString(R.string.app_name), users.getShopUser(999L).getName());
    }

    @Test
    public void wxChangesStoreUpdateRemoveAndClear() throws Exception {
        WxChangeManager changes = WxChangeManager.getInstance(app);
        WxChangeBean first = change("a", "10:00");
        WxChangeBean last = change("b", "11:00");
        changes.addChange(first);
        changes.addChange(last);
        // The update reuses first's id and sets isget true.
        changes.updateChange(new WxChangeBean(first.get_id(), "a2", "2020-01-01 09:00:00", "5.00", true));

        changes = reload(WxChangeManager.class);
        assertEquals("a2", changes.findChange(first.get_id()).getTitle());
        assertTrue(changes.findChange(first.get_id()).getIsget());
        changes.removeChange(last.get_id());
        // Removal shows at once on the same instance and again after reload.
        assertNull(changes.findChange(last.get_id()));
        changes = reload(WxChangeManager.class);
        assertNull(changes.findChange(last.get_id()));
        // data reads the raw dataList, so the count isn't affected by any sorting.
        assertEquals(1, data(changes).size());
        changes.clearAll();
        assertTrue(data(reload(WxChangeManager.class)).isEmpty());
    }

    @Test
    public void wxChangesSortNewestFirstAndKeepInsertionOrder() throws Exception {
        WxChangeManager changes = WxChangeManager.getInstance(app);
        changes.addChange(change("a", "10:00"));
        changes.addChange(change("b", "12:00"));
        changes.addChange(change("c", "11:00"));
        changes.addChange(change("d", "09:30"));
        // All four share one day, so only the clock decides: 12:00, 11:00, 10:00 and 09:30 give b,
        // c, a, d.
        assertEquals("[b, c, a, d]", titles(changes.getSortedList()));
        // Sorting returns a new order and leaves dataList as added.
        assertEquals("[a, b, c, d]", titles(data(changes)));
    }

    @Test
    public void wxMomentSettingsAndMomentsSurviveReload() throws Exception {
        WxMomentManager moments = WxMomentManager.getInstance(app);
        WxMomentBean moment = new WxMomentBean();
        WxMomentBean last = new WxMomentBean();
        moments.addMoment(moment);
        moments.addMoment(last);
        // The background, own uid, unread count and unread image must all survive reload.
        moments.setBgPath("/cover.png");
        moments.setMyUid(7L);
        moments.setNotReadNum(3);
        moments.setNotReadImg(8L);

        moments = reload(WxMomentManager.class);
        assertEquals("/cover.png", moments.getBgPath());
        assertEquals(Long.valueOf(7), moments.getMyUid());
        assertEquals(3, moments.getNotReadNum());
        assertEquals(Long.valueOf(8), moments.getNotReadImg());
        assertEquals(moment.get_id(), moments.findMoment(moment.get_id()).get_id());
        moments.removeMoment(last.get_id());
        moments = reload(WxMomentManager.class);
        assertNull(moments.findMoment(last.get_id()));
        moments.clearAll();
        assertNull(reload(WxMomentManager.class).findMoment(moment.get_id()));
    }

    @Test
    public void wxMomentSetupCompleteBranches() throws Exception {
        WxMomentManager moments = WxMomentManager.getInstance(app);
        // Setup needs a background and an own uid; once an unread count is set, an unread image is
        // needed as well.
        assertFalse(moments.isSetupComplete());
        moments.setBgPath("/cover.png");
        assertFalse(moments.isSetupComplete());
        moments.setMyUid(7L);
        assertTrue(moments.isSetupComplete());
        moments.setNotReadNum(3);
        assertFalse(moments.isSetupComplete());
        moments.setNotReadImg(8L);
        assertTrue(moments.isSetupComplete());
        assertTrue(reload(WxMomentManager.class).isSetupComplete());
        // A uid of -1 counts as unset, even after the other settings are in place.
        moments.setMyUid(-1L);
        assertFalse(reload(WxMomentManager.class).isSetupComplete());
    }

    @Test
    public void wxPaysStoreRemoveAndClear() throws Exception {
        WxPayManager pays = WxPayManager.getInstance(app);
        WxPayBean first = new WxPayBean();
        WxPayBean second = new WxPayBean();
        pays.addPay(first);
        pays.addPay(second);
        pays = reload(WxPayManager.class);
        assertEquals(2, pays.getList().size());
        // Removal shows on the same instance before reload and persists after it.
        pays.removePay(second.get_id());
        assertNull(pays.findById(second.get_id()));
        pays = reload(WxPayManager.class);
        assertNull(pays.findById(second.get_id()));
        assertEquals(first.get_id(), pays.findById(first.get_id()).get_id());
        pays.clearAll();
        assertTrue(reload(WxPayManager.class).getList().isEmpty());
    }

    @Test
    public void bankCardsStoreUpdateAndDelete() throws Exception {
        BankCardManager cards = BankCardManager.getInstance(app);
        // A fresh database holds three preset cards.
        assertEquals(3, cards.getAll().size());
        BankCardBean card = new BankCardBean(null, "icbc", "ICBC", "1234", "tip");
        cards.insert(card);
        // card's id is set by insert, as getById below relies on, so update writes the new last
        // digits to the same row.
        card.setLast4("9876");
        cards.update(card);

        cards = reload(BankCardManager.class);
        assertEquals(4, cards.getAll().size());
        assertEquals("9876", cards.getById(card.get_id()).getLast4());
        assertEquals("ICBC", cards.getById(card.get_id()).getName());
        cards.deleteById(card.get_id());
        assertNull(reload(BankCardManager.class).getById(card.get_id()));
        // cards is the instance from before the last reload, yet its getAll still sees the delete.
        assertEquals(3, cards.getAll().size());
    }

    /**
     * Relies on each manager having a static field named instance and a static
     * getInstance(Context).
     */
    @SuppressWarnings("unchecked")
    private <T> T reload(Class<T> type) throws Exception {
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the field makes getInstance build a new manager.
        instance.set(null, null);
        for (AbstractDao<?, ?> dao : BaseActivity.getDaoSession().getAllDaos()) {
            // Detaching drops greenDAO's cached entities, so the new manager's loads build fresh
            // objects from the rows and can't return objects the test still holds.
            dao.detachAll();
        }
        return (T) type.getMethod("getInstance", Context.class).invoke(null, app);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only sees fields declared on the object's own class, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(BaseManager<T> manager) throws Exception {
        // dataList is declared on BaseManager, so it is looked up there rather than on the
        // manager's class.
        Field field = BaseManager.class.getDeclaredField("dataList");
        field.setAccessible(true);
        return (List<T>) field.get(manager);
    }

    private static WxChangeBean change(String title, String clock) {
        // Every change falls on one fixed day at the given clock plus ":00" seconds, so "10:00"
        // ends in "10:00:00".
        return new WxChangeBean(null, title, "2020-01-01 " + clock + ":00", "1.00", false);
    }

    private static String titles(List<WxChangeBean> list) {
        // Gives the titles in list order as one string, such as "[b, c, a, d]".
        List<String> titles = new ArrayList<>();
        for (WxChangeBean bean : list) {
            titles.add(bean.getTitle());
        }
        return titles.toString();
    }
}
