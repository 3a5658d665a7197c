package com.lorbetro.ui.activity.contract;

/**
 * Contract for views that display an error message given as a string.
 */
public interface MessageView {

    void showError(String message);
}
