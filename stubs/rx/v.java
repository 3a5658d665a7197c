// Thin alias of rx.Subscription (obfuscated name rx.v): hands on to the served RxJava 1.3.8.
package rx;

public interface v extends Subscription {

    final class Wrapper implements v {
        private final Subscription subscription;

        private Wrapper(Subscription subscription) {
            this.subscription = subscription;
        }

        static v of(Subscription subscription) {
            return new Wrapper(subscription);
        }

        @Override
        public void unsubscribe() {
            subscription.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return subscription.isUnsubscribed();
        }
    }
}
