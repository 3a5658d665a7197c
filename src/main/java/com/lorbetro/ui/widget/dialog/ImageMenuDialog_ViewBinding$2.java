package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as $1 but for save_to_local. Both buttons reach one onClick, so only the view id tells them
 * apart.
 */
class ImageMenuDialog_ViewBinding$2 extends DebouncingOnClickListener {
  final ImageMenuDialog_ViewBinding eta;

  final ImageMenuDialog allExternalUrl;

  ImageMenuDialog_ViewBinding$2(ImageMenuDialog_ViewBinding eta, ImageMenuDialog allExternalUrl) {
    this.eta = eta;
    this.allExternalUrl = allExternalUrl;
  }

  @Override
  public void doClick(View context) {
    allExternalUrl.onClick(context);
  }
}
