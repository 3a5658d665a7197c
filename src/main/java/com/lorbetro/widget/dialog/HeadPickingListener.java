/*
 * Four no-argument callbacks: two pick a source, and two report a refused gallery or camera
 * permission.
 */
package com.lorbetro.widget.dialog;

/**
 * Told which way the user chose to pick a head picture, or that a permission it needs was refused.
 */
public interface HeadPickingListener {
    void onPickFromGallery();

    void onGalleryPermissionDenied();

    void onTakePhoto();

    void onCameraPermissionDenied();
}
