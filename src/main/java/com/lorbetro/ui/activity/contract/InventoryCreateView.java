/*
 * View contract for InventoryCreateActivity with getters for the name and code strings.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.InventoryCreateActivity;

public interface InventoryCreateView extends BaseView<InventoryCreateActivity> {
    String getName();

    String getCode();
}
