/*
 * Marker interface for the create screen; it declares no methods.
 */
package com.lorbetro.ui.inventory;

public interface InventoryCreateView {
}
