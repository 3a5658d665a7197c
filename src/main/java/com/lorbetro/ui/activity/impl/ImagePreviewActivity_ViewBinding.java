/*
 * Binds ImagePreviewActivity's pager and index label from the source. It also routes debounced
 * clicks on the more-image button to the activity's no-argument onClick, which opens the image
 * menu dialog. The button has no field on the activity, so it is kept here for unbind. unbind
 * calls the base unbind, nulls the two activity fields, and then detaches and drops the button's
 * listener.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.HackyViewPager;

public class ImagePreviewActivity_ViewBinding<T extends ImagePreviewActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  private View moreImgView;

  public ImagePreviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.imageShowPager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvImgIndex = finder.findRequiredViewAsType(source, R.id.tvImgIndex, "field 'mTvImgIndex'", TextView.class);
    view = finder.findRequiredView(source, R.id.ivMoreImg, "method 'onClick'");
    // Keeping the button's view is the only way unbind can reach it, because the activity stores
    // no reference to it.
    moreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = (ImagePreviewActivity) this.target;

    super.unbind();

    target.mViewPager = null;
    target.mTvImgIndex = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    moreImgView.setOnClickListener(null);
    moreImgView = null;
  }
}
