/*
 * Abstract fragment base that gives each subclass its simple class name in tag2 and a way to
 * return itself as a support Fragment.
 */
package com.lorbetro.ui.fragment.impl;

import android.support.v4.app.Fragment;

import com.lorbetro.androidlib.ui.fragment.BaseFragment;

public abstract class LorbetroBaseFragment extends BaseFragment{

    protected final String tag2 = getClass().getSimpleName();

    public Fragment asFragment() {
        return this;
    }
}
