/*
 * View contract for InventorySelectActivity with its own loading show and hide methods, a list of
 * selected strings and an enabled switch.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.InventorySelectActivity;

import java.util.List;

public interface InventorySelectView extends BaseView<InventorySelectActivity> {

    void showLoading3();

    void hideLoading3();

    List<String> getSelected();

    void setEnabled(boolean enabled);
}
