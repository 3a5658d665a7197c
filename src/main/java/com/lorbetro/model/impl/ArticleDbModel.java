package com.lorbetro.model.impl;

import android.content.Context;

import com.lorbetro.greendao.DaoSession;
import com.lorbetro.manager.DbManager;
import com.lorbetro.model.api.ServiceTag;
import com.lorbetro.model.beans.b.ArticleNotice;

import org.greenrobot.greendao.rx.RxDao;

/**
 * 文章数据库IO操作类
 */
public class ArticleDbModel implements ServiceTag {

    private DaoSession daoSession;
    private RxDao<ArticleNotice, Long> articleDao;

    /**
     * The session comes from the shared DbManager instance for this context, so it is the same
     * session the other local models use.
     */
    public ArticleDbModel(Context context) {
        daoSession = DbManager.getInstance(context).getDaoSession();
        articleDao = daoSession.getArticleDbBeanDao().f();
    }
}
