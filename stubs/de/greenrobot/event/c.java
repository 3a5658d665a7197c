// Thin alias of de.greenrobot.event.EventBus (obfuscated name c): hands on to the served EventBus 2.4.0 default bus.
package de.greenrobot.event;

public final class c {

    private static final c DEFAULT = new c(EventBus.getDefault());

    private final EventBus bus;

    private c(EventBus bus) {
        this.bus = bus;
    }

    /** getDefault() */
    public static c a() {
        return DEFAULT;
    }

    /** register(Object) */
    public void a(Object subscriber) {
        bus.register(subscriber);
    }

    /** registerSticky(Object) */
    public void b(Object subscriber) {
        bus.registerSticky(subscriber);
    }

    /** unregister(Object) */
    public void c(Object subscriber) {
        bus.unregister(subscriber);
    }

    /** post(Object) */
    public void d(Object event) {
        bus.post(event);
    }

    /** postSticky(Object) */
    public void e(Object event) {
        bus.postSticky(event);
    }

    /** removeStickyEvent(Object) */
    public boolean f(Object event) {
        return bus.removeStickyEvent(event);
    }
}
