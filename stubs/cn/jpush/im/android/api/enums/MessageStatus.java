// Stand-in for JMessage's MessageStatus (the vendor's IM SDK, never used here): the states the IM
// internals set on a received message.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    receive_success, receive_fail
}
