/*
 * Receives the result of a camera permission request and either opens the scanner screen or shows
 * a toast through the presenter's view.
 */
package com.lorbetro.ui.fragment.impl;

import android.content.Intent;

import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.activity.impl.ScannerActivity;

class CameraPermissionCallback extends DefaultSubscriber<Boolean>
    {
        final SearchPresenter outer;

        CameraPermissionCallback(SearchPresenter outer)
            {
            this.outer = outer;
            }

        @Override
        public void onSuccess(Boolean aBoolean)
            {
            // True means the permission was granted; the intent uses the view's activity both as
            // its context and as the activity that starts it.
            if (aBoolean)
                {
                outer.view.getActivity().startActivity(new Intent(outer.view.getActivity(), ScannerActivity.class));
                }
            else
                {
                outer.view.showToast("未给予相机权限");
                }
            }
    }
