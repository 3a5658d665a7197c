// Stand-in for BRVAH's BaseQuickAdapter (not on Maven Central), under its shrunk-build names: a
// RecyclerView adapter that inflates one layout per item and binds it through b(holder, item),
// with an optional header and footer view, an empty view, item and child clicks, and a load-more
// callback when the last item of a full page is shown.
package com.chad.library.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2<T> extends RecyclerView.Adapter<g> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_FOOTER = 0x222;
    private static final int TYPE_EMPTY = 0x333;
    private static final int TYPE_BLANK = 0x444;

    /** The context of the RecyclerView, set when the first row is made. */
    protected Context b;
    /** The items; the list given to the constructor is used, not copied. */
    protected List<T> e_3;

    private final int layoutResId;
    private View header;
    private View footer;
    private View emptyView;
    private boolean headerWithEmpty;
    private boolean footerWithEmpty;
    private boolean animateRows;
    private int lastAnimatedPosition = -1;
    private int pageSize;
    private boolean loadMoreEnabled;
    private boolean nextPage = true;
    private boolean loadingMore;
    private d itemClickListener;
    private e itemLongClickListener;
    c childClickListener;
    private f loadMoreListener;
    RecyclerView recyclerView;

    public a_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.e_3 = data == null ? new ArrayList<T>() : data;
    }

    /** convert: binds one item into its row. */
    protected abstract void b(g helper, T item);

    /** getData */
    public List<T> a() {
        return e_3;
    }

    /** getItem */
    public T a(int position) {
        return e_3.get(position);
    }

    /** setNewData: shows this list from now on. */
    public void a(List<T> data) {
        e_3 = data == null ? new ArrayList<T>() : data;
        loadingMore = false;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** notifyDataChangedAfterLoadMore(data, nextPage): appends a page and says whether more follow. */
    public void a(List<T> data, boolean nextPage) {
        if (data != null) {
            e_3.addAll(data);
        }
        a(nextPage);
    }

    /** notifyDataChangedAfterLoadMore(nextPage): redraws and says whether more pages follow. */
    public void a(boolean nextPage) {
        this.nextPage = nextPage;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Turns asking for further pages on or off. */
    public void b(boolean enabled) {
        loadMoreEnabled = enabled;
        loadingMore = false;
    }

    /** openLoadMore(pageSize, enabled): a page is full at pageSize items. */
    public void a(int pageSize, boolean enabled) {
        this.pageSize = pageSize;
        loadMoreEnabled = enabled;
    }

    /** addHeaderView */
    public void a(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    /** Sets the footer view; null removes it. */
    public void b(View footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    /** setEmptyView: shown in place of the items while there are none. */
    public void a(boolean headerWithEmpty, boolean footerWithEmpty, View emptyView) {
        this.headerWithEmpty = headerWithEmpty;
        this.footerWithEmpty = footerWithEmpty;
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** openLoadAnimation: rows fade in the first time they appear. */
    public void e() {
        animateRows = true;
    }

    /** Header rows: 0 or 1. */
    public int b() {
        return header == null ? 0 : 1;
    }

    /** Footer rows: 0 or 1. */
    public int c() {
        return footer == null ? 0 : 1;
    }

    /** setOnRecyclerViewItemClickListener */
    public void a(d listener) {
        itemClickListener = listener;
    }

    /** setOnRecyclerViewItemLongClickListener */
    public void a(e listener) {
        itemLongClickListener = listener;
    }

    /** setOnRecyclerViewItemChildClickListener */
    public void a(c listener) {
        childClickListener = listener;
    }

    /** setOnLoadMoreListener */
    public void a(f listener) {
        loadMoreListener = listener;
    }

    private boolean showsEmpty() {
        return emptyView != null && e_3.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return (headerWithEmpty ? b() : 0) + 1 + (footerWithEmpty ? c() : 0);
        }
        return b() + e_3.size() + c();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            int headers = headerWithEmpty ? b() : 0;
            if (position < headers) {
                return TYPE_HEADER;
            }
            if (position == headers) {
                return TYPE_EMPTY;
            }
            return footerWithEmpty && position - headers - 1 < c() ? TYPE_FOOTER : TYPE_BLANK;
        }
        if (position < b()) {
            return TYPE_HEADER;
        }
        int index = position - b();
        if (index < e_3.size()) {
            return TYPE_ITEM;
        }
        return index - e_3.size() < c() ? TYPE_FOOTER : TYPE_BLANK;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public g onCreateViewHolder(ViewGroup parent, int viewType) {
        b = parent.getContext();
        switch (viewType) {
            case TYPE_HEADER:
                return createHolder(detached(header));
            case TYPE_FOOTER:
                return createHolder(detached(footer));
            case TYPE_EMPTY:
                return createHolder(detached(emptyView));
            case TYPE_BLANK:
                return createHolder(new View(b));
            default:
                final g holder = createHolder(LayoutInflater.from(b).inflate(layoutResId, parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = holder.getLayoutPosition() - b();
                        if (itemClickListener != null && index >= 0) {
                            itemClickListener.a(v, index);
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int index = holder.getLayoutPosition() - b();
                        return itemLongClickListener != null && index >= 0 && itemLongClickListener.a(v, index);
                    }
                });
                return holder;
        }
    }

    /** Makes the holder of a row; a subclass may give a holder of its own type. */
    protected g createHolder(View view) {
        return new g(view);
    }

    /** A header, footer or empty view with no layout params of its own spans the list, as in the library. */
    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public void onBindViewHolder(g holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        int index = position - b();
        b(holder, e_3.get(index));
        if (animateRows && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
        // In this stub no loading row is ever added, and the request goes out when the last item
        // is bound; the library adds a loading row after the items while another page may follow,
        // and asks for the page when that row is bound.
        if (index == e_3.size() - 1 && e_3.size() >= pageSize && loadMoreEnabled && nextPage
                && !loadingMore && loadMoreListener != null) {
            loadingMore = true;
            // Asked after this layout pass, so the listener may change the data at once.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) {
                        loadMoreListener.a();
                    }
                }
            });
        }
    }
}
