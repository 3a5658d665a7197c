package com.lorbetro.listener;

import android.view.View;

/**
 * Reports a click on the item at position, with the view clicked.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
