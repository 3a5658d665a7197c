/*
 * Entry point that ButterKnife calls for a ReportDetailActivity; it casts the target and returns a
 * ReportDetailActivity_ViewBinding, which does the binding and is the returned Unbinder.
 */
package com.lorbetro.ui.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportDetailActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return bindActivity(finder, (ReportDetailActivity) obj, obj2);
    }

    public Unbinder bindActivity(Finder finder, ReportDetailActivity reportDetailActivity, Object obj) {
        return new ReportDetailActivity_ViewBinding<>(reportDetailActivity, finder, obj);
    }
}
