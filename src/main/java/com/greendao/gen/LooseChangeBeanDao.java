/*
 * Persists LooseChangeBean objects in LOOSE_CHANGE_BEAN, whose only column is the auto-increment
 * _id key. A bean inserted without a key gets one from SQLite, and updateKeyAfterInsert stores it
 * in the bean. Loading creates the bean with its no-argument constructor and sets _id from column
 * offset + 0.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gtdev5.zgjt.bean.LooseChangeBean;

/**
 * DAO for table "LOOSE_CHANGE_BEAN".
 */
public class LooseChangeBeanDao extends AbstractDao<LooseChangeBean, Long> {

    public static final String TABLENAME = "LOOSE_CHANGE_BEAN";

    public static class Properties {
        /**
         * The single property: ordinal 0 maps to bind index 1 and cursor column offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
    }

    public LooseChangeBeanDao(DaoConfig config) {
        super(config);
    }

    public LooseChangeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With only the key column, an insert with a null _id creates a row that holds nothing but
        // its new key.
        db.execSQL("CREATE TABLE " + constraint + "\"LOOSE_CHANGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOOSE_CHANGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LooseChangeBean entity) {
        // Resetting the reused statement makes a null _id go in as NULL, which lets SQLite assign
        // the key.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LooseChangeBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LooseChangeBean readEntity(Cursor cursor, int offset) {
        // Only _id is read, so the no-argument constructor plus set_id covers the whole row.
        LooseChangeBean entity = new LooseChangeBean();
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LooseChangeBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(LooseChangeBean entity, long rowId) {
        // The row id returned by the insert is the _id, because _id is the INTEGER PRIMARY KEY.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LooseChangeBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LooseChangeBean entity) {
        // Returns true only once _id holds a value.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
