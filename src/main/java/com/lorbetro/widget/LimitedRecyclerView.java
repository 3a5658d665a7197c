/*
 * A titled list block that inflates its layout, binds its views with ButterKnife and forwards taps
 * to an optional CommentListListener. The "show all" row and a lazily inflated empty view report
 * clicks through that listener. Callers set the adapter through getRecyclerView and switch between
 * list and empty state with showEmptyView.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;

public class LimitedRecyclerView extends LinearLayout {


    @BindView(R.id.tvTitle_limitedRcv)
    TextView tvTitleLimitedRcv;
    @BindView(R.id.recyclerView_limitedRcv)
    RecyclerView recyclerView;
    @BindView(R.id.tvShowAll_limitedRcv)
    TextView tvShowAllLimitedRcv;
    @BindView(R.id.llShowAllContainer_limitedRcv)
    LinearLayout llShowAllContainer;
    @BindView(R.id.vsEmpty_limitedRcv)
    ViewStub vsEmptyLimitedRcv;

    private View emptyView;

    /**
     * May stay null; click handlers then do nothing.
     */
    CommentListListener listener;

    public LimitedRecyclerView(Context context) {
        this(context, null);
    }

    public LimitedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before bind, because bind looks up the annotated fields by
        // id in the views now attached.
        LayoutInflater.from(context).inflate(R.layout.layout_limited_recyclerview, this);
        ButterKnife.bind(this);
        // Nested scrolling is off, so the list's scrolling does not drive an enclosing nested
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.llShowAllContainer_limitedRcv)
    public void onClick() {
        if (listener != null) {
            listener.onShowAllClicked();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setTitleText(String text) {
        tvTitleLimitedRcv.setText(text);
    }

    public void setShowAllBtnText(String text) {
        tvShowAllLimitedRcv.setText(text);
    }

    public void setShowAllBtnVisible(boolean visible) {
        if (visible) {
            llShowAllContainer.setVisibility(VISIBLE);
        } else {
            llShowAllContainer.setVisibility(GONE);
        }
    }

    public void showEmptyView(boolean show) {
        if (show ) {
            // A ViewStub can be inflated only once, so the inflated view is cached and later shows
            // just toggle its visibility. The first inflate is visible without a call and wires
            // the empty-view click.
            if (emptyView == null) {
                emptyView = vsEmptyLimitedRcv.inflate();
                emptyView.findViewById(R.id.llEmptyRoot_emptyComment).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onEmptyViewClicked();
                        }
                    }
                });
            }else {
                emptyView.setVisibility(VISIBLE);
            }
        }else {
            // Hiding before the first show does nothing, since nothing is inflated yet.
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
        }
    }

    public void setLimitedRecyclerViewListener(CommentListListener limitedRecyclerViewListener){
        this.listener = limitedRecyclerViewListener;
    }
}
