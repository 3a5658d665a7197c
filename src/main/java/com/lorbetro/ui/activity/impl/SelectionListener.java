/*
 * ProductSelectAdapter calls it after each edit-mode tap, passing whether every row is ticked.
 */
package com.lorbetro.ui.activity.impl;

interface SelectionListener {
    void onSelectionChanged(boolean isAllSelected);
}
