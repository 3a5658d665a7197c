// Thin alias of org.greenrobot.greendao.rx.RxDao (obfuscated name d.b_2): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao.d;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.rx.RxDao;

import rx.Scheduler;
import rx.Observable;

public class b_2<T, K> extends RxDao<T, K> {

    public b_2(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(dao, scheduler);
    }

    /** insert(T) */
    public Observable<T> a(T entity) {
        return insert(entity);
    }

    /** insertOrReplace(T) */
    public Observable<T> b(T entity) {
        return insertOrReplace(entity);
    }

    /** update(T) */
    public Observable<T> c(T entity) {
        return update(entity);
    }
}
