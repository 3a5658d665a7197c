package com.lorbetro.ui.adapter.home;

/**
 * An interface with no methods; InventorySelectAdapter holds a field of this type that starts as
 * null.
 */
public interface SelectionCallback {
}
