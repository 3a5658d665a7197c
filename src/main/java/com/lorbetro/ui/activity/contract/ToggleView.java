/*
 * Contract for an on/off view that reports its state and turns on or off.
 */
package com.lorbetro.ui.activity.contract;

public interface ToggleView {
    boolean isOn();

    void turnOn();

    void turnOff();

}
