/*
 * Callback for a tap on a list item, given its position and view.
 */
package com.lorbetro.listener;

import android.view.View;

public interface ItemClickListener {
    void onClick(int position, View view);
}
