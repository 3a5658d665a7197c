/*
 * greenDAO mapping between SliderDbBean objects and the SLIDER_DB_BEAN table, with a boxed Long
 * row id and nine text fields. Properties fixes each field's ordinal, which is its column position
 * in createTable and its cursor offset in readEntity; plus one, it is the parameter index in
 * bindValues. A null id marks an entity not yet stored: it is left unbound on insert, SQLite
 * assigns a row id, and updateKeyAfterInsert copies that id back so hasKey then returns true.
 */
package com.lorbetro.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorbetro.model.beans.db.SliderDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Directions：轮播的数据库的DAO对象
 *
 */

public class SliderDbBeanDao extends AbstractDao<SliderDbBean, Long> {

    public static final String TABLENAME = "SLIDER_DB_BEAN";

    /**
     * Properties of entity SliderDbBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key uses Long rather than long so that null can mean the entity has no row yet.
         */
        public static final Property id = new Property(0, Long.class, "id", true, "_id");
        public static final Property subtitle = new Property(1, String.class, "subtitle", false, "SUBTITLE");
        public static final Property title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Property names such as changed_time keep their underscores, while the matching column
         * names are upper case, for example CHANGED_TIME.
         */
        public static final Property changedTime = new Property(3, String.class, "changed_time", false, "CHANGED_TIME");
        public static final Property sliderType = new Property(4, String.class, "slider_type", false, "SLIDER_TYPE");
        public static final Property clickUri = new Property(5, String.class, "click_uri", false, "CLICK_URI");
        public static final Property sliderId = new Property(6, String.class, "sliderId", false, "SLIDER_ID");
        public static final Property imgUri = new Property(7, String.class, "img_uri", false, "IMG_URI");
        public static final Property targetId = new Property(8, String.class, "target_id", false, "TARGET_ID");
        /**
         * targetType has the last ordinal, 9, so the highest bind index is 10.
         */
        public static final Property targetType = new Property(9, String.class, "target_type", false, "TARGET_TYPE");
    }

    ;


    public SliderDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so an insert with NULL there
        // gets a new row id, and ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"SLIDER_DB_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SUBTITLE\" TEXT," + // 1: subtitle
                "\"TITLE\" TEXT," + // 2: title
                "\"CHANGED_TIME\" TEXT," + // 3: changedTime
                "\"SLIDER_TYPE\" TEXT," + // 4: sliderType
                "\"CLICK_URI\" TEXT," + // 5: clickUri
                "\"SLIDER_ID\" TEXT," + // 6: sliderId
                "\"IMG_URI\" TEXT," + // 7: imgUri
                "\"TARGET_ID\" TEXT," + // 8: targetId
                "\"TARGET_TYPE\" TEXT);"); // 9: targetType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLIDER_DB_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SliderDbBean entity) {
        // Clearing first ensures that fields skipped below for being null go in as NULL instead of
        // keeping a previous entity's values.
        stmt.clearBindings();

        // A null id stays unbound so SQLite generates the key; a non-null id is written as the
        // row's key.
        Long id = entity.getId();
        if (null != id) {
            stmt.bindLong(1, id);
        }

        String subtitle = entity.getSubtitle();
        if (null != subtitle) {
            stmt.bindString(2, subtitle);
        }

        String title = entity.getTitle();
        if (null != title) {
            stmt.bindString(3, title);
        }

        String changed_time = entity.getChanged_time();
        if (null != changed_time) {
            stmt.bindString(4, changed_time);
        }

        String slider_type = entity.getSlider_type();
        if (null != slider_type) {
            stmt.bindString(5, slider_type);
        }

        String click_uri = entity.getClick_uri();
        if (null != click_uri) {
            stmt.bindString(6, click_uri);
        }

        String sliderId = entity.getSliderId();
        if (null != sliderId) {
            stmt.bindString(7, sliderId);
        }

        String img_uri = entity.getImg_uri();
        if (null != img_uri) {
            stmt.bindString(8, img_uri);
        }

        String target_id = entity.getTarget_id();
        if (null != target_id) {
            stmt.bindString(9, target_id);
        }

        // Parameter 10 is for the ordinal 9 column; every index here is the Properties ordinal
        // plus one.
        String target_type = entity.getTarget_type();
        if (null != target_type) {
            stmt.bindString(10, target_type);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement statement, SliderDbBean entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must stay identical when columns change.
        statement.clearBindings();

        Long id = entity.getId();
        if (null != id) {
            statement.bindLong(1, id);
        }

        String subtitle = entity.getSubtitle();
        if (null != subtitle) {
            statement.bindString(2, subtitle);
        }

        String title = entity.getTitle();
        if (null != title) {
            statement.bindString(3, title);
        }

        String changed_time = entity.getChanged_time();
        if (null != changed_time) {
            statement.bindString(4, changed_time);
        }

        String slider_type = entity.getSlider_type();
        if (null != slider_type) {
            statement.bindString(5, slider_type);
        }

        String click_uri = entity.getClick_uri();
        if (null != click_uri) {
            statement.bindString(6, click_uri);
        }

        String sliderId = entity.getSliderId();
        if (null != sliderId) {
            statement.bindString(7, sliderId);
        }

        String img_uri = entity.getImg_uri();
        if (null != img_uri) {
            statement.bindString(8, img_uri);
        }

        String target_id = entity.getTarget_id();
        if (null != target_id) {
            statement.bindString(9, target_id);
        }

        String target_type = entity.getTarget_type();
        if (null != target_type) {
            statement.bindString(10, target_type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null-checked because _id is declared without NOT NULL and the key type is a boxed Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SliderDbBean readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the row; with offset 0 the id is read at 0
        // and target_type at 9, and each NULL column becomes a null field.
        SliderDbBean entity = new SliderDbBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subtitle
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // changed_time
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // slider_type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // click_uri
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sliderId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // img_uri
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // target_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // target_type
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SliderDbBean entity, int offset) {
        // Overwrites every field of the given instance, setting a field to null where its column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubtitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChanged_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSlider_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClick_uri(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSliderId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImg_uri(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTarget_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTarget_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SliderDbBean entity, long rowId) {
        // Copies the generated row id into the entity so that hasKey and getKey see it after
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SliderDbBean entity) {
        if (entity != null) {
            // Returns null both for a null entity and for one that has not been inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SliderDbBean entity) {
        // A null id means no row exists for this entity yet; calling this with a null entity
        // throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // greenDAO's base class checks this before writing the generated key back into an inserted
        // entity.
        return true;
    }

}
