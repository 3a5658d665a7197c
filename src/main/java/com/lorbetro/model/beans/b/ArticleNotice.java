/*
 * Holds one notice about an article: its type, article id, read flag, a nullable Long id and a
 * publish_time. The full constructor fills every field. The shorter one leaves id null and
 * publish_time 0, so those stay unset unless a setter runs.
 */
package com.lorbetro.model.beans.b;

import android.support.annotation.NonNull;

/**
 * 文章评论消息通知
 */
public class ArticleNotice {

    private String type;
    private String articleId;
    private boolean read;
    private Long id;
    private long publish_time;

    public ArticleNotice() {
    }

    public ArticleNotice(Long id, String type, String articleId, boolean read, long publish_time) {
        this.id = id;
        this.type = type;
        this.articleId = articleId;
        this.read = read;
        this.publish_time = publish_time;
    }


    public ArticleNotice(String type, @NonNull String articleId, boolean read) {
        this.type = type;
        this.articleId = articleId;
        this.read = read;
    }

    public String getArticleId() {
        return articleId;
    }

    public Long getId() {
        return this.id;
    }

    public long getPublish_time() {
        return this.publish_time;
    }

    public boolean getRead() {
        return this.read;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Reads the same field as getRead, so both accessor names give one value.
     */
    public boolean isRead() {
        return read;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setType(String type) {
        this.type = type;
    }
}
