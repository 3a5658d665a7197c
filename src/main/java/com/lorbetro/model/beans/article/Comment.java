/*
 * Represents one comment or reply as a tree: children holds nested Comment objects of the same
 * type, to any depth. ArticleExtraService returns it for a posted comment and as the element type
 * of reply lists. Besides its snake_case fields, it carries a camelCase newComment flag.
 */
package com.lorbetro.model.beans.article;

import android.support.annotation.Nullable;

import java.util.List;

public class Comment {
    /**
     * Starts false explicitly, the same as the Java default, and changes only through
     * setNewComment.
     */
    private boolean newComment = false;//是否是新评论
    private String user_head_uri;
    private String user_name;
    private String user_id;
    private String to_name;
    private String id;
    /**
     * This is a String, unlike the int parent_id in ArticleComment.
     */
    private String parent_id;
    private String article_id;
    private String content;
    private long created_time;

    private List<Comment> children;

    public String getArticle_id() {
        return article_id;
    }

    @Nullable
    public List<Comment> getChildren() {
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

    public String getParent_id() {
        return parent_id;
    }

    public String getTo_name() {
        return to_name;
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

    public boolean isNewComment() {
        return newComment;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setChildren(List<Comment> children) {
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

    public void setNewComment(boolean newComment) {
        this.newComment = newComment;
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
