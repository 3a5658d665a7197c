/*
 * Moves the whole layout up by the child's pending scroll to hide the banner before the list
 * scrolls, and moves it back down once the list is at its top. As a nested scrolling parent,
 * onNestedPreScroll shifts the layout with layout() and adds the shift to consumed, so the child
 * scrolls only the rest. bannerHeight from onSizeChanged bounds the upward shift, and offsetLimit
 * bounds the return. The helper is created only in the attribute constructor, the one used when
 * inflating from XML.
 */
package com.lorbetro.widget;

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
import com.lorbetro.androidlib.util.Logger2;

/**
 * 嵌套滑动父布局：上滑时先移动自身收起 banner，下滑到列表顶部时再移回
 */

public class NestedScrollLayout extends LinearLayout implements NestedScrollingParent {

    /**
     * Set on the first upward move, so the taller layout params are applied only once.
     */
    private boolean expanded;

    @Nullable
    @BindView(R.id.nested_scroll_layout_banner)
    ConvenientBanner banner;
    @BindView(R.id.nested_scroll_layout_recyclerview)
    RecyclerView recyclerView;

    private int bannerHeight;

    /**
     * A field initializer runs after the View constructor, so getContext is set here; this gives
     * the dimension in pixels, the highest top the layout moves back to.
     */
    private final int offsetLimit = (int) getContext().getResources()
            .getDimension(R.dimen.nestedscroll_banner_height);

    private NestedScrollingParentHelper parentHelper;

    public NestedScrollLayout(Context context) {
        super(context);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parentHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds after inflation finishes, since the banner and the list are children from the
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        //官方的方法将当前的滚动都交给了它的helper进行处理
        parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Taken from the banner's measured height; top may move up to -bannerHeight.
        bannerHeight = banner.getMeasuredHeight();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts every nested scroll from any child on any axis.
        return true;
    }

    @Override
    public void onStopNestedScroll(View target) {
        //官方的方法将当前的滚动都交给了它的helper进行处理
        parentHelper.onStopNestedScroll(target);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        Logger2.log("dy = " + dy + ",getTop = " + getTop());

        //往上滑一段距离之后
        if (dy > 0) { //如果是向上滑动
            //通知父控件调整位置//当前布局将滑动距离消耗掉
            if (Math.abs(getTop() - dy) <= bannerHeight) {
                layout(getLeft(), getTop() - dy, getRight(), getBottom() - dy);
                if (!expanded) {
                    expanded = true;
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // Height grows by bannerHeight plus offsetLimit; expanded keeps this from
                    // adding up again on later moves.
                    params.height = bannerHeight + offsetLimit + getHeight();
                    setLayoutParams(params);
                    requestLayout();
                }
                consumed[1] += dy;
            } else {
                // Shifts only as far as top = -bannerHeight. For example, top -280 and dy 40 give
                // offsetY 20, so top becomes -300 and 20 is consumed.
                if (getTop() + bannerHeight > 0) {
                    int offsetY = getTop() + bannerHeight;
                    layout(getLeft(), getTop() - offsetY, getRight(), getBottom() - offsetY);
                    consumed[1] += offsetY;
                }
            }
        }
        //子控件还可以向上滚动时不对滚动进行处理
        if (dy < 0){
            //向下滑必须保证RecyclerView滚动到顶部，并且此布局不在初始位置，才响应下移
            if (!ViewCompat.canScrollVertically(target, -1) && getTop() < offsetLimit) {
                layout(getLeft(), getTop() + Math.abs(dy), getRight(), getBottom() + Math.abs(dy));
                consumed[1] += dy;
            }
            // Pulls back any overshoot past offsetLimit. For example, offsetLimit 300, top 280 and
            // dy -40 move top to 320, then back by 20 to 300, leaving a consumed total of -20.
            if (getTop() >= offsetLimit){
                int offsetY = Math.abs(getTop() - offsetLimit);
                Logger2.log("offsetY = " + offsetY);
                layout(getLeft(), getTop() - offsetY, getRight(), getBottom() - offsetY);
                consumed[1] += offsetY;
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Logger2.log("onNestedScroll");
        // 上述过程完成后还有未消耗的滚动则会被传递进这里
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }
}
