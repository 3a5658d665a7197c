/*
 * Binds the pager and the index label and routes taps on the menu view to the activity's onClick,
 * undoing all three on unbind.
 */
package com.lorbetro.ui.article;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.HackyViewPager;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class ImagePreviewActivity_ViewBinding<T extends ImagePreviewActivity> extends
    LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View imageMenuView;

  public ImagePreviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvImgIndex = finder.findRequiredViewAsType(source, R.id.tv_img_index, "field 'mTvImgIndex'", TextView.class);
    imageMenuView = finder.findRequiredView(source, R.id.tv_image_menu, "method 'onClick'");
    // DebouncingOnClickListener drops a further tap that arrives before its re-enable post has
    // run, so a quick double tap opens one menu dialog.
    imageMenuView.setOnClickListener(new DebouncingOnClickListener() {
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

    imageMenuView.setOnClickListener(null);
    imageMenuView = null;

  }
}
