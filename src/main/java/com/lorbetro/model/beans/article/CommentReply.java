/*
 * Holds one reply of a comment thread as plain fields with getters and setters. Nothing is
 * checked, so any text field may be null and created_time may be 0.
 */
package com.lorbetro.model.beans.article;

/**
 * 评论楼中的一条回复，是 ArticleComment 的 children 元素
 */
public class CommentReply {
    private String id;
    /**
     * Stored as given; this class never looks up the comment it refers to.
     */
    private String parent_id;
    private String user_name;
    private String user_head_uri;
    private String to_name;
    private String content;
    /**
     * An int, not a long. This class gives it no unit, and it cannot hold a value above
     * Integer.MAX_VALUE.
     */
    private int created_time;

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getUser_head_uri() {
        return user_head_uri;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public void setUser_head_uri(String user_head_uri) {
        this.user_head_uri = user_head_uri;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
