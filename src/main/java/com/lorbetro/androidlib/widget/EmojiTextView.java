/*
 * Subclasses TextView with the three standard view constructors, each passing straight to
 * TextView's matching constructor, adding no behaviour of its own.
 */
package com.lorbetro.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可显示Emoji表情的TextView
 */
public class EmojiTextView extends TextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
