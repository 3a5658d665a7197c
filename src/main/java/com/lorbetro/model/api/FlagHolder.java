/*
 * A boolean flag, read through isEnabled, plus a reset operation.
 */
package com.lorbetro.model.api;

public interface FlagHolder {
    boolean isEnabled();

    void reset();
}
