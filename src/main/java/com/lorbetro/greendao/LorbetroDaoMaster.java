package com.lorbetro.greendao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class LorbetroDaoMaster extends org.greenrobot.greendao.b_2 {
    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // Any new DAO needs a matching call here, in dropAllTables, in the constructor below and
        // in DaoSession.
        ArticleDbBeanDao.createTable(db, ifNotExists);
        ImMessageDbBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        ArticleDbBeanDao.dropTable(db, ifExists);
        ImMessageDbBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a plain {@link SQLiteDatabase}.
     */
    public LorbetroDaoMaster(SQLiteDatabase db) {
        this(new org.greenrobot.greendao.a.d(db));
    }

    public LorbetroDaoMaster(org.greenrobot.greendao.a.a_2 db) {
        // The schema version 3 must equal the one passed by SchemaOpenHelper.
        super(db, 3);
        a(ArticleDbBeanDao.class);
        a(ImMessageDbBeanDao.class);
    }

    public DaoSession newSession() {
        // Each new session gets its own session-scoped identity scope for both DAOs.
        return new DaoSession(a, IdentityScopeType.Session, c);
    }

}
