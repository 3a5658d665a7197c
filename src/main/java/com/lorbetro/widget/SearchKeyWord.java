/*
 * A FlowLayout with no behaviour of its own, built from XML through the two-argument constructor.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The search screen's box of recent key words, laid out in rows. */
public class SearchKeyWord extends FlowLayout {

    public SearchKeyWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
