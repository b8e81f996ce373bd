/*
 * Ties the sixteen entity DAOs into one schema at version 1. The static createAllTables and
 * dropAllTables methods fan out to each DAO's own table methods. The constructor registers every
 * DAO class so that its configuration lands in daoConfigMap, and newSession hands the database and
 * that map to a DaoSession. OpenHelper creates all tables when the database is new, and
 * DevOpenHelper handles any version change by dropping and recreating every table, so existing
 * rows are lost.
 */
package com.greendao.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helper. Raising it makes databases stored with an
     * older version go through onUpgrade when they are opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * The calls do not depend on one another, since the tables shown declare no cross-table
     * constraints. A DAO left out of this list gets no table.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BankCardBeanDao.createTable(db, ifNotExists);
        GroupCallUserBeanDao.createTable(db, ifNotExists);
        GroupUserBeanDao.createTable(db, ifNotExists);
        LooseChangeBeanDao.createTable(db, ifNotExists);
        MsgAloneBeanDao.createTable(db, ifNotExists);
        MsgGroupBeanDao.createTable(db, ifNotExists);
        MsgWxMainBeanDao.createTable(db, ifNotExists);
        NewFriendBeanDao.createTable(db, ifNotExists);
        ShopUserBeanDao.createTable(db, ifNotExists);
        TransactionRecordBeanDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        WxChangeBeanDao.createTable(db, ifNotExists);
        WxMomentBeanDao.createTable(db, ifNotExists);
        WxPayBeanDao.createTable(db, ifNotExists);
        ZfbBillBeanDao.createTable(db, ifNotExists);
        ZfbShopUserBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Mirrors createAllTables. With ifExists false, the first missing table throws, and the drops
     * after it never run.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        BankCardBeanDao.dropTable(db, ifExists);
        GroupCallUserBeanDao.dropTable(db, ifExists);
        GroupUserBeanDao.dropTable(db, ifExists);
        LooseChangeBeanDao.dropTable(db, ifExists);
        MsgAloneBeanDao.dropTable(db, ifExists);
        MsgGroupBeanDao.dropTable(db, ifExists);
        MsgWxMainBeanDao.dropTable(db, ifExists);
        NewFriendBeanDao.dropTable(db, ifExists);
        ShopUserBeanDao.dropTable(db, ifExists);
        TransactionRecordBeanDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        WxChangeBeanDao.dropTable(db, ifExists);
        WxMomentBeanDao.dropTable(db, ifExists);
        WxPayBeanDao.dropTable(db, ifExists);
        ZfbBillBeanDao.dropTable(db, ifExists);
        ZfbShopUserBeanDao.dropTable(db, ifExists);
    }

    /**
     * newSession builds its DAOs only from daoConfigMap, so every DAO used through a session must
     * be registered here.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BankCardBeanDao.class);
        registerDaoClass(GroupCallUserBeanDao.class);
        registerDaoClass(GroupUserBeanDao.class);
        registerDaoClass(LooseChangeBeanDao.class);
        registerDaoClass(MsgAloneBeanDao.class);
        registerDaoClass(MsgGroupBeanDao.class);
        registerDaoClass(MsgWxMainBeanDao.class);
        registerDaoClass(NewFriendBeanDao.class);
        registerDaoClass(ShopUserBeanDao.class);
        registerDaoClass(TransactionRecordBeanDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(WxChangeBeanDao.class);
        registerDaoClass(WxMomentBeanDao.class);
        registerDaoClass(WxPayBeanDao.class);
        registerDaoClass(ZfbBillBeanDao.class);
        registerDaoClass(ZfbShopUserBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one object per key within a session, so loading the same row twice
        // returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope; for example, IdentityScopeType.None turns off
     * that per-key caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper compares SCHEMA_VERSION with the version stored in the database to decide
            // whether to call onCreate or onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists can be false because onCreate runs only on a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS stops a table missing from the old schema from aborting the drops.
            // onCreate then rebuilds every table, empty, at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
