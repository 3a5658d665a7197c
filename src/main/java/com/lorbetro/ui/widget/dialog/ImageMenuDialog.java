/*
 * Bottom sheet photo menu with save and cancel actions. The constructor inflates and binds the
 * layout. onCreate anchors the window at the bottom and stretches it to the display width. Clicks
 * on either item are forwarded to a PermissionResultListener.
 */
package com.lorbetro.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;

/**
 * 照片菜单项
 */

public class ImageMenuDialog extends BottomSheetDialog implements View.OnClickListener {

    private PermissionResultListener listener;

    public ImageMenuDialog(Context context) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.view_save_pic, null);
        setCancelable(true);
        setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Display.getWidth gives the full display width in pixels, so the sheet spans edge to
        // edge.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    public void setListener(PermissionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Cancel maps to onCancel and save maps to onConfirm. Neither one dismisses the dialog here,
     * and with no listener set a tap does nothing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_save:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            default:
                break;
        }
    }
}
