/*
 * Persists TransactionRecordBean objects in an SQLite table that holds only an AUTOINCREMENT _id
 * column, via greenDAO's AbstractDao. The static createTable and dropTable set up and remove the
 * schema. Rows pass through bindValues on the way in and through readEntity or readKey on the way
 * out. All of these address the single column as index 0 in Properties, parameter 1 in statements
 * and offset+0 in cursors. After an insert, updateKeyAfterInsert copies the new row id onto the
 * object.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gtdev5.zgjt.bean.TransactionRecordBean;

/**
 * DAO for table "TRANSACTION_RECORD_BEAN".
 */
public class TransactionRecordBeanDao extends AbstractDao<TransactionRecordBean, Long> {

    public static final String TABLENAME = "TRANSACTION_RECORD_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
    }

    public TransactionRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public TransactionRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSACTION_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false and the table is absent, execSQL fails; true turns that case into a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSACTION_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TransactionRecordBean entity) {
        // Clearing removes a key bound for a previous entity. Without it, an entity with a null
        // _id could be written with that earlier id.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TransactionRecordBean entity) {
        // Same binding as the DatabaseStatement overload but on the raw Android SQLiteStatement;
        // keep the two in step.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL key becomes null instead of whatever getLong returns
        // for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TransactionRecordBean readEntity(Cursor cursor, int offset) {
        TransactionRecordBean entity = new TransactionRecordBean();
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TransactionRecordBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(TransactionRecordBean entity, long rowId) {
        // The rowId that is returned doubles as the key; it is the same value just stored in _id.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TransactionRecordBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TransactionRecordBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; entities here are changed through their setters, which both readEntity and
        // updateKeyAfterInsert use.
        return true;
    }
}
