// Thin alias of rx.functions.Action0 (obfuscated name rx.a.a_2): hands on to the served RxJava 1.3.8.
package rx.a;

import rx.functions.Action0;

public interface a_2 extends Action0 {

    void a();

    @Override
    default void call() {
        a();
    }
}
