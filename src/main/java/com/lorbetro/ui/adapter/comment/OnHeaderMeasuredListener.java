/*
 * Called once per header view, after its first layout pass completes.
 */
package com.lorbetro.ui.adapter.comment;

import android.view.View;

/**
 * Told once the comment list's header has been laid out, so its height can be read.
 */
public interface OnHeaderMeasuredListener {
    void onHeaderMeasured(View header);
}
