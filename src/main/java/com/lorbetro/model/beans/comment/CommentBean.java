package com.lorbetro.model.beans.comment;

/**
 * The parent comment of a thread, handed between screens as JSON.
 */
public class CommentBean extends Comment {
}
