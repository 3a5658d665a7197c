/*
 * A single-method interface, so a lambda can serve as the handler.
 */
package com.lorbetro.listener;

import android.view.View;

/**
 * Told when a list row is tapped, with the row's position in the adapter's data.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
