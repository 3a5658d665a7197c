/*
 * Two no-argument callbacks that separate an accepted outcome from a rejected one.
 */
package com.lorbetro.ui.widget.dialog;

public interface ChoiceResultListener {
    void onAccept();

    void onReject();
}
