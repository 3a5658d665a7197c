// Stand-in for BRVAH's BaseViewHolder (not on Maven Central), under its shrunk-build names: finds
// a row's child views once and sets text, drawables and click listeners on them.
package com.chad.library.a.a;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class g extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public g(View view) {
        super(view);
    }

    /** getView */
    public View a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** setText */
    public g a(int viewId, CharSequence text) {
        ((TextView) a(viewId)).setText(text);
        return this;
    }

    /** setImageDrawable; a view that is not an ImageView takes it as its background. */
    public g a(int viewId, Drawable drawable) {
        View view = a(viewId);
        // The library's holder casts the view to ImageView, so a view of another type throws
        // ClassCastException there instead of taking a background.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
        return this;
    }

    /** setOnClickListener */
    public g a(int viewId, View.OnClickListener listener) {
        a(viewId).setOnClickListener(listener);
        return this;
    }

    /** getConvertView */
    public View a() {
        return itemView;
    }
}
