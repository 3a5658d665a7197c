/*
 * Receives the outcome of FrescoImageHelper.loadImage: the saved file's path, or a failure.
 */
package com.lorbetro.util;

public interface ImageSaveCallback {
    void onFailure();

    void onSuccess(String path);
}
