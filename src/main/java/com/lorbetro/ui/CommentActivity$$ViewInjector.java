/*
 * Binds the view fields of CommentActivity to views found in a layout source and clears them
 * again. inject looks up each id through the ButterKnife Finder and casts the result to the
 * field's type. The quoted field name goes into the Finder's error message when a required view is
 * absent. reset sets the same nine fields back to null.
 */
package com.lorbetro.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.widget.CircleImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CommentActivity$$ViewInjector {
    /**
     * Each id must be present in the source's layout and must match the declared field type, or
     * the required-view lookup or the cast fails.
     */
    public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.CommentActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.fragment_ptr_frame, "field 'ptr'");
        target.ptr = (PtrFrameLayout) view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
        target.tvReply = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.etInput = (EditText) view;
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
        target.btnSend = (Button) view;
    }

    /**
     * Clears exactly the fields that inject assigns, so the activity no longer holds references to
     * those views.
     */
    public static void reset(com.lorbetro.ui.CommentActivity target) {
        target.mListView = null;
        target.ptr = null;
        target.ivBack = null;
        target.tvReply = null;
        target.ivIcon = null;
        target.mErrorLayout = null;
        target.tvTitle = null;
        target.etInput = null;
        target.btnSend = null;
    }
}
