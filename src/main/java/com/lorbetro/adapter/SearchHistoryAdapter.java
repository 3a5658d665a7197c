/*
 * Shows search history strings and forwards taps to an OnHistoryChangeListener. A tap on the word
 * calls onHistoryClick and a tap on the delete icon calls onDelete, both with the row's position
 * and text. The adapter never notifies itself, so whoever changes the list must refresh it.
 */
package com.lorbetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.inter.OnHistoryChangeListener;

import java.util.List;

/** The older search screen's history: a tap on a word searches it, its delete button drops it. */
public class SearchHistoryAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The same list object the caller passed; it is not copied.
     */
    private final List<String> histories;
    private final OnHistoryChangeListener listener;

    public SearchHistoryAdapter(Context context, List<String> histories, OnHistoryChangeListener listener) {
        this.context = context;
        this.histories = histories;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public String getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_history_item_portrait, parent, false);
        }
        // position and text are captured anew on every bind, so a recycled row's listeners are
        // replaced and point at the current item.
        final String text = histories.get(position);
        TextView word = (TextView) convertView.findViewById(R.id.tv_search_item);
        word.setText(text);
        // The listener is used only inside the click handlers, so a null listener would throw only
        // when a row is tapped.
        word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryClick(position, text);
            }
        });
        convertView.findViewById(R.id.iv_search_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position, text);
            }
        });
        return convertView;
    }
}
