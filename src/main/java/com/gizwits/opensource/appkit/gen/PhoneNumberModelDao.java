/*
 * Maps PhoneNumberModel objects to the PHONE_NUMBER_MODEL table, which has a nullable Long key,
 * four nullable text columns and two int columns declared NOT NULL. createTable builds the table.
 * bindValues fills insert and update statements in Properties order with 1-based indexes,
 * readEntity fills fields from a cursor at offset plus each ordinal, and updateKeyAfterInsert
 * copies the new rowid into the entity. Text fields are null-checked on both write and read. The
 * two int fields are bound and read directly, because a Java int cannot be null and their columns
 * forbid NULL.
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

import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber.PhoneNumberModel;

/**
 * DAO for table "PHONE_NUMBER_MODEL", written by hand in greenDAO's generated form.
 */
public class PhoneNumberModelDao extends AbstractDao<PhoneNumberModel, Long> {

    public static final String TABLENAME = "PHONE_NUMBER_MODEL";

    /**
     * Properties of entity PhoneNumberModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PhoneNumberName = new Property(1, String.class, "phoneNumberName", false, "PHONE_NUMBER_NAME");
        public final static Property PhoneNumberIndex = new Property(2, String.class, "phoneNumberIndex", false, "PHONE_NUMBER_INDEX");
        public final static Property PhoneNumberNumber = new Property(3, String.class, "phoneNumberNumber", false, "PHONE_NUMBER_NUMBER");
        public final static Property PhoneNumberAlias = new Property(4, String.class, "phoneNumberAlias", false, "PHONE_NUMBER_ALIAS");
        /**
         * The int.class type of the two image resource properties matches primitive fields, which
         * is why both columns carry NOT NULL in createTable.
         */
        public final static Property PhoneNumberImageResource = new Property(5, int.class, "phoneNumberImageResource", false, "PHONE_NUMBER_IMAGE_RESOURCE");
        public final static Property PhoneNumberSelectImageResource = new Property(6, int.class, "phoneNumberSelectImageResource", false, "PHONE_NUMBER_SELECT_IMAGE_RESOURCE");
    }

    public PhoneNumberModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists;
        // "IF NOT EXISTS " makes a repeat call harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_NUMBER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE_NUMBER_NAME\" TEXT ," + // 1: phoneNumberName
                "\"PHONE_NUMBER_INDEX\" TEXT ," + // 2: phoneNumberIndex
                "\"PHONE_NUMBER_NUMBER\" TEXT ," + // 3: phoneNumberNumber
                "\"PHONE_NUMBER_ALIAS\" TEXT ," + // 4: phoneNumberAlias
                "\"PHONE_NUMBER_IMAGE_RESOURCE\" INTEGER NOT NULL ," + // 5: phoneNumberImageResource
                "\"PHONE_NUMBER_SELECT_IMAGE_RESOURCE\" INTEGER NOT NULL);"); // 6: phoneNumberSelectImageResource
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneNumberModel entity) {
        // Resetting every parameter to NULL first means a null text field left unbound below is
        // stored as NULL, not as whatever the reused statement held before.
        stmt.clearBindings();

        Long id = entity.id;
        // With no id bound, parameter 1 stays NULL and SQLite assigns a new rowid on insert; a set
        // id inserts or updates that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String phoneNumberName = entity.phoneNumberName;
        if (phoneNumberName != null) {
            stmt.bindString(2, phoneNumberName);
        }

        String phoneNumberIndex = entity.phoneNumberIndex;
        if (phoneNumberIndex != null) {
            stmt.bindString(3, phoneNumberIndex);
        }

        String phoneNumberNumber = entity.phoneNumberNumber;
        if (phoneNumberNumber != null) {
            stmt.bindString(4, phoneNumberNumber);
        }

        String phoneNumberAlias = entity.phoneNumberAlias;
        if (phoneNumberAlias != null) {
            stmt.bindString(5, phoneNumberAlias);
        }
        // The two resource ints are bound without a null check because primitives always have a
        // value; a field never set is stored as 0, not NULL.
        stmt.bindLong(6, entity.phoneNumberImageResource);
        stmt.bindLong(7, entity.phoneNumberSelectImageResource);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneNumberModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhoneNumberModel readEntity(Cursor cursor, int offset) {
        // The two-argument overload creates a blank entity and fills it through the three-argument
        // one, so both reading paths share a single column mapping.
        PhoneNumberModel entity = new PhoneNumberModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhoneNumberModel entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.phoneNumberName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.phoneNumberIndex = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.phoneNumberNumber = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.phoneNumberAlias = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // No isNull check is made here because createTable declares both resource columns NOT
        // NULL.
        entity.phoneNumberImageResource = cursor.getInt(offset + 5);
        entity.phoneNumberSelectImageResource = cursor.getInt(offset + 6);
    }

    @Override
    protected final Long updateKeyAfterInsert(PhoneNumberModel entity, long rowId) {
        // The rowid from the insert is written into the entity and also returned, so the entity
        // and greenDAO's identity tracking use the same key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PhoneNumberModel entity) {
        // A null entity and an entity not yet inserted both give a null key.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(PhoneNumberModel entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
