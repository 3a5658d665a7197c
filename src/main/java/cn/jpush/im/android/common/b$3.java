/*
 * Holds the owning MessageNotifier; its generic base is typed with ResourceRef.
 */
package cn.jpush.im.android.common;

final class b$3 extends a.a.a.a.c.a_2<ResourceRef> {
	final MessageNotifier notifier;

	b$3(MessageNotifier notifier) {
		this.notifier = notifier;
	}
}
