/*
 * Binds the chat screen's eight views to the matching package-visible fields of a ChatActivity,
 * and later releases them. inject looks up each view by resource id through the Butter Knife
 * finder and casts it to the field's type. reset nulls exactly the same eight fields.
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

public class ChatActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field description when source lacks the id, so a
     * layout missing any of these ids stops injection instead of leaving a null field. Each cast
     * assumes the layout declares that id with the matching widget class.
     */
    public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.ChatActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
        target.btnSend = (Button) view;
        view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
        target.mEtInput = (EditText) view;
        view = finder.findRequiredView(source, R.id.fragment_ptr_frame, "field 'ptr'");
        target.ptr = (PtrFrameLayout) view;
    }

    /**
     * Nulls the same fields that inject filled, so the activity no longer holds references to
     * these views.
     */
    public static void reset(com.lorbetro.ui.ChatActivity target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.mListView = null;
        target.mErrorLayout = null;
        target.ivIcon = null;
        target.btnSend = null;
        target.mEtInput = null;
        target.ptr = null;
    }
}
