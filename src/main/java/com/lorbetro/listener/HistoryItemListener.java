/*
 * Both calls get the row's position and text, so a handler needs no lookup.
 */
package com.lorbetro.listener;

/** Told of a tap on a search-history row, or on its delete button. */
public interface HistoryItemListener {

    void onItemClick(int position, String item);

    void onDeleteClick(int position, String item);
}
