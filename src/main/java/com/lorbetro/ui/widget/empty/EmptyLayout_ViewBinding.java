/*
 * Assigns EmptyLayout's two ViewStub fields from the source on construction and sets them back to
 * null on unbind.
 */
package com.lorbetro.ui.widget.empty;

import android.view.ViewStub;

import com.lorbetro.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EmptyLayout_ViewBinding<T extends EmptyLayout> implements Unbinder {
    protected T target;

    public EmptyLayout_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup requires the view to exist with the ViewStub type; the quoted field name
        // names it in the error raised when it does not.
        target.viewStubNointernet = finder.findRequiredViewAsType(source, R.id.viewstub_nointernet, "field 'viewStubNointernet'", ViewStub.class);
        target.viewstubEmpty = finder.findRequiredViewAsType(source, R.id.viewstub_empty, "field 'viewstubEmpty'", ViewStub.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewStubNointernet = null;
        target.viewstubEmpty = null;

        this.target = null;
    }
}
