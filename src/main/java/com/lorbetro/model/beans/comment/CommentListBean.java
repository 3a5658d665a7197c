/*
 * Public fields with no accessors; children is null, not empty, when it was never set.
 */
package com.lorbetro.model.beans.comment;

import java.util.List;

/**
 * A comment thread (comments/{id}/thread): the root comment's fields and its replies.
 */
public class CommentListBean {
    public String id;
    public String article_id;
    public String content;
    public List<CommentItem> children;
}
