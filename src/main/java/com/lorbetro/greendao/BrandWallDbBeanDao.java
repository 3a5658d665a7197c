/*
 * greenDAO mapping between BrandWallDbBean objects and the BRAND_WALL_DB_BEAN table, keyed by a
 * primitive long row id. Properties gives each field an ordinal that is also its column position.
 * createTable lays the columns out in that order, the bindValues methods bind at ordinal plus one,
 * and the readEntity methods read at cursor offset plus ordinal. A generated row id is copied back
 * into the entity after insert.
 */
package com.lorbetro.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorbetro.model.beans.db.BrandWallDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Directions：品牌墙的数据库
 *
 */

public class BrandWallDbBeanDao extends AbstractDao<BrandWallDbBean, Long> {

    public static final String TABLENAME = "BRAND_WALL_DB_BEAN";

    /**
     * Properties of entity BrandWallDbBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These ordinals must stay aligned with the column order in createTable and with the
         * indexes used in bindValues and readEntity; pic_url maps to PIC_URL.
         */
        public static final Property id = new Property(0, long.class, "id", true, "_id");
        public static final Property brandId = new Property(1, String.class, "brandId", false, "BRAND_ID");
        public static final Property name = new Property(2, String.class, "name", false, "NAME");
        public static final Property picUrl = new Property(3, String.class, "pic_url", false, "PIC_URL");
        public static final Property pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public static final Property firstWord = new Property(5, String.class, "firstWord", false, "FIRST_WORD");
    }

    ;


    public BrandWallDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // BRAND_ID is UNIQUE, so inserting a second row with the same non-null brandId violates
        // the constraint; SQLite still allows several rows whose BRAND_ID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BRAND_WALL_DB_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"BRAND_ID\" TEXT UNIQUE ," + // 1: brandId
                "\"NAME\" TEXT," + // 2: name
                "\"PIC_URL\" TEXT," + // 3: pic_url
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"FIRST_WORD\" TEXT);"); // 5: firstWord
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRAND_WALL_DB_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BrandWallDbBean entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's values in parameters that are skipped below for null fields.
        stmt.clearBindings();
        // A zero id is left unbound so the _id column is assigned by autoincrement; index 1 is the _id column.
        if (entity.getId() != 0) {
            stmt.bindLong(1, entity.getId());
        }

        // Null strings are skipped, and after clearBindings those parameters go in as NULL.
        String brandId = entity.getBrandId();
        if (null != brandId) {
            stmt.bindString(2, brandId);
        }

        String name = entity.getName();
        if (null != name) {
            stmt.bindString(3, name);
        }

        String pic_url = entity.getPic_url();
        if (null != pic_url) {
            stmt.bindString(4, pic_url);
        }

        String pinyin = entity.getPinyin();
        if (null != pinyin) {
            stmt.bindString(5, pinyin);
        }

        String firstWord = entity.getFirstWord();
        if (null != firstWord) {
            stmt.bindString(6, firstWord);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement statement, BrandWallDbBean entity) {
        // Performs the same binding as the DatabaseStatement overload, for the platform
        // SQLiteStatement; both must change together when a column is added.
        statement.clearBindings();
        if (entity.getId() != 0) {
            statement.bindLong(1, entity.getId());
        }

        String brandId = entity.getBrandId();
        if (null != brandId) {
            statement.bindString(2, brandId);
        }

        String name = entity.getName();
        if (null != name) {
            statement.bindString(3, name);
        }

        String pic_url = entity.getPic_url();
        if (null != pic_url) {
            statement.bindString(4, pic_url);
        }

        String pinyin = entity.getPinyin();
        if (null != pinyin) {
            statement.bindString(5, pinyin);
        }

        String firstWord = entity.getFirstWord();
        if (null != firstWord) {
            statement.bindString(6, firstWord);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without a null check because _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BrandWallDbBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; with offset 0, _id is read at 0
        // and FIRST_WORD at 5.
        BrandWallDbBean entity = new BrandWallDbBean( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pic_url
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pinyin
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // firstWord
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrandWallDbBean entity, int offset) {
        // Fills an existing instance in place instead of allocating a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setBrandId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFirstWord(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BrandWallDbBean entity, long rowId) {
        // Stores the SQLite row id so later updates and deletes of this object target the new row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BrandWallDbBean entity) {
        if (entity != null) {
            // The primitive id is boxed, so an entity that was never inserted reports key 0 rather
            // than null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrandWallDbBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // greenDAO's base class checks this before writing the generated key back into an inserted
        // entity.
        return true;
    }

}
