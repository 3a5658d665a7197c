// Thin alias of rx.Observable.OnSubscribe (obfuscated name rx.k): hands on to the served RxJava 1.3.8.
package rx;

public interface k<T> extends Observable.OnSubscribe<T> {

    void a(u_2<? super T> subscriber);

    @Override
    default void call(Subscriber<? super T> subscriber) {
        a(u_2.of(subscriber));
    }
}
