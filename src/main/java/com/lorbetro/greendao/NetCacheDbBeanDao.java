/*
 * greenDAO mapping between NetCacheDbBean objects and the NET_CACHE_DB_BEAN table, which stores
 * response header and body text under a string key. The key is the primary key, so unlike the
 * row-id DAOs nothing is generated on insert. bindValues writes key, headers and body at
 * parameters 1 to 3, and readEntity reads them back from offset, offset plus 1 and offset plus 2.
 */
package com.lorbetro.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorbetro.model.beans.db.NetCacheDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Directions：网络缓存的实体类DAO对象 对应的表NET_CACHE_DB_BEAN
 *
 */

public class NetCacheDbBeanDao extends AbstractDao<NetCacheDbBean, String> {

    public static final String TABLENAME = "NET_CACHE_DB_BEAN";

    /**
     * Properties of entity NetCacheDbBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order in createTable and are one less than the bind
         * indexes.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property ResponseHeaders = new Property(1, String.class, "responseHeaders", false, "RESPONSE_HEADERS");
        public final static Property ResponseBody = new Property(2, String.class, "responseBody", false, "RESPONSE_BODY");
    }


    public NetCacheDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY is TEXT PRIMARY KEY NOT NULL, so each key holds at most one row and an entity with a
        // null key cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"NET_CACHE_DB_BEAN\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"RESPONSE_HEADERS\" TEXT," + // 1: responseHeaders
                "\"RESPONSE_BODY\" TEXT);"); // 2: responseBody
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NET_CACHE_DB_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NetCacheDbBean entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values; any
        // parameter left unbound after this goes in as NULL.
        stmt.clearBindings();

        // A null key is left unbound, and the NOT NULL constraint on KEY then rejects the row.
        String key = entity.getKey();
        if (null != key) {
            stmt.bindString(1, key);
        }

        String responseHeaders = entity.getResponseHeaders();
        if (null != responseHeaders) {
            stmt.bindString(2, responseHeaders);
        }

        String responseBody = entity.getResponseBody();
        if (null != responseBody) {
            stmt.bindString(3, responseBody);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement statement, NetCacheDbBean entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; keep both in
        // step.
        statement.clearBindings();

        String key = entity.getKey();
        if (null != key) {
            statement.bindString(1, key);
        }

        String responseHeaders = entity.getResponseHeaders();
        if (null != responseHeaders) {
            statement.bindString(2, responseHeaders);
        }

        String responseBody = entity.getResponseBody();
        if (null != responseBody) {
            statement.bindString(3, responseBody);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Unlike a numeric row id, the text key is null-checked and may come back null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public NetCacheDbBean readEntity(Cursor cursor, int offset) {
        // With offset 0, KEY is read at 0, RESPONSE_HEADERS at 1 and RESPONSE_BODY at 2.
        NetCacheDbBean entity = new NetCacheDbBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // responseHeaders
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // responseBody
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NetCacheDbBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setResponseHeaders(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResponseBody(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NetCacheDbBean entity, long rowId) {
        // rowId is ignored because the identity is the string key the entity already carries, so
        // nothing is written back.
        return entity.getKey();
    }

    /** @inheritdoc */
    @Override
    public String getKey(NetCacheDbBean entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NetCacheDbBean entity) {
        // An entity counts as keyed whenever its string key is non-null.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
