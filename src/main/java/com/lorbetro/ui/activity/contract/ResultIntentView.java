/*
 * Contract for a view that takes a result Intent and a message string.
 */
package com.lorbetro.ui.activity.contract;

import android.content.Intent;

public interface ResultIntentView {

    void setResult(Intent result);

    void setMessage(String message);
}
