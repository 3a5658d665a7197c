/*
 * Connects a PublishDialogFragment to its layout. The constructor looks up the input field, submit
 * text, prompt text and container by id through the Finder and stores them on the target. It then
 * routes clicks on the submit view to the fragment's onPublishClick. unbind undoes this once: it
 * nulls the target's fields, detaches the submit listener and drops the target, so a second call
 * throws.
 */
package com.lorbetro.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class PublishDialogFragment_ViewBinding<T extends PublishDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View publishSubmitView;

  public PublishDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_input = finder.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    // A single lookup serves both the field and the click handler, so the view is found once and
    // then cast to TextView.
    view = finder.findRequiredView(source, R.id.tv_publish_submit, "field 'tv_publish_submit' and method 'onPublishClick'");
    target.tv_publish_submit = finder.castView(view, R.id.tv_publish_submit, "field 'tv_publish_submit'", TextView.class);
    publishSubmitView = view;
    view.setOnClickListener(new PublishSubmitClick(this, target));
    target.tvCommentPrompt = finder.findRequiredViewAsType(source, R.id.tvCommentPrompt, "field 'tvCommentPrompt'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.dialog_container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here rather than touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_input = null;
    target.tv_publish_submit = null;
    target.tvCommentPrompt = null;
    target.container = null;

    publishSubmitView.setOnClickListener(null);
    publishSubmitView = null;

    this.target = null;
  }

  /**
   * Forwards each click it accepts from the submit view to the fragment's onPublishClick.
   */
  static class PublishSubmitClick extends DebouncingOnClickListener {
    PublishSubmitClick(PublishDialogFragment_ViewBinding binding, PublishDialogFragment dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final PublishDialogFragment_ViewBinding binding;

    final PublishDialogFragment dialog;

    @Override
    public void doClick(View p0) {
      dialog.onPublishClick();
    }
  }
}
