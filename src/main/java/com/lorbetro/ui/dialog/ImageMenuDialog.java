/*
 * A title-less dialog with two menu entries from dialog_image_menu. Taps on either entry go to one
 * listener, which tells them apart by the view it receives.
 */
package com.lorbetro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorbetro.R;

/** The image preview's menu: save the image (menu1) or copy its address (menu2). */
public class ImageMenuDialog extends Dialog implements View.OnClickListener {

    public interface OnMenuClickListener {
        void onClick(TextView menuItem);
    }

    private OnMenuClickListener mListener;

    public ImageMenuDialog(Context context) {
        super(context);
        // Android needs window features requested before content is set, so this call must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_menu);
        findViewById(R.id.menu1).setOnClickListener(this);
        findViewById(R.id.menu2).setOnClickListener(this);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing, and the dialog does not dismiss itself on a tap.
        if (mListener != null) {
            // The cast holds only while menu1 and menu2 in the layout are TextViews.
            mListener.onClick((TextView) v);
        }
    }
}
