/*
 * Static data-access helpers over the greenDAO session from BaseActivity.getDaoSession(), one DAO
 * per bean type. insertEntity and updateEntity route any supported bean to its DAO by runtime
 * type, and the other methods fetch, delete or load rows of one table each. Nothing here keeps
 * state: every call asks for the session again, so the session must exist before any method runs.
 * Each call reads or writes the database synchronously on the calling thread.
 */
package com.gtdev5.zgjt.db;

import com.greendao.gen.MsgAloneBeanDao;
import com.greendao.gen.MsgGroupBeanDao;
import com.greendao.gen.ShopUserBeanDao;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.GroupCallUserBean;
import com.gtdev5.zgjt.bean.GroupUserBean;
import com.gtdev5.zgjt.bean.LooseChangeBean;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.MsgWxMainBean;
import com.gtdev5.zgjt.bean.NewFriendBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.TransactionRecordBean;
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.bean.WxPayBean;
import com.gtdev5.zgjt.bean.ZfbBillBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;

import java.util.List;

public class DbHelper {

    /**
     * The runtime type is checked against the bean classes in turn, and the bean is inserted
     * through the first matching DAO. Null, or an object of any other type, matches nothing and is
     * skipped without error, so a new bean type needs its own branch here to be saved through this
     * method. ShopUserBean has no branch; insertOrReplaceShopUser covers it.
     */
    public static void insertEntity(Object entity) {
        if (entity instanceof LooseChangeBean) {
            LooseChangeBean change = (LooseChangeBean) entity;
            BaseActivity.getDaoSession().getLooseChangeBeanDao().insert(change);
        } else if (entity instanceof GroupUserBean) {
            // GroupUserBean rows are removed one at a time with deleteGroupUser, and this class
            // has no batch delete for them.
            GroupUserBean groupUser = (GroupUserBean) entity;
            BaseActivity.getDaoSession().getGroupUserBeanDao().insert(groupUser);
        } else if (entity instanceof MsgGroupBean) {
            MsgGroupBean msgGroup = (MsgGroupBean) entity;
            BaseActivity.getDaoSession().getMsgGroupBeanDao().insert(msgGroup);
        } else if (entity instanceof MsgAloneBean) {
            MsgAloneBean msgAlone = (MsgAloneBean) entity;
            BaseActivity.getDaoSession().getMsgAloneBeanDao().insert(msgAlone);
        } else if (entity instanceof MsgWxMainBean) {
            // MsgWxMainBean can be inserted, updated, loaded and bulk-deleted here, but this class
            // has no single-row delete for it.
            MsgWxMainBean msgWx = (MsgWxMainBean) entity;
            BaseActivity.getDaoSession().getMsgWxMainBeanDao().insert(msgWx);
        } else if (entity instanceof BankCardBean) {
            BankCardBean bankCard = (BankCardBean) entity;
            BaseActivity.getDaoSession().getBankCardBeanDao().insert(bankCard);
        } else if (entity instanceof WxPayBean) {
            WxPayBean wxPay = (WxPayBean) entity;
            BaseActivity.getDaoSession().getWxPayBeanDao().insert(wxPay);
        } else if (entity instanceof GroupCallUserBean) {
            GroupCallUserBean groupCall = (GroupCallUserBean) entity;
            BaseActivity.getDaoSession().getGroupCallUserBeanDao().insert(groupCall);
        } else if (entity instanceof WxMomentBean) {
            WxMomentBean wxMoment = (WxMomentBean) entity;
            BaseActivity.getDaoSession().getWxMomentBeanDao().insert(wxMoment);
        } else if (entity instanceof TransactionRecordBean) {
            TransactionRecordBean transRecord = (TransactionRecordBean) entity;
            BaseActivity.getDaoSession().getTransactionRecordBeanDao().insert(transRecord);
        } else if (entity instanceof WxChangeBean) {
            WxChangeBean wxChange = (WxChangeBean) entity;
            BaseActivity.getDaoSession().getWxChangeBeanDao().insert(wxChange);
        } else if (entity instanceof NewFriendBean) {
            NewFriendBean newFriend = (NewFriendBean) entity;
            BaseActivity.getDaoSession().getNewFriendBeanDao().insert(newFriend);
        } else if (entity instanceof ZfbBillBean) {
            ZfbBillBean zfbBill = (ZfbBillBean) entity;
            // ZfbShopUserBean is a separate type from ShopUserBean and goes to its own DAO.
            BaseActivity.getDaoSession().getZfbBillBeanDao().insert(zfbBill);
        } else if (entity instanceof ZfbShopUserBean) {
            ZfbShopUserBean zfbUser = (ZfbShopUserBean) entity;
            BaseActivity.getDaoSession().getZfbShopUserBeanDao().insert(zfbUser);
        }
    }

    /**
     * Uses the same type dispatch as insertEntity but calls the DAO's update, which matches the
     * row by primary key. LooseChangeBean has no branch here, so passing one does nothing.
     * updateShopUser handles ShopUserBean.
     */
    public static void updateEntity(Object entity) {
        if (entity instanceof GroupUserBean) {
            GroupUserBean groupUser = (GroupUserBean) entity;
            BaseActivity.getDaoSession().getGroupUserBeanDao().update(groupUser);
        } else if (entity instanceof MsgGroupBean) {
            MsgGroupBean msgGroup = (MsgGroupBean) entity;
            BaseActivity.getDaoSession().getMsgGroupBeanDao().update(msgGroup);
        } else if (entity instanceof MsgAloneBean) {
            MsgAloneBean msgAlone = (MsgAloneBean) entity;
            BaseActivity.getDaoSession().getMsgAloneBeanDao().update(msgAlone);
        } else if (entity instanceof MsgWxMainBean) {
            MsgWxMainBean msgWx = (MsgWxMainBean) entity;
            BaseActivity.getDaoSession().getMsgWxMainBeanDao().update(msgWx);
        } else if (entity instanceof BankCardBean) {
            BankCardBean bankCard = (BankCardBean) entity;
            BaseActivity.getDaoSession().getBankCardBeanDao().update(bankCard);
        } else if (entity instanceof WxPayBean) {
            WxPayBean wxPay = (WxPayBean) entity;
            BaseActivity.getDaoSession().getWxPayBeanDao().update(wxPay);
        } else if (entity instanceof GroupCallUserBean) {
            GroupCallUserBean groupCall = (GroupCallUserBean) entity;
            BaseActivity.getDaoSession().getGroupCallUserBeanDao().update(groupCall);
        } else if (entity instanceof WxMomentBean) {
            WxMomentBean wxMoment = (WxMomentBean) entity;
            BaseActivity.getDaoSession().getWxMomentBeanDao().update(wxMoment);
        } else if (entity instanceof TransactionRecordBean) {
            TransactionRecordBean transRecord = (TransactionRecordBean) entity;
            BaseActivity.getDaoSession().getTransactionRecordBeanDao().update(transRecord);
        } else if (entity instanceof WxChangeBean) {
            WxChangeBean wxChange = (WxChangeBean) entity;
            BaseActivity.getDaoSession().getWxChangeBeanDao().update(wxChange);
        } else if (entity instanceof NewFriendBean) {
            NewFriendBean newFriend = (NewFriendBean) entity;
            BaseActivity.getDaoSession().getNewFriendBeanDao().update(newFriend);
        } else if (entity instanceof ZfbBillBean) {
            ZfbBillBean zfbBill = (ZfbBillBean) entity;
            BaseActivity.getDaoSession().getZfbBillBeanDao().update(zfbBill);
        } else if (entity instanceof ZfbShopUserBean) {
            ZfbShopUserBean zfbUser = (ZfbShopUserBean) entity;
            BaseActivity.getDaoSession().getZfbShopUserBeanDao().update(zfbUser);
        }
    }

    /**
     * A null id returns null without touching the database. Otherwise the query filters on the Id
     * property: greenDAO's unique() gives null when no row matches and throws a DaoException when
     * more than one does.
     */
    public static MsgAloneBean getMsgAlone(Long id) {
        return id == null ? null : BaseActivity.getDaoSession().getMsgAloneBeanDao().queryBuilder()
                .where(MsgAloneBeanDao.Properties.Id.eq(id)).build().unique();
    }

    /**
     * Uses the same null short-circuit and single-row lookup as getMsgAlone, on the group message
     * table.
     */
    public static MsgGroupBean getMsgGroup(Long id) {
        return id == null ? null : BaseActivity.getDaoSession().getMsgGroupBeanDao().queryBuilder()
                .where(MsgGroupBeanDao.Properties.Id.eq(id)).build().unique();
    }

    /**
     * Does the same lookup on the shop user table and returns null when id is null or no row has
     * that key.
     */
    public static ShopUserBean getShopUser(Long id) {
        return id == null ? null : BaseActivity.getDaoSession().getShopUserBeanDao().queryBuilder()
                .where(ShopUserBeanDao.Properties.Id.eq(id)).build().unique();
    }

    /**
     * The parameter is a primitive long, so passing a null Long throws NullPointerException at the
     * call site before the DAO is reached.
     */
    public static void deleteGroupUser(long id) {
        BaseActivity.getDaoSession().getGroupUserBeanDao().deleteByKey(id);
    }

    /**
     * Removes only this one message row; rows in other tables are not touched here.
     */
    public static void deleteMsgAlone(long id) {
        BaseActivity.getDaoSession().getMsgAloneBeanDao().deleteByKey(id);
    }

    /**
     * Inserts one message directly, which matches insertEntity with a MsgAloneBean but skips the
     * type check.
     */
    public static void insertMsgAlone(MsgAloneBean msgAlone) {
        BaseActivity.getDaoSession().getMsgAloneBeanDao().insert(msgAlone);
    }

    public static void deleteMsgGroup(long id) {
        BaseActivity.getDaoSession().getMsgGroupBeanDao().deleteByKey(id);
    }

    /**
     * The update matches by primary key, so the bean must already carry the key of a stored row.
     */
    public static void updateShopUser(ShopUserBean shopUser) {
        BaseActivity.getDaoSession().getShopUserBeanDao().update(shopUser);
    }

    /**
     * insertOrReplace writes a new row, or overwrites the row with the same key, so it works
     * whether or not the user was saved before.
     */
    public static void insertOrReplaceShopUser(ShopUserBean shopUser) {
        BaseActivity.getDaoSession().getShopUserBeanDao().insertOrReplace(shopUser);
    }

    public static void deleteShopUser(long id) {
        BaseActivity.getDaoSession().getShopUserBeanDao().deleteByKey(id);
    }

    /**
     * A key that matches no row leaves the table unchanged.
     */
    public static void deleteBankCard(long id) {
        BaseActivity.getDaoSession().getBankCardBeanDao().deleteByKey(id);
    }

    public static void deleteWxPay(long id) {
        BaseActivity.getDaoSession().getWxPayBeanDao().deleteByKey(id);
    }

    public static void deleteGroupCallUser(long id) {
        BaseActivity.getDaoSession().getGroupCallUserBeanDao().deleteByKey(id);
    }

    /**
     * This and the delete methods below take a boxed Long and pass it to deleteByKey as it is.
     */
    public static void deleteWxMoment(Long id) {
        BaseActivity.getDaoSession().getWxMomentBeanDao().deleteByKey(id);
    }

    public static void deleteTransactionRecord(Long id) {
        BaseActivity.getDaoSession().getTransactionRecordBeanDao().deleteByKey(id);
    }

    public static void deleteWxChange(Long id) {
        BaseActivity.getDaoSession().getWxChangeBeanDao().deleteByKey(id);
    }

    public static void deleteNewFriend(Long id) {
        BaseActivity.getDaoSession().getNewFriendBeanDao().deleteByKey(id);
    }

    public static void deleteZfbBill(Long id) {
        BaseActivity.getDaoSession().getZfbBillBeanDao().deleteByKey(id);
    }

    public static void deleteZfbShopUser(Long id) {
        BaseActivity.getDaoSession().getZfbShopUserBeanDao().deleteByKey(id);
    }

    // 批量删除方法
    public static void deleteAllMsgAlone() {
        // Each deleteAll empties the whole table for that bean type.
        BaseActivity.getDaoSession().getMsgAloneBeanDao().deleteAll();
    }

    public static void deleteAllMsgGroups() {
        BaseActivity.getDaoSession().getMsgGroupBeanDao().deleteAll();
    }

    public static void deleteAllMsgWx() {
        BaseActivity.getDaoSession().getMsgWxMainBeanDao().deleteAll();
    }

    public static void deleteAllWxPays() {
        BaseActivity.getDaoSession().getWxPayBeanDao().deleteAll();
    }

    public static void deleteAllWxMoments() {
        BaseActivity.getDaoSession().getWxMomentBeanDao().deleteAll();
    }

    public static void deleteAllTransactionRecords() {
        BaseActivity.getDaoSession().getTransactionRecordBeanDao().deleteAll();
    }

    public static void deleteAllWxChanges() {
        BaseActivity.getDaoSession().getWxChangeBeanDao().deleteAll();
    }

    public static void deleteAllZfbBills() {
        BaseActivity.getDaoSession().getZfbBillBeanDao().deleteAll();
    }

    // 加载所有方法
    public static List<GroupUserBean> loadAllGroupUsers() {
        // Each loadAll returns every row of its table, empty when the table has none. No filter or
        // ordering is applied.
        return BaseActivity.getDaoSession().getGroupUserBeanDao().loadAll();
    }

    public static List<MsgAloneBean> loadAllMsgAlone() {
        return BaseActivity.getDaoSession().getMsgAloneBeanDao().loadAll();
    }

    public static List<MsgGroupBean> loadAllMsgGroups() {
        return BaseActivity.getDaoSession().getMsgGroupBeanDao().loadAll();
    }

    public static List<ShopUserBean> loadAllShopUsers() {
        return BaseActivity.getDaoSession().getShopUserBeanDao().loadAll();
    }

    public static List<MsgWxMainBean> loadAllMsgWx() {
        return BaseActivity.getDaoSession().getMsgWxMainBeanDao().loadAll();
    }

    public static List<BankCardBean> loadAllBankCards() {
        return BaseActivity.getDaoSession().getBankCardBeanDao().loadAll();
    }

    public static List<WxPayBean> loadAllWxPays() {
        return BaseActivity.getDaoSession().getWxPayBeanDao().loadAll();
    }

    public static List<GroupCallUserBean> loadAllGroupCallUsers() {
        return BaseActivity.getDaoSession().getGroupCallUserBeanDao().loadAll();
    }

    public static List<WxMomentBean> loadAllWxMoments() {
        return BaseActivity.getDaoSession().getWxMomentBeanDao().loadAll();
    }

    public static List<TransactionRecordBean> loadAllTransactionRecords() {
        return BaseActivity.getDaoSession().getTransactionRecordBeanDao().loadAll();
    }

    public static List<WxChangeBean> loadAllWxChanges() {
        return BaseActivity.getDaoSession().getWxChangeBeanDao().loadAll();
    }

    public static List<NewFriendBean> loadAllNewFriends() {
        return BaseActivity.getDaoSession().getNewFriendBeanDao().loadAll();
    }

    public static List<ZfbBillBean> loadAllZfbBills() {
        return BaseActivity.getDaoSession().getZfbBillBeanDao().loadAll();
    }

    public static List<ZfbShopUserBean> loadAllZfbShopUsers() {
        return BaseActivity.getDaoSession().getZfbShopUserBeanDao().loadAll();
    }
}
