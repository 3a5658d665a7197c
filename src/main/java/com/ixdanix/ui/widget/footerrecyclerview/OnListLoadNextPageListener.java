/*
 * Callback a list invokes when it needs its next page loaded.
 */
package com.ixdanix.ui.widget.footerrecyclerview;

import android.view.View;

public interface OnListLoadNextPageListener {
    /**
     * 加载下一页
     * @param view
     */
    void onLoadNextPage(View view);
}
