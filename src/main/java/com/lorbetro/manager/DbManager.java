package com.lorbetro.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorbetro.greendao.DaoSession;
import com.lorbetro.greendao.LorbetroDaoMaster;
import com.lorbetro.greendao.UpgradeOpenHelper;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @ClassName: DbManager
 * @Description: 管理数据库
 */

public class DbManager {

    private static final Object lock = new Object();
    private static DbManager instance;
    private SQLiteDatabase database;
    private DaoSession daoSession;
    private LorbetroDaoMaster daoMaster;

    /**
     * Opens lorbetro.db for writing on the calling thread. The master and session are both built over
     * this one handle, so every DAO from getDaoSession shares it.
     */
    private DbManager(Context context){
        database = new UpgradeOpenHelper(context, "lorbetro.db", null).getWritableDatabase();
        daoMaster = new LorbetroDaoMaster(database);
        daoSession = daoMaster.newSession();
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static DbManager getInstance(Context context){
        if (instance == null){
            synchronized (lock){
                if (instance == null){
                    instance = new DbManager(context);
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getDatabase(){
        return database;
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }

    public LorbetroDaoMaster getDaoMaster() {
        return daoMaster;
    }

}
