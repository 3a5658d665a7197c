// Stand-in for BRVAH's child click relay (not on Maven Central), under its shrunk-build name: set
// on a row's child view, it passes the click to the adapter's item child click listener (c).
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class b_2 implements View.OnClickListener {

    private final a_2 adapter;

    public b_2(a_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.childClickListener == null || adapter.recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = adapter.recyclerView.findContainingViewHolder(v);
        if (holder != null) {
            adapter.childClickListener.a(adapter, v, holder.getLayoutPosition() - adapter.b());
        }
    }
}
