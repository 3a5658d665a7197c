/*
 * Only the XML constructor is given, so the layout can be inflated but not built in code from a
 * context alone.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorbetro.androidlib.widget.ZFlowLayout;

/** The older screens' flow layout (tags of a report or news page): androidlib's, under this name. */
public class FlowLayout extends ZFlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
