/*
 * Maps RecordModel objects to the RECORD_MODEL table, which has a nullable Long key, two nullable
 * text columns, a long time column and an int image resource column, the last two declared NOT
 * NULL. createTable builds the table. bindValues writes an entity into a statement, readEntity
 * rebuilds one from a cursor row at a given offset, and updateKeyAfterInsert stores the rowid
 * SQLite assigned. The control screen test loads all rows through this DAO and checks recordType,
 * recordNumber and imageResource on each saved record.
 */
package com.gizwits.opensource.appkit.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordModel;

/**
 * DAO for table "RECORD_MODEL", written by hand in greenDAO's generated form.
 */
public class RecordModelDao extends AbstractDao<RecordModel, Long> {

    public static final String TABLENAME = "RECORD_MODEL";

    /**
     * Properties of entity RecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordName = new Property(1, String.class, "recordName", false, "RECORD_NAME");
        /**
         * RecordTime is long.class, so the full 64-bit value passes through bindLong and getLong
         * with no narrowing.
         */
        public final static Property RecordTime = new Property(2, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property RecordType = new Property(3, String.class, "recordType", false, "RECORD_TYPE");
        public final static Property RecordNumber = new Property(4, String.class, "recordNumber", false, "RECORD_NUMBER");
        public final static Property ImageResource = new Property(5, int.class, "imageResource", false, "IMAGE_RESOURCE");
    }

    public RecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here matches the Properties ordinals, so RECORD_TIME is the third
        // column even though it sits between two text columns.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_NAME\" TEXT ," + // 1: recordName
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 2: recordTime
                "\"RECORD_TYPE\" TEXT ," + // 3: recordType
                "\"RECORD_NUMBER\" TEXT ," + // 4: recordNumber
                "\"IMAGE_RESOURCE\" INTEGER NOT NULL);"); // 5: imageResource
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordModel entity) {
        // Clearing sets every parameter to NULL, so each nullable text field skipped below is
        // stored as NULL.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id leaves parameter 1 NULL, so SQLite picks the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String recordName = entity.recordName;
        if (recordName != null) {
            stmt.bindString(2, recordName);
        }
        // recordTime is a primitive, so it is always bound at index 3 (ordinal 2 plus one), with
        // no null branch.
        stmt.bindLong(3, entity.recordTime);

        String recordType = entity.recordType;
        if (recordType != null) {
            stmt.bindString(4, recordType);
        }

        String recordNumber = entity.recordNumber;
        if (recordNumber != null) {
            stmt.bindString(5, recordNumber);
        }
        // imageResource is always bound as well; an unset field is stored as 0.
        stmt.bindLong(6, entity.imageResource);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecordModel readEntity(Cursor cursor, int offset) {
        // The entity is created blank and then filled through the overload below, so both read
        // paths use the same offsets.
        RecordModel entity = new RecordModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordModel entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.recordName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // Read without an isNull check because the column is NOT NULL.
        entity.recordTime = cursor.getLong(offset + 2);
        entity.recordType = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.recordNumber = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.imageResource = cursor.getInt(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(RecordModel entity, long rowId) {
        // Writing the rowid back lets the same object be updated or deleted later by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(RecordModel entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(RecordModel entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
