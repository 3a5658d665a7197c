/*
 * Adds aliases for FooterHelper's getter and setter; all of them pass straight through to
 * getFooterType and setFooterState.
 */
package com.lorbetro.androidlib.widget.footerrecyclerview;

/**
 * The later version's name for FooterHelper, with the state getter and setter under the names its
 * callers use.
 */
public class FooterStateHelper extends FooterHelper {

    /**
     * Same result as getState below.
     */
    public static int getFooterState(FooterAdapter adapter) {
        return getFooterType(adapter);
    }

    public static int getState(FooterAdapter adapter) {
        return getFooterType(adapter);
    }

    public static void setState(int state, FooterAdapter adapter) {
        setFooterState(state, adapter);
    }
}
