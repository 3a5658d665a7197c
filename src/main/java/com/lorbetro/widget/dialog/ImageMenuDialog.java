/*
 * Shows a bottom sheet menu with two image-source buttons and forwards a tap to the listener's
 * pick or take callback. The constructor sets the content before binding, because Butter Knife
 * needs the buttons in place to attach the click handlers. onCreate pins the window to the bottom
 * of the display at full display width. Taps do not dismiss the sheet.
 */
package com.lorbetro.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class ImageMenuDialog extends BottomSheetDialog implements View.OnClickListener {

    private ImageMenuListener listener;

    @OnClick({R.id.btn_pick_image, R.id.btn_take_image})
    @Override
    public void onClick(View v) {
        // Unknown ids and a null listener both lead to no action.
        switch (v.getId()) {
            case R.id.btn_pick_image:
                if (listener != null) {
                    listener.onPickImage();
                }
                break;
            case R.id.btn_take_image:
                if (listener != null) {
                    listener.onTakeImage();
                }
                break;
            default:
                break;
        }
    }

    public ImageMenuDialog(Context context) {
        super(context);
        View contentView = getLayoutInflater().inflate(R.layout.dlg_image_menu, null);

        setCancelable(true);
        setContentView(contentView);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window to the full display width in pixels.
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
    }

    public void setListener(ImageMenuListener listener) {
        this.listener = listener;
    }
}
