/*
 * Four callbacks reporting whether storage or camera permission was granted or denied.
 */
package com.lorbetro.ui.widget.dialog;

public interface UserHeadPickListener {
    void onStoragePermissionGranted();
    void onCameraPermissionGranted();
    void onStoragePermissionDenied();
    void onCameraPermissionDenied();
}
