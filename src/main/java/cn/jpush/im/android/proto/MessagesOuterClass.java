/*
 * Declares an empty final class with no fields or methods of its own.
 */
package cn.jpush.im.android.proto;

public final class MessagesOuterClass {
}
