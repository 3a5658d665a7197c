/*
 * Callback fired when an adapter row has been laid out.
 */
package com.lorbetro.ui.adapter.article;

import android.view.View;

public interface OnItemViewListener {
    void onItemShown(View itemView);
}
