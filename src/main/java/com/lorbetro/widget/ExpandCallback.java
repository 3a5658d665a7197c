/*
 * Callback interface with one event, onExpand, and no other members.
 */
package com.lorbetro.widget;

/**
 * Told when an ExpandableRecyclerView's show-all button expands the list.
 */
public interface ExpandCallback {
    void onExpand();
}
