/*
 * Binds each CommentItem of one thread into the row's first child TextView. The text is the
 * author, an optional reply target, the content or the deleted placeholder, and the formatted
 * time.
 */
package com.lorbetro.adapter.comment;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.g;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.model.beans.comment.CommentItem;

import java.util.List;

/**
 * The replies of one comment thread. A reply to the thread's root reads "name: text"; a reply to
 * another reply reads "name 回复 to_name: text". A deleted reply (status 3) shows the placeholder.
 */
public class CommentsAdapter extends a_2<CommentItem> {
    /**
     * Id of the thread's root; a reply whose parent_id equals it gets no target name.
     */
    private final String parentId;

    public CommentsAdapter(int layoutResId, List<CommentItem> data, String parentId) {
        super(layoutResId, data);
        this.parentId = parentId;
    }

    @Override
    protected void b(g helper, CommentItem item) {
        TextView tv = (TextView) ((ViewGroup) helper.a()).getChildAt(0);
        String who = item.getUser_name();
        // Example: with parentId r1, an item with parent c7, to_name A and user B reads B 回复 A:
        // text. A null parent_id or a null or empty to_name drops the target.
        if (item.getParent_id() != null && !item.getParent_id().equals(parentId) && item.getTo_name() != null
                && item.getTo_name().length() > 0) {
            who = who + " 回复 " + item.getTo_name();
        }
        String content = item.getStatus() == 3 ? b.getString(com.lorbetro.R.string.child_comment_delete_status) : item.getContent();
        // created_time is multiplied by 1000L in long arithmetic before formatting, and two spaces
        // separate the content from the time.
        tv.setText(who + ": " + content + "  " + DateUtil.formatDate(item.getCreated_time() * 1000L));
    }
}
