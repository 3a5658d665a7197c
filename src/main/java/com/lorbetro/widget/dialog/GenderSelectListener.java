/*
 * A single callback passing the chosen gender as an int code.
 */
package com.lorbetro.widget.dialog;

/**
 * Told the gender picked: 2 male, 1 female, 0 undisclosed.
 */
public interface GenderSelectListener {
    void onGenderSelected(int gender);
}
