/*
 * Clears the field's text when a finger lifts over its right compound drawable, and otherwise
 * leaves touches to EditText.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** The search field: a tap on its right-hand icon, where the layout gives one, clears the text. */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; getTotalPaddingRight includes that drawable's width, so
        // an x past that line falls on the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
