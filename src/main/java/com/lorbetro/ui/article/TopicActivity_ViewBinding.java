package com.lorbetro.ui.article;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.webview.MyWebview;

/**
 * Binds the title, WebView and empty-layout fields of a TopicActivity on top of the base activity
 * binding. It routes clicks on the share icon to the activity's no-argument onClick and undoes all
 * of this on unbind.
 */
public class TopicActivity_ViewBinding<T extends TopicActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the share icon's listener, which captures the activity.
   */
  private View view2131755699;

  public TopicActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebview.class);
    target.emptyLayoutWebview = finder.findRequiredViewAsType(source, R.id.emptyLayout_webview, "field 'emptyLayoutWebview'", EmptyLayout.class);
    view = finder.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    view2131755699 = view;
    // The debouncing listener drops clicks that follow too closely on a previous one, so a quick
    // double tap opens one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), so the fields can still be cleared if the superclass drops
    // its reference.
    T target = this.target;

    super.unbind();

    target.tvTitle = null;
    target.webView = null;
    target.emptyLayoutWebview = null;

    view2131755699.setOnClickListener(null);
    view2131755699 = null;
  }
}
