package com.lorbetro.listener;

/**
 * Clicks on a search history row: its delete icon or the row itself, with the word.
 */
public interface HistoryItemListener {
    void onDeleteClick(int position, String info);

    void onItemClick(int position, String info);
}
