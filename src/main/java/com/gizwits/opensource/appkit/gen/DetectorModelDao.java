/*
 * Maps DetectorModel to the DETECTOR_MODEL table. createTable defines six columns, bindValues
 * writes an entity's fields to a statement in column order, and readEntity reads them back from a
 * cursor at a given offset. The row id is also the key: updateKeyAfterInsert copies the new row id
 * into the entity, and getKey and hasKey read it. A null field is stored as NULL and read back as
 * null, except the image resource, which is an int and is always written and read.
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

import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector.DetectorModel;

/**
 * DAO for table "DETECTOR_MODEL", written by hand in greenDAO's generated form.
 */
public class DetectorModelDao extends AbstractDao<DetectorModel, Long> {

    public static final String TABLENAME = "DETECTOR_MODEL";

    /**
     * Properties of entity DetectorModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the column order of createTable, the bind indexes 1 to 6 and the
         * cursor offsets 0 to 5, so all of them must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DetectorName = new Property(1, String.class, "detectorName", false, "DETECTOR_NAME");
        public final static Property DetectorIndex = new Property(2, String.class, "detectorIndex", false, "DETECTOR_INDEX");
        public final static Property DetectorNumber = new Property(3, String.class, "detectorNumber", false, "DETECTOR_NUMBER");
        public final static Property DetectorIsHave = new Property(4, Boolean.class, "detectorIsHave", false, "DETECTOR_IS_HAVE");
        public final static Property DetectorImageResource = new Property(5, int.class, "detectorImageResource", false, "DETECTOR_IMAGE_RESOURCE");
    }

    public DetectorModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept instead of the statement failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the image resource column is NOT NULL, matching its primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"DETECTOR_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DETECTOR_NAME\" TEXT ," + // 1: detectorName
                "\"DETECTOR_INDEX\" TEXT ," + // 2: detectorIndex
                "\"DETECTOR_NUMBER\" TEXT ," + // 3: detectorNumber
                "\"DETECTOR_IS_HAVE\" INTEGER ," + // 4: detectorIsHave
                "\"DETECTOR_IMAGE_RESOURCE\" INTEGER NOT NULL);"); // 5: detectorImageResource
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetectorModel entity) {
        // Clearing matters because the statement is reused: a null field then leaves its parameter
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            // A null id binds no key, so SQLite assigns a new row id on insert.
            stmt.bindLong(1, id);
        }

        String detectorName = entity.detectorName;
        if (detectorName != null) {
            stmt.bindString(2, detectorName);
        }

        String detectorIndex = entity.detectorIndex;
        if (detectorIndex != null) {
            stmt.bindString(3, detectorIndex);
        }

        String detectorNumber = entity.detectorNumber;
        if (detectorNumber != null) {
            stmt.bindString(4, detectorNumber);
        }

        Boolean detectorIsHave = entity.detectorIsHave;
        if (detectorIsHave != null) {
            // The Boolean is stored as 1 or 0, and readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(5, detectorIsHave ? 1L : 0L);
        }
        // This is always bound, so a field that was never set is stored as 0.
        stmt.bindLong(6, entity.detectorImageResource);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DetectorModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, read as null when that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DetectorModel readEntity(Cursor cursor, int offset) {
        DetectorModel entity = new DetectorModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DetectorModel entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.detectorName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.detectorIndex = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.detectorNumber = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // A NULL column reads back as null, which keeps an unknown presence distinct from false.
        entity.detectorIsHave = cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0;
        entity.detectorImageResource = cursor.getInt(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(DetectorModel entity, long rowId) {
        // Copies the SQLite row id into the entity so that later updates and deletes find its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DetectorModel entity) {
        // This returns null for a null entity, whereas hasKey needs a non-null entity.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DetectorModel entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates are allowed, so update(entity) rewrites the row that has the entity's key.
        return true;
    }
}
