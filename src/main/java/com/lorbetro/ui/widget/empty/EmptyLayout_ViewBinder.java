/*
 * ButterKnife binder for EmptyLayout: bind delegates to createBinding, which returns an
 * EmptyLayout_ViewBinding that looks up both view stubs and clears them on unbind.
 */
package com.lorbetro.ui.widget.empty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyLayout_ViewBinder implements ViewBinder<EmptyLayout> {
    public Unbinder createBinding(Finder finder, EmptyLayout target, Object source) {
        return new EmptyLayout_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, EmptyLayout target, Object source) {
        return createBinding(finder, target, source);
    }
}
