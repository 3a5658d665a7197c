/*
 * Callback InventoryAdapter calls after each row toggle with its all-selected flag.
 */
package com.lorbetro.adapter.inventory;

/**
 * Told after each checkbox toggle whether every row is now selected.
 */
public interface CheckAllListener {
    void onCheckAllChanged(boolean isChecked);
}
