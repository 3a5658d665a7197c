/*
 * Contract with start, stop and reset operations, the same method set as SimpleControlsView.
 */
package com.lorbetro.ui.activity.contract;

public interface TriggerView {
    void start();

    void stop();

    void reset();
}
