/*
 * Two modes for CommentBehaviorDialog; toSelf hides its expose option.
 */
package com.lorbetro.widget.dialog;

public enum CommentBehaviorDialog$Type {
    toSelf,
    toOthers
}
