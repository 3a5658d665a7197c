/*
 * Holds one row's title, radio button and divider views so OptionsAdapter can reuse them without
 * repeating the lookups.
 */
package com.lorbetro.ui.widget.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

class ViewHolder {
    final OptionsAdapter adapter;
    public TextView titleView;
    public RadioButton radioButton;
    public View divider;

    ViewHolder(OptionsAdapter adapter) {
        this.adapter = adapter;
    }
}
