/*
 * Dialog fragment base that remembers the context it was attached with and offers a short-toast
 * helper built on the overridden context lookup.
 */
package com.lorbetro.widget.dialog;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.lorbetro.application.AppContext;

public class BaseDialogFragment extends DialogFragment {

    private Context attachedContext;

    protected void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public Context getContext() {
        // Once the fragment itself reports no context, this falls back first to the context saved
        // in onAttach, then to the application-wide AppContext.
        if (super.getContext() == null) {
            return attachedContext == null ? AppContext.getContext() : attachedContext;
        }
        return super.getContext();
    }
}
