// Stand-in for JMessage's ContentType (the vendor's IM SDK, never used here): the kind of a
// message's content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, video, file, custom
}
