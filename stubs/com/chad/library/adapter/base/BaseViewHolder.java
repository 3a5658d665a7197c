// Stand-in for BRVAH's BaseViewHolder (not on Maven Central) under its own name, for the older
// code: the shrunk-build holder (com.chad.library.a.a.g) with its members' plain names.
package com.chad.library.adapter.base;

import android.view.View;

import com.chad.library.a.a.g;

public class BaseViewHolder extends g {

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) a(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        a(viewId, text);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        a(viewId, listener);
        return this;
    }
}
