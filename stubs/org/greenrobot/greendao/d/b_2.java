// Thin alias of org.greenrobot.greendao.rx.RxDao (obfuscated name d.b_2): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao.d;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.rx.RxDao;

import rx.Scheduler;
import rx.j;

public class b_2<T, K> extends RxDao<T, K> {

    public b_2(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(dao, scheduler);
    }

    /** insert(T) */
    public j<T> a(T entity) {
        return j.wrap(insert(entity));
    }

    /** insertOrReplace(T) */
    public j<T> b(T entity) {
        return j.wrap(insertOrReplace(entity));
    }

    /** update(T) */
    public j<T> c(T entity) {
        return j.wrap(update(entity));
    }
}
