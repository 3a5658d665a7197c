/*
 * Models one top-level article comment with its author details and a list of replies;
 * ArticleExtraService.loadArticleComments delivers one such object per response. The fields are
 * plain mutable values with no checks.
 */
package com.lorbetro.model.beans.article;

import java.util.List;

/**
 * Entity for article comments.
 */
public class ArticleComment {
    /**
     * This is an int, whereas Comment stores parent_id and id as Strings, so moving values between
     * the two beans needs an explicit parse or format.
     */
    private int parent_id;
    private String user_head_uri;
    private String user_name;
    private String user_id;
    private String id;

    private long created_time;
    private String content;
    private String article_id;
    /**
     * The list is public as well as exposed through a getter and setter, so code can replace or
     * mutate it without going through setChildren; it stays null until assigned.
     */
    public List<CommentReply> children;

    public String getArticle_id() {
        return article_id;
    }

    public List<CommentReply> getChildren() {
        return children;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_time() {
        return created_time;
    }

    public String getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getUser_head_uri() {
        return user_head_uri;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }


    public void setChildren(List<CommentReply> children) {
        this.children = children;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setUser_head_uri(String user_head_uri) {
        this.user_head_uri = user_head_uri;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
