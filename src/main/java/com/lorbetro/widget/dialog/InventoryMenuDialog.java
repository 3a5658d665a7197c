/*
 * Shows a bottom sheet with two actions, publish and back, that are passed to an
 * OnMenuActionListener. Butter Knife binds the click handler after the constructor has set the
 * content layout. newInstance is a shortcut that also sets the listener.
 */
package com.lorbetro.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.androidlib.util.Logger2;

/**
 * 盘点操作的菜单弹框
 */
public class InventoryMenuDialog extends BottomSheetDialog {

    private OnMenuActionListener listener;

    public InventoryMenuDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dlg_inventory_menu);
        ButterKnife.bind(this);
        setCancelable(true);
    }

    @OnClick({R.id.btn_publish, R.id.btn_back})
    public void onClick(View view) {
        // Without a listener the tap is only logged and the sheet stays open; with one, the action
        // is reported and the sheet is dismissed.
        if (listener == null) {
            Logger2.d("listener is null");
            return;
        }

        switch (view.getId()) {
            case R.id.btn_publish:
                listener.onPublish();
                break;
            case R.id.btn_back:
                listener.onBack();

                break;

        }
        dismiss();
    }

    public void setListener(OnMenuActionListener listener) {
        this.listener = listener;
    }

    public static InventoryMenuDialog newInstance(Context context, OnMenuActionListener listener) {
        InventoryMenuDialog menuDialog = new InventoryMenuDialog(context);
        menuDialog.setListener(listener);
        return menuDialog;
    }
}
