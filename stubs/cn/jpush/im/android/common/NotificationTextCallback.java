// Stand-in for JMessage's NotificationTextCallback (the vendor's IM SDK, never used here): the
// notifier a custom notification's text is built for.
package cn.jpush.im.android.common;

public final class NotificationTextCallback {
    final MessageNotifier notifier;

    public NotificationTextCallback(MessageNotifier notifier) {
        this.notifier = notifier;
    }
}
