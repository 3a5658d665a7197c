/*
 * Called by CommentAdapter once per created header view, after that view's first layout pass.
 */
package com.lorbetro.adapter.comment;

import android.view.View;

/**
 * Told once the comment list's header has been laid out, so its height can be read.
 */
public interface HeaderLayoutListener {
    void onHeaderLayout(View headerView);
}
