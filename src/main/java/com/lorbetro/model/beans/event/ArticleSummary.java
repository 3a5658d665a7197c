/*
 * Carries an article id and its new comment count, both fixed at construction; only the id has a
 * getter.
 */
package com.lorbetro.model.beans.event;

/**
 * 文章评论数变化: an article and its comment count after a change.
 */
public class ArticleSummary {

    private String articleId;
    private int commentCount;

    public ArticleSummary(String articleId, int commentCount) {
        this.articleId = articleId;
        this.commentCount = commentCount;
    }

    public String getArticleId() {
        return articleId;
    }
}
