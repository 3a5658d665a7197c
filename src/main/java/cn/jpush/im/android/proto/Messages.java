/*
 * Empty holder class with only a public no-argument constructor.
 */
package cn.jpush.im.android.proto;

public final class Messages {
    public Messages() {
    }
}
