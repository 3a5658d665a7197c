/*
 * Contract for a view that can refresh, show itself, and be enabled, disabled or queried.
 */
package com.lorbetro.ui.activity.contract;

public interface CheckableView {
    void refresh();

    void show();

    boolean isEnabled();

    void enable();

    void disable();
}
