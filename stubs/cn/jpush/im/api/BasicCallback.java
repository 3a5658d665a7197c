// Stand-in for JMessage's BasicCallback (the vendor's IM SDK, never used here): the result of an
// IM call; code 0 is success.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
