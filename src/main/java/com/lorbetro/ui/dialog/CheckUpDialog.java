/*
 * A title-less dialog that dismisses itself two seconds after each show; showDia is another way to
 * show it, and setView sets its content layout.
 */
package com.lorbetro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;

public class CheckUpDialog extends Dialog{


    public CheckUpDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    @Override
    public void show() {
        super.show();
        // new Handler() binds to the calling thread's looper, so show must run on a thread that
        // has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CheckUpDialog.this.dismiss();
            }
        }, 2000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void cancleTitle() {

    }

    public void showDia() {
        show();
    }

    public void setView(int layoutResID) {
        setContentView(layoutResID);
    }
}
