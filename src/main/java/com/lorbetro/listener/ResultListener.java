/*
 * Callback pair for an operation: a code and message on completion, or an error code and message
 * on failure.
 */
package com.lorbetro.listener;

public interface ResultListener {
    void onComplete(int code, String msg);
    void onError(int errorCode, String errorMsg);
}
