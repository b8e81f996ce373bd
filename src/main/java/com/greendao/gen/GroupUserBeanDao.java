/*
 * Persists GroupUserBean objects in GROUP_USER_BEAN, which has an auto-increment _id key and a
 * nullable integer UID. The Properties ordinals fix the layout: _id binds at index 1 and is read
 * from offset + 0, and UID binds at index 2 and is read from offset + 1. An insert with a null _id
 * leaves it NULL so SQLite assigns a key, which updateKeyAfterInsert then copies into the bean.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gtdev5.zgjt.bean.GroupUserBean;

/**
 * DAO for table "GROUP_USER_BEAN".
 */
public class GroupUserBeanDao extends AbstractDao<GroupUserBean, Long> {

    public static final String TABLENAME = "GROUP_USER_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Uid is a boxed Long, so a missing value is stored as SQL NULL, not as 0.
         */
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
    }

    public GroupUserBeanDao(DaoConfig config) {
        super(config);
    }

    public GroupUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UID has no NOT NULL constraint, which matches the nullable Long field.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_USER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"UID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupUserBean entity) {
        // Clearing matters because the statement is reused: a null uid or _id skips its bind and
        // must end up as NULL, not the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long uid = entity.getUid();
        if (uid != null) {
            // Bound only when present; together with clearBindings, a null uid leaves index 2 as
            // NULL.
            stmt.bindLong(2, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupUserBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupUserBean readEntity(Cursor cursor, int offset) {
        // Calls the two-argument constructor in column order. The isNull guard keeps a NULL UID as
        // null instead of reading it as a number.
        GroupUserBean entity = new GroupUserBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupUserBean entity, int offset) {
        // Refreshes an existing bean in place using the same offsets as the constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupUserBean entity, long rowId) {
        // Copies the insert's row id into _id; they are the same value because _id is the INTEGER
        // PRIMARY KEY.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupUserBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupUserBean entity) {
        // Returns true only when _id is set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
