package com.lorbetro.ui.activity.contract;

/**
 * Contract with a single run method that takes and returns nothing.
 */
public interface ViewActionOnly {

    void run();
}
