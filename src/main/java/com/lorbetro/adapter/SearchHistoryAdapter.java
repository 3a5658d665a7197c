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

/** The search screen's history rows: the word, and a delete icon that tells the listener. */
public class SearchHistoryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<String> items;
    private final OnHistoryChangeListener listener;

    public SearchHistoryAdapter(Context context, List<String> items, OnHistoryChangeListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_search_history, parent, false);
        }
        final String text = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_search_item)).setText(text);
        convertView.findViewById(R.id.iv_search_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position, text);
            }
        });
        return convertView;
    }
}
