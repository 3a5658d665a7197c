/*
 * Entry point for this schema: registers both DAO classes under schema version 3, creates or drops
 * both tables, and opens DaoSessions over the wrapped database. Each session clones the DAO
 * configs that registration puts in daoConfigMap.
 */
package com.lorbetro.greendao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class LorbetroDaoMaster extends AbstractDaoMaster {
    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ArticleDbBeanDao.createTable(db, ifNotExists);
        ImMessageDbBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ArticleDbBeanDao.dropTable(db, ifExists);
        ImMessageDbBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a plain {@link SQLiteDatabase}.
     */
    public LorbetroDaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public LorbetroDaoMaster(Database db) {
        // A DAO class left out of registration has no entry in daoConfigMap, so DaoSession's
        // constructor would fail for it.
        super(db, 3);
        registerDaoClass(ArticleDbBeanDao.class);
        registerDaoClass(ImMessageDbBeanDao.class);
    }

    public DaoSession newSession() {
        // Uses the Session identity scope, so the same row loaded twice within one session returns
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
