/*
 * Callback delivering a picked first name and last name as two strings.
 */
package com.lorbetro.ui.widget.dialog;

public interface NamePairListener {
    void onPicked(String firstName, String lastName);
}
