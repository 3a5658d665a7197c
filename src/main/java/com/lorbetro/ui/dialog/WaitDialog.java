/*
 * Shows a title-less, non-cancelable progress dialog whose layout is inflated once at
 * construction, with a text label that callers may change or hide. Static helpers show, hide or
 * dismiss either a dialog instance or an owner Context that implements DialogControl, which then
 * handles its own dialog. On tablets the window is narrowed to a fixed width when it is created.
 */
package com.lorbetro.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.inter.DialogControl;
import com.lorbetro.util.TDevice;

public class WaitDialog extends Dialog {
    private TextView messageTV;

    /**
     * Returns true only when there was no dialog to dismiss; false means dismiss was called.
     */
    public static boolean dismiss(WaitDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
            return false;
        }
        return true;
    }

    public static void hide(Context context) {
        if (context instanceof DialogControl) {
            ((DialogControl) context).hideWaitDialog();
        }
    }

    public static boolean hide(WaitDialog dialog) {
        if (dialog != null) {
            dialog.hide();
            return false;
        }
        return true;
    }

    /************************************* 一些公用的显示函数 ******************************************/

    public static void show(Context context) {
        if (context instanceof DialogControl) {
            ((DialogControl) context).showWaitDialog();
        }
    }

    public static boolean show(WaitDialog waitdialog) {
        if (waitdialog != null) {
            waitdialog.show();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Because init made the dialog non-cancelable, the platform handler does not cancel it, so
        // this dismiss is what closes the dialog on Back, without going through the cancel
        // listener.
        super.onBackPressed();
        this.dismiss();
    }

    public WaitDialog(Context context, boolean cancelable,
                      DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public WaitDialog(Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // Runs after the superclass constructor, so it overrides the cancelable flag passed to the
        // three-argument constructor.
        setCancelable(false);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_wait, null);
        messageTV = (TextView) view.findViewById(R.id.waiting_tv);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TDevice.isTablet()) {
            // For example, at a density of 2 this is 720 px; the width is applied only when it is
            // narrower than the screen, so narrow tablets keep the default width.
            int width = (int) TDevice.dpToPixel(360);
            if (width < TDevice.getScreenWidth()) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.width = width;
                getWindow().setAttributes(attributes);
            }
        }
    }

    public void setMessage(int resId) {
        this.messageTV.setText(resId);
    }

    public void setMessage(String message) {
        this.messageTV.setText(message);
    }

    /**
     * Nothing in this class makes the label visible again after this.
     */
    public void hideMessage() {
        this.messageTV.setVisibility(View.GONE);
    }
}
