/*
 * Acts as a nested-scrolling parent that slides this whole LinearLayout up and down over a
 * scrolling child, so a top banner can be pushed off screen before the child scrolls. ButterKnife
 * binds the views in onFinishInflate, and onSizeChanged reads the banner height. onNestedPreScroll
 * then moves the layout with layout() using shifted top and bottom, and adds the distance moved to
 * consumed[1]. onStartNestedScroll accepts every scroll and both fling callbacks return false, so
 * flings stay with the child.
 */
package com.lorbetro.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;

public class NestedScrollLayout extends LinearLayout implements NestedScrollingParent {

    /**
     * 嵌套滑动助手
     */
    private NestedScrollingParentHelper scrollHelper;
    /**
     * 已经调过尺寸了吗?
     */
    private boolean adjusted;
    /**
     * 广告
     */
    @Nullable
    @BindView(R.id.banner)
    ConvenientBanner banner;
    /**
     * 最小偏移量
     */
    private final int minOffset = (int) getContext().getResources().getDimension(R.dimen.height_bar);
    /**
     * 初始banner高度
     */
    private int bannerHeight;
    /**
     * 容器
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    public NestedScrollLayout(Context context) {
        super(context);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        LogUtil.debug("dy = " + dy + ",getTop = " + getTop());

        // Upward drag: while the new top stays within bannerHeight of zero, the layout follows the
        // finger. For example, top 0, dy 30 and bannerHeight 200 give |0-30| = 30 ≤ 200, so the
        // view moves up 30 and reports 30 consumed.
        if (dy > 0) {
            //向上滚动
            if (Math.abs(getTop() - dy) <= bannerHeight) {
                //移出屏幕view dy 的距离
                layout(getLeft(), getTop() - dy, getRight(), getBottom() - dy);
                // On the first upward move the height is set once to the current height plus
                // bannerHeight plus minOffset. The adjusted flag keeps later moves from growing it
                // again.
                if (!adjusted) {
                    adjusted = true;
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = bannerHeight + minOffset + getHeight();
                    setLayoutParams(layoutParams);
                    requestLayout();
                }
                consumed[1] += dy;
            } else if (getTop() + bannerHeight > 0) {
                int offset = bannerHeight + getTop();
                layout(getLeft(), getTop() - offset, getRight(), getBottom() - offset);
                consumed[1] = consumed[1] + offset;
            }
        }
        // Downward drag: the layout slides down only while the child cannot scroll further up and
        // the top is still below minOffset. Because dy is negative here, consumed[1] receives a
        // negative value.
        if (dy < 0) {
            boolean hasHeader = ViewCompat.canScrollVertically(target, -1);
            if (!hasHeader && getTop() < minOffset) {
                //向下拖动当布局不在滑动的时候
                layout(getLeft(), getTop() + Math.abs(dy), getRight(), getBottom() + Math.abs(dy));
                consumed[1] += dy;
            }

            // Once the top reaches or passes minOffset it is pulled back to exactly minOffset; for
            // example, top 60 with minOffset 48 moves up 12.
            if (getTop() >= minOffset) {
                int offsetY = Math.abs(getTop() - minOffset);
                LogUtil.debug("offsetY = " + offsetY);
                //向上拿回banner;
                layout(getLeft(), getTop() - offsetY, getRight(), getBottom() - offsetY);
                consumed[1] = consumed[1] +  offsetY;
            }
        }

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        LogUtil.debug("onNestedScroll");
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        scrollHelper.onNestedScrollAccepted(child, target, axes);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // bannerHeight follows the banner's measured height on every size change, and
        // onNestedPreScroll uses it as the upward travel limit.
        bannerHeight = banner.getMeasuredHeight();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return true;
    }

    @Override
    public void onStopNestedScroll(View target) {
        scrollHelper.onStopNestedScroll(target);
    }


}
