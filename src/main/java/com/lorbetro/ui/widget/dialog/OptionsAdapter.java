/*
 * Supplies list rows for an array of option texts, drawing each row as a title, a divider and an
 * optional radio button. getView inflates a row only when no recycled view is passed in, and
 * caches its child views in a ViewHolder stored as the view's tag, so reused rows skip the
 * lookups. setShowRadio shows or hides the radio column for every row at once. A row's radio is
 * checked only when its position equals selectedIndex.
 */
package com.lorbetro.ui.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorbetro.R;

public class OptionsAdapter extends BaseAdapter {
    private CharSequence[] items;
    private boolean showRadio = true;
    private int selectedIndex;

    public OptionsAdapter(CharSequence[] items) {
        this.items = items;
    }

    /**
     * Converts the stored CharSequence to a String; position must lie in 0..items.length-1 or the
     * array access throws.
     */
    public String getItemText(int position) {
        return items[position].toString();
    }

    public void setShowRadio(boolean showRadio) {
        this.showRadio = showRadio;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dialog_item_layout, null, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.txv_item_option_title);
            viewHolder.divider = (View) convertView.findViewById(R.id.txv_item_option_divider);
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.rb_item_option_radio);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(getItemText(position));
        // The last row drops its divider so no line trails the list; with 3 items, only position 2
        // hides it and positions 0 and 1 show it.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        if (showRadio) {
            viewHolder.radioButton.setVisibility(View.VISIBLE);
            if (selectedIndex == position) {
                viewHolder.radioButton.setChecked(true);
            } else {
                viewHolder.radioButton.setChecked(false);
            }
        } else {
            viewHolder.radioButton.setVisibility(View.GONE);
        }
        return convertView;
    }
}
