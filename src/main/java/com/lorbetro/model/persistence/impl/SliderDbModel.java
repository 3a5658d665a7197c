/*
 * Holds a greenDAO session, an Rx wrapper over the slider DAO and the raw database, each obtained
 * from the shared DaoManager when the model is constructed.
 */
package com.lorbetro.model.persistence.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorbetro.db.DaoManager;
import com.lorbetro.greendao.DaoSession;
import com.lorbetro.model.beans.db.SliderDbBean;

import org.greenrobot.greendao.rx.RxDao;

public class SliderDbModel {
    private RxDao<SliderDbBean, Long> sliderDao;
    private SQLiteDatabase database;
    private DaoSession daoSession;

    public SliderDbModel(Context context) {
        daoSession = DaoManager.getInstance(context).getDaoSession();
        sliderDao = daoSession.getSliderDao().rx();

        database = DaoManager.getInstance(context).getDatabase();
    }
}
