/*
 * Adds an int status with a getter and setter to the article Comment. Status reads 0 until set,
 * which is not the deleted value.
 */
package com.lorbetro.model.beans.comment;

/**
 * A comment as the later screens read it: the article comment with its status, where 3 marks a
 * deleted comment.
 */
public class Comment extends com.lorbetro.model.beans.article.Comment {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
