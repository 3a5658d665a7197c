/*
 * Contract for a view that refreshes and displays a given text string.
 */
package com.lorbetro.ui.activity.contract;

public interface TextInputView {


    void refresh();

    void showText(String s);
}
