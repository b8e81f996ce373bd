/*
 * Persists WxChangeBean objects in a five-column SQLite table through greenDAO's AbstractDao. The
 * columns are an AUTOINCREMENT _id, three nullable text columns TITLE, TIME and CHARGE, and a NOT
 * NULL integer ISGET that holds the boolean isget. bindValues writes values in Properties order.
 * readEntity reads them back, either into a new instance via the five-argument constructor or into
 * an existing one via setters. For every field, Properties ordinal, bind index minus one and
 * cursor offset delta are the same number, and createTable must list the columns in that order.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gtdev5.zgjt.bean.WxChangeBean;

/**
 * DAO for table "WX_CHANGE_BEAN".
 */
public class WxChangeBeanDao extends AbstractDao<WxChangeBean, Long> {

    public static final String TABLENAME = "WX_CHANGE_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Charge = new Property(3, String.class, "charge", false, "CHARGE");
        /**
         * Declared as primitive boolean, so there is no missing value; it is stored as an integer.
         */
        public final static Property Isget = new Property(4, boolean.class, "isget", false, "ISGET");
    }

    public WxChangeBeanDao(DaoConfig config) {
        super(config);
    }

    public WxChangeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ISGET is NOT NULL while the text columns are not, which matches bindValues binding ISGET
        // every time but skipping null strings.
        db.execSQL("CREATE TABLE " + constraint + "\"WX_CHANGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"TITLE\" TEXT," +
                "\"TIME\" TEXT," +
                "\"CHARGE\" TEXT," +
                "\"ISGET\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WX_CHANGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WxChangeBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // Title, time and charge are stored as the strings the entity holds; nothing is parsed or
        // formatted here.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String charge = entity.getCharge();
        if (charge != null) {
            stmt.bindString(4, charge);
        }
        // Always bound, because the NOT NULL column would reject NULL; true is stored as 1 and
        // false as 0.
        stmt.bindLong(5, entity.getIsget() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WxChangeBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String charge = entity.getCharge();
        if (charge != null) {
            stmt.bindString(4, charge);
        }
        // Mirrors the DatabaseStatement overload for the raw Android SQLiteStatement, including
        // the unconditional ISGET bind.
        stmt.bindLong(5, entity.getIsget() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WxChangeBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. A NULL text column becomes a null String, while ISGET is
        // read with getShort: 1, or any other non-zero value, gives true and 0 gives false.
        WxChangeBean entity = new WxChangeBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getShort(offset + 4) != 0);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WxChangeBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCharge(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull check for ISGET, since the schema forbids NULL in that column.
        entity.setIsget(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(WxChangeBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WxChangeBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WxChangeBean entity) {
        // Requires a non-null entity, since get_id is called on it directly.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
