/*
 * Fills an UpdateDialog's size, content and title fields from its layout and sends clicks on its
 * cancel and sure views to the dialog's onClick(view). The dialog tells the two buttons apart by
 * id. It runs when the dialog calls ButterKnife.bind in onCreate, after the layout is set, so all
 * five ids must exist in dialog_update. unbind clears the three fields, detaches both listeners
 * and drops the target, and it works only once.
 */
package com.lorbetro.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  protected T target;

  /**
   * The button views have no fields on the dialog, so they are kept here for unbind to detach.
   */
  private View cancelView;

  private View sureView;

  public UpdateDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.size = finder.findRequiredViewAsType(source, R.id.tv_app_update_size, "field 'size'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.tv_app_update_content, "field 'content'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_app_update_title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_app_update_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new UpdateCancelClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_app_update_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new UpdateSureClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.size = null;
    target.content = null;
    target.title = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }

  /**
   * Debounced listener on the cancel view. The dialog's switch has no case for it, so the dialog
   * simply dismisses.
   */
  static class UpdateCancelClick extends DebouncingOnClickListener {
    UpdateCancelClick(UpdateDialog_ViewBinding binding, UpdateDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final UpdateDialog_ViewBinding binding;

    final UpdateDialog dialog;

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  /**
   * Debounced listener on the sure view. It hands the view to onClick, which starts the download
   * or shows the Wi-Fi prompt.
   */
  static class UpdateSureClick extends DebouncingOnClickListener {
    UpdateSureClick(UpdateDialog_ViewBinding binding, UpdateDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final UpdateDialog_ViewBinding binding;

    final UpdateDialog dialog;

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }
}
