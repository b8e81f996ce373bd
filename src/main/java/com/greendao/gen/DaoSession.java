/*
 * Builds one greenDAO session over a single database: for sixteen entity types it copies the
 * matching entry of the config map, gives the copy an identity scope of the requested kind,
 * creates the DAO around that copy and this session, then registers the DAO under its entity
 * class. Everything happens in the constructor and lands in final fields, so the session is fully
 * set up before any getter can run, and the getters only hand back those instances. Cloning first
 * keeps the identity scope on this session's own config, so the map's entries are not changed and
 * stay as they were for any other session built from the same map.
 */
package com.greendao.gen;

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
import com.gtdev5.zgjt.bean.User;
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.bean.WxPayBean;
import com.gtdev5.zgjt.bean.ZfbBillBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs taken from the map, one per DAO; each holds the identity
     * scope made for this session, so cached entities are kept per session.
     */
    private final DaoConfig bankCardBeanDaoConfig;
    private final DaoConfig groupCallUserBeanDaoConfig;
    private final DaoConfig groupUserBeanDaoConfig;
    private final DaoConfig looseChangeBeanDaoConfig;
    private final DaoConfig msgAloneBeanDaoConfig;
    private final DaoConfig msgGroupBeanDaoConfig;
    private final DaoConfig msgWxMainBeanDaoConfig;
    private final DaoConfig newFriendBeanDaoConfig;
    private final DaoConfig shopUserBeanDaoConfig;
    private final DaoConfig transactionRecordBeanDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig wxChangeBeanDaoConfig;
    private final DaoConfig wxMomentBeanDaoConfig;
    private final DaoConfig wxPayBeanDaoConfig;
    private final DaoConfig zfbBillBeanDaoConfig;
    private final DaoConfig zfbShopUserBeanDaoConfig;

    /**
     * DAOs created once in the constructor, each bound to its config copy above and to this
     * session as its owner.
     */
    private final BankCardBeanDao bankCardBeanDao;
    private final GroupCallUserBeanDao groupCallUserBeanDao;
    private final GroupUserBeanDao groupUserBeanDao;
    private final LooseChangeBeanDao looseChangeBeanDao;
    private final MsgAloneBeanDao msgAloneBeanDao;
    private final MsgGroupBeanDao msgGroupBeanDao;
    private final MsgWxMainBeanDao msgWxMainBeanDao;
    private final NewFriendBeanDao newFriendBeanDao;
    private final ShopUserBeanDao shopUserBeanDao;
    private final TransactionRecordBeanDao transactionRecordBeanDao;
    private final UserDao userDao;
    private final WxChangeBeanDao wxChangeBeanDao;
    private final WxMomentBeanDao wxMomentBeanDao;
    private final WxPayBeanDao wxPayBeanDao;
    private final ZfbBillBeanDao zfbBillBeanDao;
    private final ZfbShopUserBeanDao zfbShopUserBeanDao;

    /**
     * The map must hold an entry for every DAO class named below; a missing one makes get return
     * null and the clone call throw NullPointerException, which aborts construction. type chooses
     * the identity scope kind, for example session-wide caching or none.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database that every DAO built here runs its statements against.
        super(db);

        // Clone first, then initIdentityScope, so the scope is attached to this session's copy; on
        // the map's own entry it would also be seen by other sessions built from that map. The
        // same two steps repeat for each DAO below.
        bankCardBeanDaoConfig = daoConfigMap.get(BankCardBeanDao.class).clone();
        bankCardBeanDaoConfig.initIdentityScope(type);

        groupCallUserBeanDaoConfig = daoConfigMap.get(GroupCallUserBeanDao.class).clone();
        groupCallUserBeanDaoConfig.initIdentityScope(type);

        groupUserBeanDaoConfig = daoConfigMap.get(GroupUserBeanDao.class).clone();
        groupUserBeanDaoConfig.initIdentityScope(type);

        looseChangeBeanDaoConfig = daoConfigMap.get(LooseChangeBeanDao.class).clone();
        looseChangeBeanDaoConfig.initIdentityScope(type);

        msgAloneBeanDaoConfig = daoConfigMap.get(MsgAloneBeanDao.class).clone();
        msgAloneBeanDaoConfig.initIdentityScope(type);

        msgGroupBeanDaoConfig = daoConfigMap.get(MsgGroupBeanDao.class).clone();
        msgGroupBeanDaoConfig.initIdentityScope(type);

        msgWxMainBeanDaoConfig = daoConfigMap.get(MsgWxMainBeanDao.class).clone();
        msgWxMainBeanDaoConfig.initIdentityScope(type);

        newFriendBeanDaoConfig = daoConfigMap.get(NewFriendBeanDao.class).clone();
        newFriendBeanDaoConfig.initIdentityScope(type);

        shopUserBeanDaoConfig = daoConfigMap.get(ShopUserBeanDao.class).clone();
        shopUserBeanDaoConfig.initIdentityScope(type);

        transactionRecordBeanDaoConfig = daoConfigMap.get(TransactionRecordBeanDao.class).clone();
        transactionRecordBeanDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        wxChangeBeanDaoConfig = daoConfigMap.get(WxChangeBeanDao.class).clone();
        wxChangeBeanDaoConfig.initIdentityScope(type);

        wxMomentBeanDaoConfig = daoConfigMap.get(WxMomentBeanDao.class).clone();
        wxMomentBeanDaoConfig.initIdentityScope(type);

        wxPayBeanDaoConfig = daoConfigMap.get(WxPayBeanDao.class).clone();
        wxPayBeanDaoConfig.initIdentityScope(type);

        zfbBillBeanDaoConfig = daoConfigMap.get(ZfbBillBeanDao.class).clone();
        zfbBillBeanDaoConfig.initIdentityScope(type);

        zfbShopUserBeanDaoConfig = daoConfigMap.get(ZfbShopUserBeanDao.class).clone();
        zfbShopUserBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready, and each receives this session as its
        // owner.
        bankCardBeanDao = new BankCardBeanDao(bankCardBeanDaoConfig, this);
        groupCallUserBeanDao = new GroupCallUserBeanDao(groupCallUserBeanDaoConfig, this);
        groupUserBeanDao = new GroupUserBeanDao(groupUserBeanDaoConfig, this);
        looseChangeBeanDao = new LooseChangeBeanDao(looseChangeBeanDaoConfig, this);
        msgAloneBeanDao = new MsgAloneBeanDao(msgAloneBeanDaoConfig, this);
        msgGroupBeanDao = new MsgGroupBeanDao(msgGroupBeanDaoConfig, this);
        msgWxMainBeanDao = new MsgWxMainBeanDao(msgWxMainBeanDaoConfig, this);
        newFriendBeanDao = new NewFriendBeanDao(newFriendBeanDaoConfig, this);
        shopUserBeanDao = new ShopUserBeanDao(shopUserBeanDaoConfig, this);
        transactionRecordBeanDao = new TransactionRecordBeanDao(transactionRecordBeanDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        wxChangeBeanDao = new WxChangeBeanDao(wxChangeBeanDaoConfig, this);
        wxMomentBeanDao = new WxMomentBeanDao(wxMomentBeanDaoConfig, this);
        wxPayBeanDao = new WxPayBeanDao(wxPayBeanDaoConfig, this);
        zfbBillBeanDao = new ZfbBillBeanDao(zfbBillBeanDaoConfig, this);
        zfbShopUserBeanDao = new ZfbShopUserBeanDao(zfbShopUserBeanDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic methods that take an entity,
        // such as insert, update, delete or load by class, find the right DAO; a class not
        // registered here has no DAO through those methods.
        registerDao(BankCardBean.class, bankCardBeanDao);
        registerDao(GroupCallUserBean.class, groupCallUserBeanDao);
        registerDao(GroupUserBean.class, groupUserBeanDao);
        registerDao(LooseChangeBean.class, looseChangeBeanDao);
        registerDao(MsgAloneBean.class, msgAloneBeanDao);
        registerDao(MsgGroupBean.class, msgGroupBeanDao);
        registerDao(MsgWxMainBean.class, msgWxMainBeanDao);
        registerDao(NewFriendBean.class, newFriendBeanDao);
        registerDao(ShopUserBean.class, shopUserBeanDao);
        registerDao(TransactionRecordBean.class, transactionRecordBeanDao);
        registerDao(User.class, userDao);
        registerDao(WxChangeBean.class, wxChangeBeanDao);
        registerDao(WxMomentBean.class, wxMomentBeanDao);
        registerDao(WxPayBean.class, wxPayBeanDao);
        registerDao(ZfbBillBean.class, zfbBillBeanDao);
        registerDao(ZfbShopUserBean.class, zfbShopUserBeanDao);
    }

    /**
     * Returns the DAO built in the constructor, the same instance on every call for the life of
     * the session; the getters below work the same way.
     */
    public BankCardBeanDao getBankCardBeanDao() {
        return bankCardBeanDao;
    }

    public GroupCallUserBeanDao getGroupCallUserBeanDao() {
        return groupCallUserBeanDao;
    }

    public GroupUserBeanDao getGroupUserBeanDao() {
        return groupUserBeanDao;
    }

    public LooseChangeBeanDao getLooseChangeBeanDao() {
        return looseChangeBeanDao;
    }

    public MsgAloneBeanDao getMsgAloneBeanDao() {
        return msgAloneBeanDao;
    }

    public MsgGroupBeanDao getMsgGroupBeanDao() {
        return msgGroupBeanDao;
    }

    public MsgWxMainBeanDao getMsgWxMainBeanDao() {
        return msgWxMainBeanDao;
    }

    public NewFriendBeanDao getNewFriendBeanDao() {
        return newFriendBeanDao;
    }

    public ShopUserBeanDao getShopUserBeanDao() {
        return shopUserBeanDao;
    }

    public TransactionRecordBeanDao getTransactionRecordBeanDao() {
        return transactionRecordBeanDao;
    }

    public WxChangeBeanDao getWxChangeBeanDao() {
        return wxChangeBeanDao;
    }

    public WxMomentBeanDao getWxMomentBeanDao() {
        return wxMomentBeanDao;
    }

    public WxPayBeanDao getWxPayBeanDao() {
        return wxPayBeanDao;
    }

    public ZfbBillBeanDao getZfbBillBeanDao() {
        return zfbBillBeanDao;
    }

    public ZfbShopUserBeanDao getZfbShopUserBeanDao() {
        return zfbShopUserBeanDao;
    }

}
