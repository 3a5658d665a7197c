/*
 * Base for dialog fragments that find their callback by type. The target fragment is preferred,
 * and the host activity is the fallback.
 */
package com.ixdanix.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * DialogFragment基类，用来获取事件监听的接口(所有类型的dialog通用)
 */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the target fragment if its class implements classT, otherwise the activity if it
     * does, otherwise null. Subclasses call this at click time rather than caching the result.
     */
    protected <T> T getDialogListener(Class<T> classT) {
        T listener = null;
        if (getTargetFragment() != null) {
            if (classT.isAssignableFrom(getTargetFragment().getClass())) {
                listener = (T) getTargetFragment();
            }
        }

        if (listener == null) {
            if (getActivity() != null && classT.isAssignableFrom(getActivity().getClass()))
                listener = (T) getActivity();
        }
        return listener;
    }
}
