/*
 * Fills a PublishDialogFragment's et_input field and makes a debounced tap on tv_publish call
 * onPublishClick, which takes no view. unbind reverses both steps: it nulls et_input, detaches the
 * listener and clears the target. After that, a second call throws.
 */
package com.lorbetro.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class PublishDialogFragment_ViewBinding<T extends PublishDialogFragment> implements Unbinder {
  protected T target;

  private View viewPublish;

  public PublishDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field is written directly, so et_input can't be private. The lookup fails unless the
    // view exists and is an EditText.
    target.et_input = finder.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'onPublishClick'");
    viewPublish = view;
    view.setOnClickListener(new PublishClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the field stops the fragment from holding the input view after unbind.
    target.et_input = null;

    viewPublish.setOnClickListener(null);
    viewPublish = null;

    this.target = null;
  }

  static class PublishClick extends DebouncingOnClickListener {
    final PublishDialogFragment_ViewBinding binding;

    final PublishDialogFragment dialog;

    PublishClick(PublishDialogFragment_ViewBinding binding,
        PublishDialogFragment dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onPublishClick();
    }
  }
}
