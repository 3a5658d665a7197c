/*
 * Callback for a tap on a comment or reply row.
 */
package com.lorbetro.ui.adapter.article;

import com.lorbetro.model.beans.article.Comment;

public interface OnReplyClickListener {
     void onReplyClick(Comment comment, int position);
}
