/*
 * Maps HostModel objects to rows of the HOST_MODEL SQLite table through greenDAO, using a nullable
 * Long row key and three nullable text columns. createTable issues the table's DDL. greenDAO then
 * calls bindValues to fill an insert or update statement from an entity, readKey and readEntity to
 * rebuild an entity from a cursor row, and updateKeyAfterInsert to store the new rowid back on the
 * entity. For each property, the Properties ordinal, the column position in createTable, the bind
 * index minus one and the cursor offset all agree, so a column that is added or moved must change
 * in all four places.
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

import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.HostModel;

/**
 * DAO for table "HOST_MODEL", written by hand in greenDAO's generated form.
 */
public class HostModelDao extends AbstractDao<HostModel, Long> {

    public static final String TABLENAME = "HOST_MODEL";

    /**
     * Properties of entity HostModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, entity field name, primary-key flag and
         * column name; Id is the only key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HostName = new Property(1, String.class, "hostName", false, "HOST_NAME");
        public final static Property HostNumber = new Property(2, String.class, "hostNumber", false, "HOST_NUMBER");
        public final static Property HostPassword = new Property(3, String.class, "hostPassword", false, "HOST_PASSWORD");
    }

    public HostModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already holds the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOST_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HOST_NAME\" TEXT ," + // 1: hostName
                "\"HOST_NUMBER\" TEXT ," + // 2: hostNumber
                "\"HOST_PASSWORD\" TEXT);"); // 3: hostPassword
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HostModel entity) {
        // Clearing first resets every parameter to NULL, so a null field that is skipped below is
        // written as NULL rather than keeping the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id leaves parameter 1 NULL, and on insert SQLite then picks a fresh rowid for the
        // INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String hostName = entity.hostName;
        if (hostName != null) {
            stmt.bindString(2, hostName);
        }

        String hostNumber = entity.hostNumber;
        if (hostNumber != null) {
            stmt.bindString(3, hostNumber);
        }

        String hostPassword = entity.hostPassword;
        if (hostPassword != null) {
            stmt.bindString(4, hostPassword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HostModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 holds the key; a NULL there gives a null key rather than the 0 that getLong
        // could return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HostModel readEntity(Cursor cursor, int offset) {
        HostModel entity = new HostModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HostModel entity, int offset) {
        // offset is where this entity's columns begin in the cursor row, and each field reads
        // offset plus its ordinal; for example, with offset 3 hostPassword comes from column 6.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.hostName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.hostNumber = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.hostPassword = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(HostModel entity, long rowId) {
        // The rowid that SQLite assigned is copied into the entity, so later updates and deletes
        // of the same object find its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HostModel entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(HostModel entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
