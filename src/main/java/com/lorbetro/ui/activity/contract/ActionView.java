/*
 * Contract with a single dismiss operation for a view that can be closed.
 */
package com.lorbetro.ui.activity.contract;

public interface ActionView {

    void dismiss();
}
