// Thin alias of org.greenrobot.greendao.AbstractDaoSession (obfuscated name c_2): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao;

public class c_2 extends AbstractDaoSession {

    public c_2(org.greenrobot.greendao.a.a_2 db) {
        super(db);
    }

    /** registerDao(Class, AbstractDao) */
    protected <T> void a(Class<T> entityClass, AbstractDao<T, ?> dao) {
        registerDao(entityClass, dao);
    }
}
