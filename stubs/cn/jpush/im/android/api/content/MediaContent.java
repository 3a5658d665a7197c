// Stand-in for JMessage's MediaContent (the vendor's IM SDK, never used here): a message body kept
// on the media server under a media id, with its checksum and, once downloaded, its local path.
package cn.jpush.im.android.api.content;

public abstract class MediaContent extends MessageContent {
    private final String mediaID;
    private final long crc;
    private String localPath;

    protected MediaContent(String mediaID, long crc) {
        this.mediaID = mediaID;
        this.crc = crc;
    }

    public String getMediaID() {
        return mediaID;
    }

    public long getCrc() {
        return crc;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
