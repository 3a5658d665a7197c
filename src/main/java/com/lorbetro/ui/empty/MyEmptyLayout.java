/*
 * An EmptyLayout subclass that adds only its own name, so layouts can refer to it by that name.
 */
package com.lorbetro.ui.empty;

import android.content.Context;
import android.util.AttributeSet;

/** The state layer of the pull-to-refresh list layout: an EmptyLayout under its own name. */
public class MyEmptyLayout extends EmptyLayout {

    public MyEmptyLayout(Context context) {
        super(context);
    }

    public MyEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
