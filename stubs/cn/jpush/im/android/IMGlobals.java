// Stand-in for JMessage's IMGlobals (the vendor's IM SDK, never used here): the application context
// the IM internals use.
package cn.jpush.im.android;

import android.content.Context;

public final class IMGlobals {
    public static Context context;
}
