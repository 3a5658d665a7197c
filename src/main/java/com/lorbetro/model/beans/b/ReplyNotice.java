/*
 * Holds one reply notice: a nullable Long id, reply and user ids, a serialized data string, a long
 * time and a read flag. The six-argument constructor sets every field. The five-argument one omits
 * id, which stays null until setId, and the no-argument one leaves all fields at their defaults.
 */
package com.lorbetro.model.beans.b;

/**
 * 回复消息通知
 */
public class ReplyNotice {

    private Long id;
    private String reply_id;
    private String userId;
    /**
     * Kept as one string; this class never parses it, so any reader decodes it itself.
     */
    private String dataJson;//序列化数据
    private long time;
    private boolean hasRead; // 是否已读

    public ReplyNotice() {
    }

    public ReplyNotice(Long id, String reply_id, String userId, String dataJson, long time,
                       boolean hasRead) {
        this.id = id;
        this.reply_id = reply_id;
        this.userId = userId;
        this.dataJson = dataJson;
        this.time = time;
        this.hasRead = hasRead;
    }

    public ReplyNotice(String reply_id, String userId, String dataJson, long time, boolean hasRead) {
        this.reply_id = reply_id;
        this.userId = userId;
        this.dataJson = dataJson;
        this.time = time;
        this.hasRead = hasRead;
    }

    public String getDataJson() {
        return this.dataJson;
    }

    public boolean getHasRead() {
        return this.hasRead;
    }

    public Long getId() {
        return this.id;
    }

    public String getReply_id() {
        return this.reply_id;
    }

    public long getTime() {
        return this.time;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Reads the same hasRead field as getHasRead; the two differ only in name.
     */
    public boolean isHasRead() {
        return hasRead;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
