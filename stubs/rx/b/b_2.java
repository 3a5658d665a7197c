// Thin alias of rx.functions.Action1 (obfuscated name rx.b.b_2): hands on to the served RxJava 1.3.8.
package rx.b;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {

    void a(T t);

    @Override
    default void call(T t) {
        a(t);
    }
}
