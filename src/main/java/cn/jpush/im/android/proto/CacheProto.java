/*
 * A final class with no fields, methods or constructors of its own.
 */
package cn.jpush.im.android.proto;

public final class CacheProto {
}
