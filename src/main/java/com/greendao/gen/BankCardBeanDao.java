/*
 * Maps BankCardBean objects to rows of the BANK_CARD_BEAN table, which has an auto-increment _id
 * key and four nullable text columns. The Properties ordinals fix the column order used
 * everywhere: createTable declares the columns in that order, bindValues binds property N at
 * statement index N+1, and readEntity reads property N from cursor column offset+N. AbstractDao
 * drives the flow, binding values for inserts and updates, reading rows back into new or existing
 * beans, and writing the row id into the bean after an insert.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gtdev5.zgjt.bean.BankCardBean;

/**
 * DAO for table "BANK_CARD_BEAN".
 */
public class BankCardBeanDao extends AbstractDao<BankCardBean, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out instead of using this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "BANK_CARD_BEAN";

    /**
     * Column metadata for building queries. The first argument is the ordinal that fixes both the
     * bind index and the cursor column. Only Id is marked as the primary key, and it maps to the
     * column _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Last4 = new Property(3, String.class, "last4", false, "LAST4");
        public final static Property Tip = new Property(4, String.class, "tip", false, "TIP");
    }

    public BankCardBeanDao(DaoConfig config) {
        super(config);
    }

    public BankCardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement fails if the table already exists. Because _id is
     * INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with a NULL _id receives a fresh row id
     * that is never reused.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANK_CARD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"ICON\" TEXT," +
                "\"NAME\" TEXT," +
                "\"LAST4\" TEXT," +
                "\"TIP\" TEXT);");
    }

    /**
     * Passing ifExists true turns dropping a missing table into a no-op instead of an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANK_CARD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BankCardBean entity) {
        // Statements are reused, and a null field skips its bind, so clearing first is what makes
        // skipped fields go in as NULL. Without it, the previous entity's value would stay bound.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // When _id is null, index 1 stays unbound, so SQLite assigns the key on insert.
            stmt.bindLong(1, _id);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String last4 = entity.getLast4();
        if (last4 != null) {
            // Bind indexes are the Properties ordinal plus one; for example, Last4 has ordinal 3
            // and binds at index 4.
            stmt.bindString(4, last4);
        }

        String tip = entity.getTip();
        if (tip != null) {
            stmt.bindString(5, tip);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BankCardBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String last4 = entity.getLast4();
        if (last4 != null) {
            stmt.bindString(4, last4);
        }

        String tip = entity.getTip();
        if (tip != null) {
            stmt.bindString(5, tip);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which lets them sit after
        // other columns; _id is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BankCardBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean with its five-argument constructor, passing columns in Properties
        // order. The isNull checks turn each SQL NULL into a Java null rather than 0 or an empty
        // string.
        BankCardBean entity = new BankCardBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BankCardBean entity, int offset) {
        // Refreshes an existing bean in place from the row instead of creating a new one, using
        // the same column positions as the constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLast4(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTip(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(BankCardBean entity, long rowId) {
        // Writes the SQLite row id back into the bean so it carries its new key. The row id equals
        // _id because _id is the INTEGER PRIMARY KEY.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BankCardBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BankCardBean entity) {
        // Returns true only once _id has been set, for example by a load or by
        // updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on these entities.
        return true;
    }
}
