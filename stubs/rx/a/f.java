// Thin alias of rx.functions.Func1 (obfuscated name rx.a.f): hands on to the served RxJava 1.3.8.
package rx.a;

import rx.functions.Func1;

public interface f<T, R> extends Func1<T, R> {

    R a(T t);

    @Override
    default R call(T t) {
        return a(t);
    }
}
