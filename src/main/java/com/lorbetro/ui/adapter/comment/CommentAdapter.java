/*
 * Lists a thread's CommentItem replies by passing the layout, data and parent id straight to
 * com.lorbetro.adapter.comment.CommentsAdapter. It adds no behaviour of its own.
 */
package com.lorbetro.ui.adapter.comment;

import com.lorbetro.adapter.comment.CommentsAdapter;
import com.lorbetro.model.beans.comment.CommentItem;

import java.util.List;

/**
 * The replies of one comment thread, as the thread screen of this version names them.
 */
public class CommentAdapter extends CommentsAdapter {

    public CommentAdapter(int layoutResId, List<CommentItem> data, String parentId) {
        super(layoutResId, data, parentId);
    }
}
