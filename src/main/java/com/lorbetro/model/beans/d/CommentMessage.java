/*
 * Holds one comment message whose fields match the keys of the sample below, in snake_case apart
 * from messageType. There is no constructor, so every string starts null and time starts 0 until
 * its setter runs. TextMessage carries one of these as its extras.
 */
package com.lorbetro.model.beans.d;

/**
 * 文章评论消息
 */
public class CommentMessage {

    /**
     * messageType : comment
     * from_id :
     * from_name :
     * article_id : ac0ec818e3a4f31c9f36eabf56c90463
     * avatar :
     * content : 回复0
     * article_type : art_rate
     * time : 1509348684
     * reply_id : 07099efa3eb2516e62c1656d7fc8666c-3
     * parent_id : 07099efa3eb2516e62c1656d7fc8666c-0
     */

    private String messageType;
    /**
     * Empty in the sample, as are from_name and avatar, so an empty string is a value this field
     * can hold.
     */
    private String from_id;
    private String from_name;
    private String article_id;
    private String avatar;
    private String content;
    private String article_type;
    /**
     * Held as long, unlike the int fields of TokenPayload, so it keeps any 64-bit value.
     */
    private long time;
    /**
     * reply_id and parent_id are separate strings; this class neither links them nor checks one
     * against the other.
     */
    private String reply_id;
    private String parent_id;

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_type() {
        return article_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getFrom_id() {
        return from_id;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getReply_id() {
        return reply_id;
    }

    /**
     * Returns 0 when no time was ever set, and callers cannot tell that from a real 0.
     */
    public long getTime() {
        return time;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
