// Thin alias of rx.Observable (obfuscated name rx.j): hands on to the served RxJava 1.3.8.
package rx;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class j<T> extends Observable<T> {

    protected j(OnSubscribe<T> f) {
        super(f);
    }

    public static <T> j<T> wrap(final Observable<T> source) {
        return new j<T>(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                source.unsafeSubscribe(subscriber);
            }
        });
    }

    /** from(Iterable) */
    public static <T> j<T> a(Iterable<? extends T> iterable) {
        return wrap(Observable.<T>from(iterable));
    }

    /** create(OnSubscribe) */
    public static <T> j<T> a(k<T> onSubscribe) {
        return wrap(Observable.create(onSubscribe));
    }

    /** observeOn(Scheduler) */
    public final j<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribeOn(Scheduler) */
    public final j<T> b(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** throttleFirst(long, TimeUnit) */
    public final j<T> b(long windowDuration, TimeUnit unit) {
        return wrap(throttleFirst(windowDuration, unit));
    }

    /** doOnCompleted(Action0) */
    public final j<T> a(rx.a.a_2 onCompleted) {
        return wrap(doOnCompleted(onCompleted));
    }

    /** flatMap(Func1) */
    public final <R> j<R> c(rx.a.f<? super T, ? extends Observable<? extends R>> func) {
        return wrap(flatMap(func));
    }

    /** subscribe(Subscriber) */
    public final v b(Subscriber<? super T> subscriber) {
        return v.Wrapper.of(subscribe(subscriber));
    }

    /** subscribe(Action1) */
    public final v b(Action1<? super T> onNext) {
        return v.Wrapper.of(subscribe(onNext));
    }
}
