/*
 * Looks up a checkable list row's box, container and text views once, and keeps them in public
 * fields for an adapter to fill and read.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbetro.R;

/**
 * Any field whose id is absent from the inflated layout stays null, because findViewById returns
 * null in that case.
 */
public class CheckableViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public LinearLayout container;
    public TextView title;
    public TextView subtitle;
    public CheckBox secondCheckBox;

    public CheckableViewHolder(View itemView) {
        super(itemView);

        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        container = (LinearLayout) itemView.findViewById(R.id.container);
        title = (TextView) itemView.findViewById(R.id.checkable_title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        secondCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
    }
}
