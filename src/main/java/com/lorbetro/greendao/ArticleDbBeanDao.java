/*
 * Maps ArticleNotice objects to rows of the ARTICLE_DB_BEAN table for greenDAO, which calls these
 * methods to insert, update and load. Column order 0–4 in Properties is shared by createTable,
 * both bindValues overloads (1-based parameters) and readEntity (cursor columns from offset). The
 * _id column is assigned by SQLite on insert and copied back by updateKeyAfterInsert, after which
 * hasKey treats the entity as stored.
 */
package com.lorbetro.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorbetro.model.beans.b.ArticleNotice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_DB_BEAN".
 */
public class ArticleDbBeanDao extends AbstractDao<ArticleNotice, Long> {

    /**
     * Must stay equal to the quoted table name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "ARTICLE_DB_BEAN";

    /**
     * Column properties of entity {@link ArticleNotice}.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: readEntity reads column offset+n and bindValues
         * binds parameter n+1. Only Id is the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property ArticleId = new Property(2, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property Read = new Property(3, boolean.class, "read", false, "READ");
        public final static Property Publish_time = new Property(4, long.class, "publish_time", false, "PUBLISH_TIME");
    }


    public ArticleDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating over an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TYPE alone may hold NULL; read is kept as an INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_DB_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"ARTICLE_ID\" TEXT NOT NULL ," + // 2: articleId
                "\"READ\" INTEGER NOT NULL ," + // 3: read
                "\"PUBLISH_TIME\" INTEGER NOT NULL );"); // 4: publish_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_DB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleNotice entity) {
        // Statements are reused across entities, so without clearing them a null id or type would
        // keep the previous entity's value. Clearing leaves skipped fields as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id binds nothing, so parameter 1 stays NULL and AUTOINCREMENT picks the next row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        // ARTICLE_ID is NOT NULL, so there is no null branch here.
        stmt.bindString(3, entity.getArticleId());
        // true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.getRead() ? 1L : 0L);
        stmt.bindLong(5, entity.getPublish_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleNotice entity) {
        // Same binding as the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        stmt.bindString(3, entity.getArticleId());
        stmt.bindLong(4, entity.getRead() ? 1L : 0L);
        stmt.bindLong(5, entity.getPublish_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; it is null when the row has
        // no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(ArticleNotice entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected final Long updateKeyAfterInsert(ArticleNotice entity, long rowId) {
        // Writing the generated id back lets later update or delete calls on the same object find
        // its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public ArticleNotice readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0–4. The read flag is any nonzero value, so a stored 1
        // becomes true.
        ArticleNotice entity = new ArticleNotice(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.getString(offset + 2), // articleId
                cursor.getShort(offset + 3) != 0, // read
                cursor.getLong(offset + 4) // publish_time
        );
        return entity;
    }

    /**
     * Only whole entities are read, so refreshing an entity in place (AbstractDao.refresh) is not
     * available.
     */
    @Override
    protected final void readEntity(Cursor cursor, ArticleNotice entity, int offset) {
        throw new UnsupportedOperationException("readEntity into an existing entity");
    }

    @Override
    protected boolean hasKey(ArticleNotice entity) {
        // An entity with a null id counts as not yet inserted.
        return getKey(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to update existing rows of this entity.
        return true;
    }
}
