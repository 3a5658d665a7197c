/*
 * Local read marks for articles, stored through greenDAO. markRead inserts a row with read set to
 * true only when isRead finds none for that article id, so repeated calls for one article leave a
 * single row.
 */
package com.lorbetro.model.impl;

import android.content.Context;

import com.lorbetro.greendao.ArticleDbBeanDao;
import com.lorbetro.greendao.DaoSession;
import com.lorbetro.manager.DbManager;
import com.lorbetro.model.api.ServiceTag;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.b.ArticleNotice;

import org.greenrobot.greendao.rx.RxDao;

/**
 * 文章数据库IO操作类
 */
public class ArticleDbModel implements ServiceTag {

    private DaoSession daoSession;
    private RxDao<ArticleNotice, Long> articleDao;

    public ArticleDbModel(Context context) {
        daoSession = DbManager.getInstance(context).getDaoSession();
        articleDao = daoSession.getArticleDbBeanDao().rx();
    }

    /**
     * Keeps the mark that an article was opened, one row per article.
     */
    public void markRead(Article article) {
        if (!isRead(article.getId())) {
            // The null first argument leaves the key empty so the database assigns the row id; the
            // insert runs synchronously on the caller's thread, not through the Rx wrapper.
            articleDao.getDao().insert(new ArticleNotice(null, article.getType(), article.getId(), true, article.getPublish_time()));
        }
    }

    public boolean isRead(String articleId) {
        // Uses count() > 0 rather than unique(), so several matching rows for one id still answer
        // true.
        return daoSession.getArticleDbBeanDao().queryBuilder()
                .where(ArticleDbBeanDao.Properties.ArticleId.eq(articleId), ArticleDbBeanDao.Properties.Read.eq(true)).count() > 0;
    }
}
