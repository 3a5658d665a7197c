/*
 * Contract with one method that shows a message string.
 */
package com.lorbetro.ui.activity.contract;

public interface ErrorView{

    void showMessage(String message);
}
