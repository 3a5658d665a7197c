package com.lorbetro.ui.activity.contract;

/**
 * Contract for a view with paired open and close operations.
 */
public interface TwoActionView {

    void open();

    void close();
}
