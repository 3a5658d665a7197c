// Thin alias of rx.Observable (obfuscated name rx.d_2): hands on to the served RxJava 1.3.8.
package rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import rx.functions.Action1;

public class d_2<T> extends Observable<T> {

    protected d_2(OnSubscribe<T> f) {
        super(f);
    }

    public static <T> d_2<T> wrap(final Observable<T> source) {
        return new d_2<T>(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                source.unsafeSubscribe(subscriber);
            }
        });
    }

    /** from(Iterable) */
    public static <T> d_2<T> a(Iterable<? extends T> iterable) {
        return wrap(Observable.<T>from(iterable));
    }

    /** just(T) */
    public static <T> d_2<T> b(T value) {
        return wrap(Observable.just(value));
    }

    /** observeOn(Scheduler) */
    public final d_2<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribeOn(Scheduler) */
    public final d_2<T> b(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** throttleFirst(long, TimeUnit) */
    public final d_2<T> b(long windowDuration, TimeUnit unit) {
        return wrap(throttleFirst(windowDuration, unit));
    }

    /** subscribe(Action1) */
    public final Subscription a(Action1<? super T> onNext) {
        return subscribe(onNext);
    }

    /** subscribe(Subscriber) */
    public final Subscription b(Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }

    /**
     * Lets Retrofit service methods return d_2: the given RxJava factory adapts the call as an
     * Observable of the same type argument, and the result is handed back as a d_2.
     */
    public static final class CallAdapterFactory extends CallAdapter.Factory {
        private final CallAdapter.Factory rxFactory;

        public CallAdapterFactory(CallAdapter.Factory rxFactory) {
            this.rxFactory = rxFactory;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d_2.class) {
                return rxFactory.get(returnType, annotations, retrofit);
            }
            Type observableType = Observable.class;
            if (returnType instanceof ParameterizedType) {
                final Type[] arguments = ((ParameterizedType) returnType).getActualTypeArguments();
                observableType = new ParameterizedType() {
                    @Override
                    public Type[] getActualTypeArguments() {
                        return arguments.clone();
                    }

                    @Override
                    public Type getRawType() {
                        return Observable.class;
                    }

                    @Override
                    public Type getOwnerType() {
                        return null;
                    }
                };
            }
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Observable<Object>> delegate =
                    (CallAdapter<Object, Observable<Object>>) rxFactory.get(observableType, annotations, retrofit);
            if (delegate == null) {
                return null;
            }
            return new CallAdapter<Object, d_2<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public d_2<Object> adapt(Call<Object> call) {
                    return wrap(delegate.adapt(call));
                }
            };
        }
    }
}
