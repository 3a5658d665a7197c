/*
 * View contract for InventoryDetailActivity. It shows progress, a title and a code, clears its
 * list, sets checked, editable and count state, selects an item, finishes editing, reloads,
 * submits and returns its list of codes.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.InventoryDetailActivity;

import java.util.List;

public interface InventoryDetailView extends BaseView<InventoryDetailActivity> {
    void showProgress();

    void setTitle(String title);

    void clearList();

    void setChecked(boolean checked);

    void setEditable(boolean editable);

    void setCount(int count);

    void selectItem(int position);

    void showCode(String code);

    void finishEdit();

    void reload();

    List<String> getCodes();

    void submit();
}
