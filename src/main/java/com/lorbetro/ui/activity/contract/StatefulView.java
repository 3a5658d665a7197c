/*
 * Contract for a view that initializes, shows itself and reports a checked state.
 */
package com.lorbetro.ui.activity.contract;

public interface StatefulView {

    boolean isChecked();

    void initView();

    void show();
}
