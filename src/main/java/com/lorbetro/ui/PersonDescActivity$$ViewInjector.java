/*
 * Binds the three views of the brief-editing screen by id: inject looks up each id in source
 * through the finder with findRequiredView and casts the result into the matching field of target,
 * while reset sets the same three fields back to null.
 */
package com.lorbetro.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class PersonDescActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.PersonDescActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.et_description, "field 'etDesc'");
        target.etDesc = (EditText) view;
    }

    public static void reset(com.lorbetro.ui.PersonDescActivity target) {
        target.tvSave = null;
        target.ivBack = null;
        target.etDesc = null;
    }
}
