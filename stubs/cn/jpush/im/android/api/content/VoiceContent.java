// Stand-in for JMessage's VoiceContent (the vendor's IM SDK, never used here): a voice body.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class VoiceContent extends MediaContent {
    public VoiceContent(String mediaID, long crc) {
        super(mediaID, crc);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }
}
