// Stand-in for JMessage's GetAvatarBitmapCallback (the vendor's IM SDK, never used here): the
// result of loading an avatar, the bitmap on success.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int responseCode, String responseMessage, Bitmap bitmap);
}
