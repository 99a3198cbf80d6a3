/*
 * Maps RemoteModel objects to the REMOTE_MODEL table, which has a nullable Long key, an int image
 * resource column declared NOT NULL, three nullable text columns and a nullable Boolean stored as
 * an INTEGER. createTable builds the table. bindValues and readEntity convert between the entity
 * and a statement or cursor row, using the Properties ordinal for each column. The Boolean keeps
 * three states: null becomes NULL, true becomes 1 and false becomes 0, and on reading any non-zero
 * value counts as true.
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

import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl.RemoteModel;

/**
 * DAO for table "REMOTE_MODEL", written by hand in greenDAO's generated form.
 */
public class RemoteModelDao extends AbstractDao<RemoteModel, Long> {

    public static final String TABLENAME = "REMOTE_MODEL";

    /**
     * Properties of entity RemoteModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteImageResource = new Property(1, int.class, "remoteImageResource", false, "REMOTE_IMAGE_RESOURCE");
        public final static Property RemoteName = new Property(2, String.class, "remoteName", false, "REMOTE_NAME");
        public final static Property RemoteIndex = new Property(3, String.class, "remoteIndex", false, "REMOTE_INDEX");
        public final static Property RemoteNumber = new Property(4, String.class, "remoteNumber", false, "REMOTE_NUMBER");
        /**
         * remoteIsHave is typed as the boxed Boolean.class, so its column has no NOT NULL and can
         * hold an unknown state next to true and false.
         */
        public final static Property RemoteIsHave = new Property(5, Boolean.class, "remoteIsHave", false, "REMOTE_IS_HAVE");
    }

    public RemoteModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // REMOTE_IMAGE_RESOURCE comes second, right after the key, so its bind index is 2 and its
        // cursor position is offset plus 1.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REMOTE_IMAGE_RESOURCE\" INTEGER NOT NULL ," + // 1: remoteImageResource
                "\"REMOTE_NAME\" TEXT ," + // 2: remoteName
                "\"REMOTE_INDEX\" TEXT ," + // 3: remoteIndex
                "\"REMOTE_NUMBER\" TEXT ," + // 4: remoteNumber
                "\"REMOTE_IS_HAVE\" INTEGER);"); // 5: remoteIsHave
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteModel entity) {
        // Clearing first makes every nullable field skipped below, the Boolean included, land as
        // NULL.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id leaves parameter 1 NULL, and SQLite assigns a fresh rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The primitive int is bound unconditionally at index 2; an unset value is stored as 0.
        stmt.bindLong(2, entity.remoteImageResource);

        String remoteName = entity.remoteName;
        if (remoteName != null) {
            stmt.bindString(3, remoteName);
        }

        String remoteIndex = entity.remoteIndex;
        if (remoteIndex != null) {
            stmt.bindString(4, remoteIndex);
        }

        String remoteNumber = entity.remoteNumber;
        if (remoteNumber != null) {
            stmt.bindString(5, remoteNumber);
        }

        Boolean remoteIsHave = entity.remoteIsHave;
        if (remoteIsHave != null) {
            // true is stored as 1 and false as 0; a null Boolean skips this bind and stays NULL
            // from clearBindings.
            stmt.bindLong(6, remoteIsHave ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RemoteModel readEntity(Cursor cursor, int offset) {
        RemoteModel entity = new RemoteModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RemoteModel entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.remoteImageResource = cursor.getInt(offset + 1);
        entity.remoteName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.remoteIndex = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.remoteNumber = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // A stored 1 reads as true and 0 as false, while NULL reads as null; any other non-zero
        // value would also read as true.
        entity.remoteIsHave = cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0;
    }

    @Override
    protected final Long updateKeyAfterInsert(RemoteModel entity, long rowId) {
        // The new rowid goes into the entity so that hasKey turns true and later updates hit the
        // same row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(RemoteModel entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(RemoteModel entity) {
        // This is true once an id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
