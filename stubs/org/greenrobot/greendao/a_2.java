// Thin alias of org.greenrobot.greendao.AbstractDao (obfuscated name a_2): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import rx.schedulers.Schedulers;

public abstract class a_2<T, K> extends AbstractDao<T, K> {

    public a_2(org.greenrobot.greendao.b.a_2 config, AbstractDaoSession daoSession) {
        super(config.config, daoSession);
    }

    /** bindValues(DatabaseStatement, T) */
    protected abstract void a(org.greenrobot.greendao.a.c stmt, T entity);

    /** bindValues(SQLiteStatement, T) */
    protected abstract void a(SQLiteStatement stmt, T entity);

    /** readKey(Cursor, int) */
    protected abstract K c(Cursor cursor, int offset);

    /** readEntity(Cursor, int) */
    protected abstract T d(Cursor cursor, int offset);

    /** getKey(T) */
    protected abstract K a(T entity);

    /** updateKeyAfterInsert(T, long) */
    protected abstract K a(T entity, long rowId);

    /** rx() */
    public org.greenrobot.greendao.d.b_2<T, K> f() {
        return new org.greenrobot.greendao.d.b_2<T, K>(this, Schedulers.io());
    }

    /** queryBuilder() */
    public org.greenrobot.greendao.c.g<T> d() {
        return new org.greenrobot.greendao.c.g<T>(this);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        a(new org.greenrobot.greendao.a.c(stmt), entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        a(stmt, entity);
    }

    @Override
    protected final K readKey(Cursor cursor, int offset) {
        return c(cursor, offset);
    }

    @Override
    protected final T readEntity(Cursor cursor, int offset) {
        return d(cursor, offset);
    }

    /**
     * The DAOs written against this name read whole entities only, so refreshing an entity in
     * place (AbstractDao.refresh) is not available.
     */
    @Override
    protected final void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException("readEntity into an existing entity");
    }

    @Override
    protected final K getKey(T entity) {
        return a(entity);
    }

    @Override
    protected final K updateKeyAfterInsert(T entity, long rowId) {
        return a(entity, rowId);
    }

    @Override
    protected boolean hasKey(T entity) {
        return a(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
