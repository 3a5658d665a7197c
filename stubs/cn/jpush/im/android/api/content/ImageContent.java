// Stand-in for JMessage's ImageContent (the vendor's IM SDK, never used here): an image body, its
// size and, once downloaded, its thumbnail's local path.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class ImageContent extends MediaContent {
    private final int width;
    private final int height;
    private String localThumbnailPath;

    public ImageContent(String mediaID, long crc, int width, int height) {
        super(mediaID, crc);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setLocalThumbnailPath(String localThumbnailPath) {
        this.localThumbnailPath = localThumbnailPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
