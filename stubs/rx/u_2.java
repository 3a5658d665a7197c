// Thin alias of rx.Subscriber (obfuscated name rx.u_2): hands on to the served RxJava 1.3.8.
package rx;

public abstract class u_2<T> extends Subscriber<T> {

    protected u_2() {
    }

    protected u_2(Subscriber<?> subscriber) {
        super(subscriber);
    }

    static <T> u_2<T> of(final Subscriber<T> subscriber) {
        if (subscriber instanceof u_2) {
            return (u_2<T>) subscriber;
        }
        return new u_2<T>(subscriber) {
            @Override
            public void a_(T t) {
                subscriber.onNext(t);
            }

            @Override
            public void a(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void n_() {
                subscriber.onCompleted();
            }
        };
    }

    /** onNext */
    public abstract void a_(T t);

    /** onError */
    public abstract void a(Throwable e);

    /** onCompleted */
    public abstract void n_();

    @Override
    public void onNext(T t) {
        a_(t);
    }

    @Override
    public void onError(Throwable e) {
        a(e);
    }

    @Override
    public void onCompleted() {
        n_();
    }
}
