// Thin alias of org.greenrobot.greendao.query.QueryBuilder (obfuscated name c.g): hands on to the served greenDAO 3.2.2.
package org.greenrobot.greendao.c;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.rx.RxQuery;

import rx.Scheduler;
import rx.Observable;
import rx.schedulers.Schedulers;

public class g<T> extends QueryBuilder<T> {

    public g(AbstractDao<T, ?> dao) {
        super(dao);
    }

    /** where(WhereCondition, WhereCondition...) */
    public g<T> a(WhereCondition cond, WhereCondition... condMore) {
        where(cond, condMore);
        return this;
    }

    /** orderAsc(Property...) */
    public g<T> a(Property... properties) {
        orderAsc(properties);
        return this;
    }

    /** rx() */
    public Rx<T> b() {
        return new Rx<T>(build(), Schedulers.io());
    }

    /** org.greenrobot.greendao.rx.RxQuery */
    public static class Rx<T> extends RxQuery<T> {

        Rx(Query<T> query, Scheduler scheduler) {
            super(query, scheduler);
        }

        /** list() */
        public Observable<java.util.List<T>> a() {
            return list();
        }

        /** unique() */
        public Observable<T> b() {
            return unique();
        }
    }
}
