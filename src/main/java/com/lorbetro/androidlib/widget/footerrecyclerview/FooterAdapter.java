/*
 * Places a wrapped adapter's rows first and one footer row last, and delegates every row except
 * the footer to it. An observer on the wrapped adapter forwards its change notices unchanged,
 * which works because the footer comes after all wrapped positions. The footer's state is held
 * here and drawn by FooterHelper.showState, both when the row is bound and when
 * FooterHelper.setFooterState is called.
 */
package com.lorbetro.androidlib.widget.footerrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.androidlib.R;

/**
 * Wraps a list adapter and adds one load-more footer row after its items. The footer shows the
 * state set through FooterHelper. Changes reported by the wrapped adapter are passed on, so the
 * list may be notified through either adapter.
 */
public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The wrapped adapter must not use this value as a view type, or its rows would be given the
     * footer layout.
     */
    static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * Raw type, so any adapter can be wrapped; its binds are called unchecked.
     */
    private final RecyclerView.Adapter adapter;
    /**
     * The last footer view inflated, or null until the footer row is first created.
     */
    private View footerView;
    /**
     * Starts at STATE_GONE, so the footer is hidden until a state is set.
     */
    private int state = FooterHelper.STATE_GONE;

    public FooterAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Registered in the constructor, so notices on the wrapped adapter also reach this one.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A range move is forwarded as single moves, one for each item.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    public boolean isFooter(int position) {
        // The footer is always the position just after the wrapped items; with no items it is
        // position 0.
        return position == adapter.getItemCount();
    }

    public View getFooterView() {
        return footerView;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // Only stores the state; FooterHelper.setFooterState also updates the view.
        this.state = state;
    }

    @Override
    public int getItemCount() {
        // The footer row always exists, even in STATE_GONE, where its view is only hidden.
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Inflated with the parent but not attached, as RecyclerView requires; the view is
            // kept so states set later can be shown on it directly.
            footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_loading_footer, parent, false);
            // An empty anonymous subclass, because ViewHolder is abstract.
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            // The state may have been set before the footer row existed.
            FooterHelper.showState(state, footerView);
        } else {
            // Positions pass through unchanged, since every wrapped row comes before the footer.
            adapter.onBindViewHolder(holder, position);
        }
    }
}
