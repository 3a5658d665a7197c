/*
 * Maps ReplyNotice objects to rows of the IM_MESSAGE_DB_BEAN table for greenDAO. Properties fixes
 * column order 0–5, which createTable, both bindValues overloads (1-based parameters) and
 * readEntity (cursor columns from offset) must follow. SQLite assigns _id on insert,
 * updateKeyAfterInsert stores it on the entity, and hasKey then treats that entity as persisted.
 */
package com.lorbetro.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorbetro.model.beans.b.ReplyNotice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ImMessageDbBeanDao extends AbstractDao<ReplyNotice, Long> {

    /**
     * Must match the quoted name used in the CREATE and DROP SQL below.
     */
    public static final String TABLENAME = "IM_MESSAGE_DB_BEAN";

    /**
     * Column properties of entity {@link ReplyNotice}.
     */
    public static class Properties {
        /**
         * The ordinal equals the column index: bindValues uses parameter n+1 and readEntity reads
         * offset+n; for example, HasRead (5) is parameter 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReplyId = new Property(1, String.class, "reply_id", false, "REPLY_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property DataJson = new Property(3, String.class, "dataJson", false, "DATA_JSON");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property HasRead = new Property(5, boolean.class, "hasRead", false, "HAS_READ");
    }


    public ImMessageDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a table that is already there is left as it is instead of causing
        // an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // REPLY_ID, USER_ID and DATA_JSON may be NULL; TIME and HAS_READ may not, and HAS_READ
        // holds 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_MESSAGE_DB_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REPLY_ID\" TEXT," + // 1: reply_id
                "\"USER_ID\" TEXT," + // 2: userId
                "\"DATA_JSON\" TEXT," + // 3: dataJson
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"HAS_READ\" INTEGER NOT NULL );"); // 5: hasRead
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_MESSAGE_DB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReplyNotice entity) {
        // The reused statement must be cleared first; otherwise a null field below, which binds
        // nothing, would keep the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving id unbound inserts NULL, so SQLite generates a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable text column is bound only when set and otherwise stays NULL.
        String reply_id = entity.getReply_id();
        if (reply_id != null) {
            stmt.bindString(2, reply_id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String dataJson = entity.getDataJson();
        if (dataJson != null) {
            stmt.bindString(4, dataJson);
        }
        stmt.bindLong(5, entity.getTime());
        // Booleans are stored as 1 for true and 0 for false.
        stmt.bindLong(6, entity.getHasRead() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReplyNotice entity) {
        // Mirrors the DatabaseStatement overload exactly; parameter positions must be kept in
        // step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String reply_id = entity.getReply_id();
        if (reply_id != null) {
            stmt.bindString(2, reply_id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String dataJson = entity.getDataJson();
        if (dataJson != null) {
            stmt.bindString(4, dataJson);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getHasRead() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, or null when it is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(ReplyNotice entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected final Long updateKeyAfterInsert(ReplyNotice entity, long rowId) {
        // Putting the new row id on the object makes a later update or delete on it hit the right
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public ReplyNotice readEntity(Cursor cursor, int offset) {
        // Arguments are in column order 0–5, with text columns read as null when NULL. Any nonzero
        // HAS_READ, such as 1, becomes true.
        ReplyNotice entity = new ReplyNotice(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // reply_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataJson
                cursor.getLong(offset + 4), // time
                cursor.getShort(offset + 5) != 0 // hasRead
        );
        return entity;
    }

    /**
     * Only whole entities are read, so refreshing an entity in place (AbstractDao.refresh) is not
     * available.
     */
    @Override
    protected final void readEntity(Cursor cursor, ReplyNotice entity, int offset) {
        throw new UnsupportedOperationException("readEntity into an existing entity");
    }

    @Override
    protected boolean hasKey(ReplyNotice entity) {
        // A null id means the entity has not been inserted yet.
        return getKey(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao run updates on stored ReplyNotice rows.
        return true;
    }
}
