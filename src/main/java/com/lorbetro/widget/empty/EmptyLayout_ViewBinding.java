/*
 * Finds the no-network and empty ViewStubs in the source view and stores them in the EmptyLayout's
 * fields; unbind sets them back to null.
 */
package com.lorbetro.widget.empty;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class EmptyLayout_ViewBinding<T extends EmptyLayout> implements Unbinder {
  protected T target;

  public EmptyLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewStubNointernet = finder.findRequiredViewAsType(source, R.id.view_stub_nointernet, "field 'viewStubNointernet'", ViewStub.class);
    target.viewstubEmpty = finder.findRequiredViewAsType(source, R.id.viewstub_empty, "field 'viewstubEmpty'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStubNointernet = null;
    target.viewstubEmpty = null;

    this.target = null;
  }
}
