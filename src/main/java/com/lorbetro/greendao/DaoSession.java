package com.lorbetro.greendao;

import java.util.Map;

import com.lorbetro.model.beans.b.ArticleNotice;
import com.lorbetro.model.beans.b.ReplyNotice;

import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends c_2 {

    private final org.greenrobot.greendao.b.a_2 articleDbBeanDaoConfig;
    private final org.greenrobot.greendao.b.a_2 imMessageDbBeanDaoConfig;

    private final ArticleDbBeanDao articleDbBeanDao;
    private final ImMessageDbBeanDao imMessageDbBeanDao;

    public DaoSession(org.greenrobot.greendao.a.a_2 db, IdentityScopeType type,
                      Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, org.greenrobot.greendao.b.a_2> daoConfigMap) {
        // daoConfigMap must hold an entry for both DAO classes. A missing one makes get return
        // null and throws NullPointerException below.
        super(db);

        articleDbBeanDaoConfig = daoConfigMap.get(ArticleDbBeanDao.class).a();
        articleDbBeanDaoConfig.a(type);

        imMessageDbBeanDaoConfig = daoConfigMap.get(ImMessageDbBeanDao.class).a();
        imMessageDbBeanDaoConfig.a(type);

        // The configs must be set up before the DAOs are built, because each DAO is given its
        // config and this session.
        articleDbBeanDao = new ArticleDbBeanDao(articleDbBeanDaoConfig, this);
        imMessageDbBeanDao = new ImMessageDbBeanDao(imMessageDbBeanDaoConfig, this);

        // Each entity class is paired with the DAO for its table: ArticleNotice with
        // ARTICLE_DB_BEAN, ReplyNotice with IM_MESSAGE_DB_BEAN.
        a(ArticleNotice.class, articleDbBeanDao);
        a(ReplyNotice.class, imMessageDbBeanDao);
    }

    /**
     * This covers both DAO configs. A DAO added later must be added here too.
     */
    public void clearIdentityScopes() {
        articleDbBeanDaoConfig.c();
        imMessageDbBeanDaoConfig.c();
    }

    public ArticleDbBeanDao getArticleDbBeanDao() {
        return articleDbBeanDao;
    }

    public ImMessageDbBeanDao getImMessageDbBeanDao() {
        return imMessageDbBeanDao;
    }

}
