/*
 * Adds the article id, user id and status to CommentReply. The ids can be set here, but status has
 * only a getter, so it stays 0 unless filled without going through these methods.
 */
package com.lorbetro.model.beans.comment;

import com.lorbetro.model.beans.article.CommentReply;

/**
 * One reply in a comment thread, with the article and user it belongs to and its status (3 marks
 * a deleted reply).
 */
public class CommentItem extends CommentReply {
    private String article_id;
    private String user_id;
    private int status;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }
}
