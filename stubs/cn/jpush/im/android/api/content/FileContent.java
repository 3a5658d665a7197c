// Stand-in for JMessage's FileContent (the vendor's IM SDK, never used here): a file body.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class FileContent extends MediaContent {
    public FileContent(String mediaID, long crc) {
        super(mediaID, crc);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }
}
