/*
 * Holds the two DAOs used in one session, each with its own cloned config and identity scope.
 * registerDao lets the session's generic calls route ArticleNotice to ArticleDbBeanDao and
 * ReplyNotice to ImMessageDbBeanDao.
 */
package com.lorbetro.greendao;

import java.util.Map;

import com.lorbetro.model.beans.b.ArticleNotice;
import com.lorbetro.model.beans.b.ReplyNotice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig articleDbBeanDaoConfig;
    private final DaoConfig imMessageDbBeanDaoConfig;

    private final ArticleDbBeanDao articleDbBeanDao;
    private final ImMessageDbBeanDao imMessageDbBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing the master's
        // config. get returns null if the DAO class was not registered in the master, and clone
        // then throws.
        articleDbBeanDaoConfig = daoConfigMap.get(ArticleDbBeanDao.class).clone();
        articleDbBeanDaoConfig.initIdentityScope(type);

        imMessageDbBeanDaoConfig = daoConfigMap.get(ImMessageDbBeanDao.class).clone();
        imMessageDbBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have identity scopes.
        articleDbBeanDao = new ArticleDbBeanDao(articleDbBeanDaoConfig, this);
        imMessageDbBeanDao = new ImMessageDbBeanDao(imMessageDbBeanDaoConfig, this);

        registerDao(ArticleNotice.class, articleDbBeanDao);
        registerDao(ReplyNotice.class, imMessageDbBeanDao);
    }

    /**
     * Drops cached entities in both scopes, so the next loads build fresh objects from the
     * database.
     */
    public void clearIdentityScopes() {
        articleDbBeanDaoConfig.clearIdentityScope();
        imMessageDbBeanDaoConfig.clearIdentityScope();
    }

    public ArticleDbBeanDao getArticleDbBeanDao() {
        return articleDbBeanDao;
    }

    public ImMessageDbBeanDao getImMessageDbBeanDao() {
        return imMessageDbBeanDao;
    }

}
