/*
 * Butter Knife binder for MeFragment that passes the target, finder and source to a new
 * MeFragment_ViewBinding.
 */
package com.lorbetro.ui.fragment.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
    @Override
    public Unbinder bind(Finder finder, MeFragment target, Object source) {
        return new MeFragment_ViewBinding<>(target, finder, source);
    }
}
