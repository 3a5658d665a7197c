/*
 * Lists search history strings in a RecyclerView, each row showing the entry text and a delete
 * icon. Row taps and delete taps go to the HistoryItemListener with the row's current position and
 * the string found at that position. The adapter itself never changes items; it keeps the caller's
 * list and reads its size in getItemCount, so a caller that removes an entry must also notify the
 * adapter.
 */
package com.lorbetro.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.listener.HistoryItemListener;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    List<String> items;

    /**
     * May be null, in which case both kinds of click are ignored.
     */
    HistoryItemListener listener;
    private LayoutInflater inflater;

    public SearchHistoryAdapter(Context context, List<String> items, HistoryItemListener listener) {
        this.items = items;
        this.listener = listener;
        // The inflater is taken once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    public SearchHistoryAdapter$SearchHistoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached here; RecyclerView attaches it
        // later.
        View view = inflater.inflate(R.layout.item_list_search_history, null);
        return new SearchHistoryAdapter$SearchHistoryViewHolder(view);
    }

    /**
     * Runs again on each rebind and replaces both click listeners, so a recycled holder reports
     * its current entry, not an old one.
     */
    public void bindItem(final SearchHistoryAdapter$SearchHistoryViewHolder holder, int pos) {
        holder.tvSearchItem.setText(items.get(pos));
        holder.ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the pos captured at bind, so clicks
                // stay correct after items shift; NO_POSITION means the holder has no current
                // adapter position, such as while it is being removed, and the click is dropped.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onDeleteClick(position, items.get(position));
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same position check as the delete click, so the entry passed matches the row as
                // it is now.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SearchHistoryAdapter$SearchHistoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
