/*
 * Stores ShopUserBean objects in a three-column SQLite table (_id, NAME, IMAGE) through greenDAO's
 * AbstractDao. Writes go through bindValues, which fills statement parameters in column order.
 * Reads go through readEntity, which uses the three-argument constructor for a new object or the
 * setters for an existing one. Both directions depend on one ordering: Properties ordinal n is
 * bind index n+1 and cursor column offset+n. Reordering columns therefore means changing
 * createTable, both bindValues overloads and both readEntity methods together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gtdev5.zgjt.bean.ShopUserBean;

/**
 * DAO for table "SHOP_USER_BEAN".
 */
public class ShopUserBeanDao extends AbstractDao<ShopUserBean, Long> {

    public static final String TABLENAME = "SHOP_USER_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Ordinal 1 pairs the Java field name with column NAME; Image follows at ordinal 2 with
         * column IMAGE.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
    }

    public ShopUserBeanDao(DaoConfig config) {
        super(config);
    }

    public ShopUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained; NAME and IMAGE have no NOT NULL, so either may be stored as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_USER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"NAME\" TEXT," +
                "\"IMAGE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopUserBean entity) {
        // Each string is bound only when non-null, and after clearBindings an unbound parameter is
        // NULL. For example, name null with image "a.png" stores NULL in NAME and "a.png" in
        // IMAGE.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopUserBean entity) {
        // Same steps as the DatabaseStatement overload but on a raw Android SQLiteStatement; a new
        // column has to be added to both.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShopUserBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column and is non-zero when other
        // columns come before it. With offset 3, _id is read from column 3, NAME from 4 and IMAGE
        // from 5.
        ShopUserBean entity = new ShopUserBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShopUserBean entity, int offset) {
        // Overwrites every field of the given instance, including setting nulls, so no value from
        // the object's previous state survives.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShopUserBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShopUserBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopUserBean entity) {
        // Unlike getKey, this calls get_id directly, so the entity must not be null; true means
        // _id has been set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
