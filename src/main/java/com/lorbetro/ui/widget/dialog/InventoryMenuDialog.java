/*
 * Bottom-sheet dialog that asks the user to accept or reject and reports the choice to a
 * ChoiceResultListener. create builds the dialog and sets the listener. Both buttons reach
 * onClick, which picks the callback by view id and then dismisses.
 */
package com.lorbetro.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;

public class InventoryMenuDialog extends BottomSheetDialog {

    private ChoiceResultListener listener;

    public InventoryMenuDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_inventory_confirm);
        // Binding must follow setContentView, because the buttons are looked up in the content
        // just set.
        ButterKnife.bind(this);
        setCancelable(true);
    }

    public static InventoryMenuDialog create(Context context, ChoiceResultListener l){
        InventoryMenuDialog dialog = new InventoryMenuDialog(context);
        dialog.setListener(l);
        return dialog;
    }

    public void setListener(ChoiceResultListener l){
        listener = l;
    }

    @OnClick({R.id.action_accept, R.id.action_reject})
    public void onClick(View v){
        // Without a listener the click is only logged and the dialog stays open, because the
        // return skips dismiss.
        if (listener == null){
            LogUtil.error("listener is null");
            return;
        }
        switch (v.getId()){
            case R.id.action_accept:
                listener.onAccept();
                break;
            case R.id.action_reject:
                listener.onReject();
                break;
        }
        dismiss();
    }
}
