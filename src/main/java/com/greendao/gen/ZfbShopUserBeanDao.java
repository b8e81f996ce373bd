/*
 * Persists ZfbShopUserBean objects in a seven-column SQLite table through greenDAO's AbstractDao.
 * The key is an AUTOINCREMENT _id. NAME, IMAGE, ACCOUNT and REAL_NAME are nullable text. TYPE and
 * VERIFIED are NOT NULL integers backed by a primitive int and a boolean. bindValues writes fields
 * to parameters 1 to 7 in Properties order. readEntity reads them back from cursor columns
 * offset+0 to offset+6, either through the seven-argument constructor or through setters on an
 * existing object. Because every step addresses columns only by position, createTable, Properties,
 * both bindValues overloads and both readEntity methods must keep the same order.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gtdev5.zgjt.bean.ZfbShopUserBean;

/**
 * DAO for table "ZFB_SHOP_USER_BEAN".
 */
public class ZfbShopUserBeanDao extends AbstractDao<ZfbShopUserBean, Long> {

    public static final String TABLENAME = "ZFB_SHOP_USER_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        /**
         * Primitive int, so TYPE is NOT NULL and has no null case on either read or write.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Account = new Property(4, String.class, "account", false, "ACCOUNT");
        public final static Property RealName = new Property(5, String.class, "realName", false, "REAL_NAME");
        /**
         * Primitive boolean stored in VERIFIED as INTEGER 1 or 0.
         */
        public final static Property Verified = new Property(6, boolean.class, "verified", false, "VERIFIED");
    }

    public ZfbShopUserBeanDao(DaoConfig config) {
        super(config);
    }

    public ZfbShopUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here, _id through VERIFIED, fixes the positions used by binding and
        // reading; only TYPE and VERIFIED forbid NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ZFB_SHOP_USER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"NAME\" TEXT," +
                "\"IMAGE\" TEXT," +
                "\"TYPE\" INTEGER NOT NULL," +
                "\"ACCOUNT\" TEXT," +
                "\"REAL_NAME\" TEXT," +
                "\"VERIFIED\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZFB_SHOP_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZfbShopUserBean entity) {
        // clearBindings first so that each skipped null string reaches SQLite as NULL instead of a
        // value left from a previous entity.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        // The int widens to long for binding, with no null check because the field is primitive.
        // For example, type 2 is bound as 2L in parameter 4.
        stmt.bindLong(4, entity.getType());

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(5, account);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(6, realName);
        }
        // SQLite has no boolean type, so verified is bound as 1L or 0L every time, which satisfies
        // the NOT NULL column.
        stmt.bindLong(7, entity.getVerified() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZfbShopUserBean entity) {
        // Same sequence as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
        // must be changed together.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        stmt.bindLong(4, entity.getType());

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(5, account);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(6, realName);
        }
        stmt.bindLong(7, entity.getVerified() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ZfbShopUserBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order, which matches column order.
        // TYPE is read with getInt and VERIFIED with getShort, both without isNull checks;
        // VERIFIED gives true for any non-zero value, e.g. 1.
        ZfbShopUserBean entity = new ZfbShopUserBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getShort(offset + 6) != 0);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZfbShopUserBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // TYPE and VERIFIED skip isNull because the schema forbids NULL in those columns.
        entity.setType(cursor.getInt(offset + 3));
        entity.setAccount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRealName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVerified(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ZfbShopUserBean entity, long rowId) {
        // Stores the inserted row id, for example 5, as _id and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ZfbShopUserBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZfbShopUserBean entity) {
        // Requires a non-null entity; true once _id holds a value.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
