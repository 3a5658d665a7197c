/*
 * Contract with start, stop and reset operations and no return values.
 */
package com.lorbetro.ui.activity.contract;

public interface SimpleControlsView {

    void start();

    void stop();

    void reset();
}
