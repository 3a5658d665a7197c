/*
 * Dialog that lists options from a string array resource, with a positive button labelled from the
 * cancel string resource. Picking a row dismisses the dialog and then requests, through
 * RxPermissions, the runtime permissions that row needs. The Boolean the request emits is routed
 * to the matching granted or denied callback of the listener given to setListener. When no
 * listener is set, the result is dropped.
 */
package com.lorbetro.ui.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.R;
import com.lorbetro.net.DefaultSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

public class UserHeadPickingDialog extends CommonDialog {

    /**
     * Read when a permission result arrives, not when the row is clicked, so a listener set after
     * the click still gets the result if it is set before the result arrives.
     */
    UserHeadPickListener listener;

    public UserHeadPickingDialog(final Context context) {
        super(context);
        setCancelable(true);
        setTitle(R.string.uset_head_picking_dialog_title);
        setPositiveButton(R.string.universal_cancel, null);
        setItems(context.getResources().getStringArray(R.array.user_head_picking), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first closes the dialog whichever result comes back; positions other
                // than 0 and 1 only dismiss.
                dismiss();
                switch (position) {
                    case 0:
                        // first item needs storage access
                        RxPermissions.getInstance(context)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new DefaultSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean && listener != null) {
                                    listener.onStoragePermissionGranted();
                                } else if (listener != null) {
                                    listener.onStoragePermissionDenied();
                                }
                            }
                        });

                        break;
                    case 1:
                        // second item needs the camera
                        RxPermissions.getInstance(context).request(Manifest.permission.CAMERA).subscribe(new DefaultSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean && listener != null) {
                                    listener.onCameraPermissionGranted();
                                } else if (listener != null) {
                                    listener.onCameraPermissionDenied();
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    public void setListener(UserHeadPickListener listener) {
        this.listener = listener;
    }
}
