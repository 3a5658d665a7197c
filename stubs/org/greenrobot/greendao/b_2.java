// Thin alias of org.greenrobot.greendao.AbstractDaoMaster (obfuscated name b_2): hands on to the served greenDAO 3.2.2 DaoConfig.
package org.greenrobot.greendao;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;

public abstract class b_2 {

    /** db */
    protected final org.greenrobot.greendao.a.a_2 a;
    /** daoConfigMap */
    protected final Map<Class<? extends a_2<?, ?>>, org.greenrobot.greendao.b.a_2> c;

    public b_2(org.greenrobot.greendao.a.a_2 db, int schemaVersion) {
        this.a = db;
        this.c = new HashMap<Class<? extends a_2<?, ?>>, org.greenrobot.greendao.b.a_2>();
    }

    /** registerDaoClass(Class) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void a(Class<? extends a_2> daoClass) {
        Class<? extends a_2<?, ?>> type = (Class<? extends a_2<?, ?>>) (Class) daoClass;
        c.put(type, new org.greenrobot.greendao.b.a_2(new DaoConfig(a, type)));
    }
}
