/*
 * A LinearLayoutManager that reports no vertical scrolling while its flag is off.
 */
package com.lorbetro.widget.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list whose scrolling can be switched off, e.g. while its fragment is hidden.
 */
public class ScrollControllableLinearlayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollControllableLinearlayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: with the flag off the list never scrolls, and with it on the
        // usual rules decide.
        return scrollEnabled && super.canScrollVertically();
    }
}
