/*
 * Shows a cancelable list dialog for choosing where a profile picture comes from, the gallery or
 * the camera. Tapping an option dismisses the dialog and requests storage permissions through
 * RxPermissions, plus the camera permission for the second option. The granted or denied result
 * goes to the listener given to setPickerListener. The listener is read when the permission result
 * arrives, not when the dialog is built, so it only has to be set before the user taps.
 */
package com.lorbetro.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.R;
import com.lorbetro.net.ResponseCallback;
import com.tbruyelle.rxpermissions.RxPermissions;

public class UserHeadPickingDialog extends CommonDialog {


    /**
     * Receives the pick or denial callback; while it is null, every outcome is dropped without
     * effect.
     */
    HeadPickingListener pickerListener;

    public UserHeadPickingDialog(final Context context){
        super(context);

        setCancelable(true);

        // Option labels come from a string array resource, and their order must match the switch
        // below: position 0 is the gallery and position 1 is the camera.
        String[] strings = context.getResources().getStringArray(R.array.option_head_picking);
        setTitle(R.string.select_head_picture);
        setNegativeButton(R.string.cancel, null);
        setListItems(strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The dialog closes for any tapped row; positions other than 0 and 1 do nothing
                // more.
                dismiss();
                switch (i){
                    //选择相册中的头像
                    case 0:
                        RxPermissions.getInstance(context).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(new ResponseCallback<Boolean>() {
                            @Override
                            public void onNext(Boolean bool) {
                                // RxPermissions emits true here only when every requested
                                // permission is granted, so refusing either storage permission
                                // reports onGalleryPermissionDenied.
                                if(bool && pickerListener != null){
                                    pickerListener.onPickFromGallery();
                                }else{
                                    if(pickerListener!=null){
                                        pickerListener.onGalleryPermissionDenied();
                                    }
                                }
                            }
                        });

                        break;
                    //打开照相机照相
                    case 1:
                        // The camera option also asks for both storage permissions, so refusing
                        // any of the three reports onCameraPermissionDenied.
                        RxPermissions.getInstance(context).request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(new ResponseCallback<Boolean>() {
                            @Override
                            public void onNext(Boolean bool) {
                                if(bool && pickerListener != null){
                                    pickerListener.onTakePhoto();
                                }else{
                                    if(pickerListener!=null){
                                        pickerListener.onCameraPermissionDenied();
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    public void setPickerListener(HeadPickingListener listener){
        pickerListener = listener;
    }
}
