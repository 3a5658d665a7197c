/*
 * Wraps a RecyclerView in an inflated layout that adds a title and a show-all button in two
 * styles: a plain one and one over a shade. Callers choose the style with setShowAllBtnType before
 * calling updateLoadMoreVisibility, which then shows only the chosen button. A tap on either
 * button notifies the ExpandCallback and animates both buttons away. A second later the list's
 * height is fixed at its measured height less one dp.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.support.transition.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.DensityUtil;

public class ExpandableRecyclerView extends RelativeLayout {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_load_more_shade)
    LinearLayout llLoadMoreShade;
    @BindView(R.id.tv_text_shade)
    TextView tvTextShade;
    @BindView(R.id.ll_load_more_normal)
    LinearLayout llLoadMoreNormal;
    @BindView(R.id.tv_text_normal)
    TextView tvTextNormal;
    @BindView(R.id.tv_product_data)
    TextView titleTv;
    @BindView(R.id.shade_view)
    View shadeView;


    // 0: normal button, 1: shade button
    private int showAllBtnType = 0;
    /**
     * Optional; onClick skips the callback when none is set.
     */
    private ExpandCallback expandCallback;

    public ExpandableRecyclerView(Context context) {
        this(context, null);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_expandable_rec_layout, this);
        ButterKnife.bind(this);
        // Keeps the list out of nested scrolling, so an enclosing scroll container does the
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
    }


    public void setShowAllBtnType(int showAllBtnType) {
        this.showAllBtnType = showAllBtnType;
    }

    /**
     * The argument goes through DensityUtil.dp2px before it becomes the shade view's layout
     * height, which Android reads in pixels.
     */
    public void setShadeHeight(int height) {
        ViewGroup.LayoutParams layoutParams = shadeView.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(height);
        shadeView.setLayoutParams(layoutParams);
    }

    public void setShowAllBtnHeight(int height) {
        ViewGroup.LayoutParams layoutParams = tvTextShade.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(height);
        tvTextShade.setLayoutParams(layoutParams);
    }

    public void setOnExpandCallback(ExpandCallback expandCallback) {
        this.expandCallback = expandCallback;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @OnClick({R.id.ll_load_more_shade, R.id.ll_load_more_normal})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_load_more_shade:
            case R.id.ll_load_more_normal:
                if (null != expandCallback) {
                    expandCallback.onExpand();
                }
                // Starts a transition rooted at the list, so the visibility changes below are
                // animated instead of applied at once.
                TransitionManager.beginDelayedTransition(recyclerView);
                llLoadMoreShade.setVisibility(GONE);
                llLoadMoreNormal.setVisibility(GONE);
                // Runs on the view's handler 1000 ms later, after the transition has had time to
                // play.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adjustRecyclerHeight();
                    }
                }, 1000);
                break;
        }
    }

    public void updateLoadMoreVisibility(boolean show) {
        if (show) {
            // Any value other than 0 or 1 matches no case and leaves both buttons as they were.
            switch (showAllBtnType) {
                case 0:
                    llLoadMoreNormal.setVisibility(VISIBLE);
                    llLoadMoreShade.setVisibility(GONE);
                    break;
                case 1:
                    llLoadMoreNormal.setVisibility(GONE);
                    llLoadMoreShade.setVisibility(VISIBLE);
                    break;
            }
        } else {
            llLoadMoreShade.setVisibility(GONE);
            llLoadMoreNormal.setVisibility(GONE);
        }
    }

    final void adjustRecyclerHeight() {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Pins the height to the current measured height minus one dp; for example, 600 px on a
        // device where one dp is 3 px becomes 597 px.
        layoutParams.height = recyclerView.getHeight() - DensityUtil.dp2px(1.0F);
        recyclerView.setLayoutParams(layoutParams);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Both button styles get the same text, so switching showAllBtnType needs no new text.
     */
    public void setTvTextExpand(String text) {
        tvTextShade.setText(text);
        tvTextNormal.setText(text);
    }
}
