/*
 * Persists MsgGroupBean objects in MSG_GROUP_BEAN: an auto-increment _id, a nullable integer UID,
 * nullable text columns TEXT, OTHER and MOLD, and a boolean HASREAD held in a NOT NULL integer
 * column. Nullable fields are bound only when present, and hasread is bound on every call as 1 or
 * 0. Reading reverses the mapping using the Properties ordinals, so OTHER is read from offset + 4
 * and MOLD from offset + 5.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gtdev5.zgjt.bean.MsgGroupBean;

/**
 * DAO for table "MSG_GROUP_BEAN".
 */
public class MsgGroupBeanDao extends AbstractDao<MsgGroupBean, Long> {

    public static final String TABLENAME = "MSG_GROUP_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Uid is a boxed Long and may be null, unlike the primitive hasread.
         */
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        /**
         * hasread is a primitive boolean, so HASREAD is declared NOT NULL and is always bound.
         */
        public final static Property Hasread = new Property(3, boolean.class, "hasread", false, "HASREAD");
        public final static Property Other = new Property(4, String.class, "other", false, "OTHER");
        public final static Property Mold = new Property(5, String.class, "mold", false, "MOLD");
    }

    public MsgGroupBeanDao(DaoConfig config) {
        super(config);
    }

    public MsgGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the ordinals: OTHER comes before MOLD, at positions 4
        // and 5.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_GROUP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"UID\" INTEGER," +
                "\"TEXT\" TEXT," +
                "\"HASREAD\" INTEGER NOT NULL," +
                "\"OTHER\" TEXT," +
                "\"MOLD\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgGroupBean entity) {
        // Resets the reused statement so that any null field skipped below is sent as NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        // Bound unconditionally: true becomes 1 and false becomes 0, which satisfies the NOT NULL
        // column.
        stmt.bindLong(4, entity.getHasread() ? 1L : 0L);

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(5, other);
        }

        String mold = entity.getMold();
        if (mold != null) {
            // MOLD has ordinal 5, so it binds at index 6, after OTHER at index 5.
            stmt.bindString(6, mold);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgGroupBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        stmt.bindLong(4, entity.getHasread() ? 1L : 0L);

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(5, other);
        }

        String mold = entity.getMold();
        if (mold != null) {
            stmt.bindString(6, mold);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgGroupBean readEntity(Cursor cursor, int offset) {
        // Builds the bean with the six-argument constructor in column order. HASREAD is read
        // without an isNull check and is true for any nonzero value, while the nullable columns
        // map SQL NULL to null.
        MsgGroupBean entity = new MsgGroupBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getShort(offset + 3) != 0,
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgGroupBean entity, int offset) {
        // Refreshes an existing bean in place with the same offsets and conversions as the
        // constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHasread(cursor.getShort(offset + 3) != 0);
        entity.setOther(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMold(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgGroupBean entity, long rowId) {
        // Stores the insert's row id as _id, since _id is the INTEGER PRIMARY KEY.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgGroupBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgGroupBean entity) {
        // Returns true only once _id has been set by a load or an insert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
