/*
 * An EditText that keeps its right compound drawable in step with focus and text. Both
 * onTextChanged and onFocusChanged call updateClearIcon, which shows or removes the icon, and
 * onTouchEvent turns a release over that area into clearing the text. Clearing triggers
 * onTextChanged, which hides the icon again.
 */
package com.lorbetro.androidlib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end. The icon shows while the field has focus and
 * text, and a tap on it empties the field. The icon is the layout's drawableRight, or the
 * platform's clear icon when the layout gives none.
 */
public class ClearEditText extends EditText {

    /**
     * The icon, kept even while hidden, so it can be put back when the field gains focus and text
     * again.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle, so a field built in code or inflated without a style
        // still looks like a normal EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, from the layout's drawableRight.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Bounds are set because setCompoundDrawables uses the drawable's own bounds; without them
        // the icon would have zero size and not show.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // A new field is not focused, so even a drawableRight from the layout is removed here
        // until focus and text arrive.
        updateClearIcon();
    }

    private void updateClearIcon() {
        // The super constructor reports text before clearDrawable is set.
        if (clearDrawable == null) {
            return;
        }
        // Both focus and at least one char are needed, so an empty focused field or an unfocused
        // filled one shows no icon.
        boolean visible = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? clearDrawable : null;
        // The drawables are replaced only when the right one actually changes, which avoids a
        // redundant layout pass on every keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release over the icon clears the text instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from the icon's left edge to the view's right edge, padding
            // included, at any height; with width 600, right padding 20 and a 48 px icon, any
            // release at x 532 to 600 clears.
            int iconLeft = getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                setText("");
                // Returning true consumes the release, so super does not also place the cursor.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
