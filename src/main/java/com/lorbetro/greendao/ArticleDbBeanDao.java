package com.lorbetro.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorbetro.model.beans.b.ArticleNotice;

import org.greenrobot.greendao.f;

/**
 * DAO for table "ARTICLE_DB_BEAN".
 */
public class ArticleDbBeanDao extends org.greenrobot.greendao.a_2 {

    public static final String TABLENAME = "ARTICLE_DB_BEAN";

    /**
     * Column properties of entity {@link ArticleNotice}.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column order in createTable and the cursor offset in readBean.
         * Bind indexes are ordinal + 1, so Type (ordinal 1) binds at index 2.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f Type = new f(1, String.class, "type", false, "TYPE");
        public final static f ArticleId = new f(2, String.class, "articleId", false, "ARTICLE_ID");
        public final static f Read = new f(3, boolean.class, "read", false, "READ");
        public final static f Publish_time = new f(4, long.class, "publish_time", false, "PUBLISH_TIME");
    }


    public ArticleDbBeanDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.a("CREATE TABLE " + constraint + "\"ARTICLE_DB_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"ARTICLE_ID\" TEXT NOT NULL ," + // 2: articleId
                "\"READ\" INTEGER NOT NULL ," + // 3: read
                "\"PUBLISH_TIME\" INTEGER NOT NULL );"); // 4: publish_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_DB_BEAN\"";
        db.a(sql);
    }

    protected final void bindValues(org.greenrobot.greendao.a.c stmt, ArticleNotice entity) {
        stmt.c();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.a(2, type);
        }
        stmt.a(3, entity.getArticleId());
        // Booleans are stored as INTEGER 1/0 and read back as non-zero == true.
        stmt.a(4, entity.getRead() ? 1L : 0L);
        stmt.a(5, entity.getPublish_time());
    }

    // Untyped entry points of the base DAO delegate to the typed methods.
    @Override
    protected void a(org.greenrobot.greendao.a.c stmt, Object entity) {
        bindValues(stmt, (ArticleNotice) entity);
    }

    protected final void bindValues(SQLiteStatement stmt, ArticleNotice entity) {
        // The statement is reused across rows. Without clearing, a null id or type would keep the
        // previous row's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so AUTOINCREMENT assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        // ARTICLE_ID is NOT NULL, and SQLiteStatement.bindString rejects a null articleId.
        stmt.bindString(3, entity.getArticleId());
        stmt.bindLong(4, entity.getRead() ? 1L : 0L);
        stmt.bindLong(5, entity.getPublish_time());
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ArticleNotice) entity);
    }

    public Long readLongKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readLongKey(cursor, offset);
    }

    /**
     * A null entity yields a null key and no exception.
     */
    public Long getKey(ArticleNotice entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public Object a(Object entity) {
        return getKey((ArticleNotice) entity);
    }

    /**
     * Copies the new row id into the entity so later updates and deletes find the row.
     */
    protected final Long updateKeyAfterInsert(ArticleNotice entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((ArticleNotice) entity, rowId);
    }

    /**
     * Columns are read starting at offset, so a query that selects other columns first can pass a
     * non-zero offset. The order must match createTable.
     */
    public ArticleNotice readBean(Cursor cursor, int offset) {
        ArticleNotice entity = new ArticleNotice(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.getString(offset + 2), // articleId
                cursor.getShort(offset + 3) != 0, // read
                cursor.getLong(offset + 4) // publish_time
        );
        return entity;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readBean(cursor, offset);
    }
}
