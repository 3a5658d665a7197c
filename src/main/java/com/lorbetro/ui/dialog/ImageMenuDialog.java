package com.lorbetro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorbetro.R;

/** The bottom menu of an image: save it (menu1) or copy its link (menu2); the listener gets the item clicked. */
public class ImageMenuDialog extends Dialog implements View.OnClickListener {

    public interface OnMenuClickListener {
        void onClick(TextView menuItem);
    }

    private OnMenuClickListener listener;

    public ImageMenuDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_image_menu);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.menu1).setOnClickListener(this);
        findViewById(R.id.menu2).setOnClickListener(this);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick((TextView) v);
        }
    }
}
