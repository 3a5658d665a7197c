// Stand-in for BRVAH's BaseQuickAdapter (not on Maven Central) under its own name, for the older
// code: the shrunk-build adapter (com.chad.library.a.a.a_2) with its members' plain names; rows
// bind through convert(holder, item).
package com.chad.library.adapter.base;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c;
import com.chad.library.a.a.d;
import com.chad.library.a.a.f;
import com.chad.library.a.a.g;

import java.util.List;

public abstract class BaseQuickAdapter<T> extends a_2<T> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    /** The items: the same list the adapter shows. */
    protected List<T> mData;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        mData = a();
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    @Override
    protected void b(g helper, T item) {
        convert((BaseViewHolder) helper, item);
    }

    @Override
    protected g createHolder(View view) {
        return new BaseViewHolder(view);
    }

    public List<T> getData() {
        return mData;
    }

    public int getHeaderViewsCount() {
        return b();
    }

    public int getFooterViewsCount() {
        return c();
    }

    /** null removes the footer. */
    public void addFooterView(View footer) {
        b(footer);
    }

    public void setEmptyView(boolean isHeadAndEmpty, boolean isFootAndEmpty, View emptyView) {
        a(isHeadAndEmpty, isFootAndEmpty, emptyView);
    }

    public void openLoadAnimation() {
        e();
    }

    public void openLoadMore(int pageSize, boolean enable) {
        a(pageSize, enable);
    }

    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        a(data, isNextLoad);
    }

    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        a(isNextLoad);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderViewsCount());
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        a((d) listener);
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        a((c) listener);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        a((f) listener);
    }

    public interface OnRecyclerViewItemClickListener extends d {
        void onItemClick(View view, int position);

        @Override
        default void a(View view, int position) {
            onItemClick(view, position);
        }
    }

    public interface OnRecyclerViewItemChildClickListener extends c {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

        @Override
        default void a(a_2 adapter, View view, int position) {
            onItemChildClick((BaseQuickAdapter) adapter, view, position);
        }
    }

    public interface RequestLoadMoreListener extends f {
        void onLoadMoreRequested();

        @Override
        default void a() {
            onLoadMoreRequested();
        }
    }

    /** Set on a row's child view: passes its click to the item child click listener. */
    public class OnItemChildClickListener extends b_2 {
        public OnItemChildClickListener() {
            super(BaseQuickAdapter.this);
        }
    }
}
