/*
 * Persists MsgAloneBean objects in MSG_ALONE_BEAN, mixing nullable text columns with primitive int
 * and boolean fields stored in NOT NULL integer columns. bindValues binds the primitives on every
 * call and the strings only when they are non-null; readEntity reverses this, turning SQL NULL
 * into Java null only for the _id and text columns. Booleans travel as 1 or 0. Property ordinals
 * fix the positions: bind index is ordinal plus one, and the cursor column is offset plus ordinal.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gtdev5.zgjt.bean.MsgAloneBean;

/**
 * DAO for table "MSG_ALONE_BEAN".
 */
public class MsgAloneBeanDao extends AbstractDao<MsgAloneBean, Long> {

    public static final String TABLENAME = "MSG_ALONE_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * num and state are primitive ints and hasread is a primitive boolean, so they always
         * carry a value, which is why their columns are declared NOT NULL.
         */
        public final static Property Num = new Property(1, int.class, "num", false, "NUM");
        public final static Property Mold = new Property(2, String.class, "mold", false, "MOLD");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property Hasread = new Property(4, boolean.class, "hasread", false, "HASREAD");
        public final static Property State = new Property(5, int.class, "state", false, "STATE");
        public final static Property OtherString = new Property(6, String.class, "otherString", false, "OTHER_STRING");
    }

    public MsgAloneBeanDao(DaoConfig config) {
        super(config);
    }

    public MsgAloneBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order matches the Properties ordinals 0 to 6; reordering here without changing
        // the bind indexes and cursor offsets would mix up the fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_ALONE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"NUM\" INTEGER NOT NULL," +
                "\"MOLD\" TEXT," +
                "\"TEXT\" TEXT," +
                "\"HASREAD\" INTEGER NOT NULL," +
                "\"STATE\" INTEGER NOT NULL," +
                "\"OTHER_STRING\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_ALONE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgAloneBean entity) {
        // Clearing resets the reused statement so that skipped null strings are sent as NULL
        // rather than the previous message's text.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Bound unconditionally, because a primitive int cannot be null and the NUM column rejects
        // NULL.
        stmt.bindLong(2, entity.getNum());

        String mold = entity.getMold();
        if (mold != null) {
            stmt.bindString(3, mold);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        // Stores the boolean as an integer: true becomes 1 and false becomes 0 in HASREAD.
        stmt.bindLong(5, entity.getHasread() ? 1L : 0L);
        stmt.bindLong(6, entity.getState());

        String otherString = entity.getOtherString();
        if (otherString != null) {
            // OTHER_STRING has ordinal 6, so it binds at index 7.
            stmt.bindString(7, otherString);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgAloneBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getNum());

        String mold = entity.getMold();
        if (mold != null) {
            stmt.bindString(3, mold);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        stmt.bindLong(5, entity.getHasread() ? 1L : 0L);
        stmt.bindLong(6, entity.getState());

        String otherString = entity.getOtherString();
        if (otherString != null) {
            stmt.bindString(7, otherString);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgAloneBean readEntity(Cursor cursor, int offset) {
        // Builds the bean with the seven-argument constructor in column order. Primitive columns
        // are read directly with no isNull check, and HASREAD becomes true for any nonzero value,
        // so a stored 1 reads back as true.
        MsgAloneBean entity = new MsgAloneBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getShort(offset + 4) != 0,
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgAloneBean entity, int offset) {
        // Refreshes an existing bean in place using the same positions and conversions as the
        // constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
        entity.setMold(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHasread(cursor.getShort(offset + 4) != 0);
        entity.setState(cursor.getInt(offset + 5));
        entity.setOtherString(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgAloneBean entity, long rowId) {
        // Gives the bean the row id of the insert, which is its _id because _id is the INTEGER
        // PRIMARY KEY.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgAloneBean entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgAloneBean entity) {
        // Returns true only when _id has been set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
