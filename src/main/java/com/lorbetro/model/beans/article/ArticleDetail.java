/*
 * Holds an article's counters and topic fields. The counts have setters and can be changed in
 * place, while id, title, icon and describe have getters only and read null until filled.
 */
package com.lorbetro.model.beans.article;

/**
 * 文章统计数据，来自 articles/{id}/stat：评论数、点赞数和收藏数
 */
public class ArticleDetail {
    private String id;
    /**
     * Counts are ints and read 0 until set. The setters accept any value, negatives included, so a
     * caller that changes a count by one must keep it at 0 or above.
     */
    private int comment_count;
    private int like_count;
    private int collection_count;
    /** Sent by topic web pages through the JS bridge. */
    private String title;
    private String icon;
    private String describe;

    public String getId() {
        return id;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescribe() {
        return describe;
    }
}
