/*
 * Copies eight views, found by resource ID in the source, into the matching fields of a
 * ChatBackActivity, casting each one to that field's type. reset later clears those fields again.
 * inject must run before the activity touches any of these fields.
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

public class ChatBackActivity$$ViewInjector {
  /**
   * Each lookup goes through the finder as a required view, so a layout that lacks one of these
   * IDs fails here instead of leaving a null field. The quoted text names the field in that
   * failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.ChatBackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_ptr_frame, "field 'ptr'");
    target.ptr = (PtrFrameLayout) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ListView)  view;
  }

  /**
   * Sets every bound field back to null, so the activity holds no reference to these views and
   * must not use them until inject runs again.
   */
  public static void reset(com.lorbetro.ui.ChatBackActivity target) {
    target.mEtInput = null;
    target.ivIcon = null;
    target.ivBack = null;
    target.btnSend = null;
    target.tvTitle = null;
    target.ptr = null;
    target.mErrorLayout = null;
    target.mListView = null;
  }
}
