/*
 * Binds AboutActivity's tv_about_detail TextView on top of the base activity bindings, which the
 * constructor runs first. On unbind, the base bindings are released before this field is cleared.
 */
package com.lorbetro.ui.activity.impl;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.lorbetro.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends LorbetroBaseActivity_ViewBinding<T>
{
    public AboutActivity_ViewBinding(T target, Finder finder, Object source)
    {
        super(target, finder, source);

        target.tvAboutDetail = finder.findRequiredViewAsType(source, R.id.tv_about_detail, "field 'tvAboutDetail'", TextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;

        super.unbind();

        target.tvAboutDetail = null;
    }
}
