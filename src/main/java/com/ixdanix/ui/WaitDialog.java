/*
 * Provides a title-less, non-cancelable progress dialog with an optional message line. Static
 * helpers either forward show and hide requests to a context that implements DialogControl or act
 * null-safely on a dialog instance. Every constructor runs init, which configures the window and
 * inflates the layout, and onCreate then narrows the window on tablets.
 */
package com.ixdanix.ui;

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

/**
 * 等待项目加载
 *
 */
public class WaitDialog extends Dialog {

    private TextView messageTV;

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

    /**
     * Instance helpers return false when a dialog was present and acted on, and true when it was
     * null.
     */
    public static boolean dismiss(WaitDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Because init makes the dialog non-cancelable, the base call does not cancel it, so the
        // dismiss below is what closes it on back, without any cancel listener running.
        super.onBackPressed();
        dismiss();
    }

    public static void hide(Context context) {
        // A context that does not implement DialogControl is silently ignored.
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

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // This replaces the cancelable argument of the three-argument constructor, so every
        // instance starts non-cancelable.
        setCancelable(false);
        // Window features must be requested before setContentView, which is why this comes before
        // the inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_wait, null);
        messageTV = (TextView) view.findViewById(R.id.waiting_tv);
        setContentView(view);
    }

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TDevice.isTablet()) {
            int width = (int) TDevice.dpToPixel(360);
            // The fixed width is applied only when it is narrower than the screen; otherwise the
            // window keeps its default width.
            if (width < TDevice.getScreenWidth()) {
                WindowManager.LayoutParams lay = getWindow().getAttributes();
                lay.width = width;
                getWindow().setAttributes(lay);
            }
        }
    }

    /**
     * Takes a string resource id, not a literal number.
     */
    public void setMessage(int message) {
        messageTV.setText(message);
    }

    public void setMessage(String message) {
        messageTV.setText(message);
    }

    public void hideMessage() {
        messageTV.setVisibility(View.GONE);
    }

}
