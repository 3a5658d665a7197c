// Stand-in for ConvenientBanner (not on Maven Central), with the shrunk-build method names the app
// calls: a ViewPager of pages made by holders, a row of page dots, and timed turning that wraps
// round to the first page when looping is on.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.b.a_2;
import com.bigkoo.convenientbanner.c.b_2;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub no touch handling stops the timer: a finger on the pages leaves turning running,
 * while the library's banner stops turning on touch down and starts it again on release.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * Only CENTER_HORIZONTAL exists in this stub, while the library's enum also has
     * ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final PagerAdapter adapter;
    private a_2 holderCreator;
    private List<T> data = new ArrayList<>();
    private int[] indicatorIds;
    private b_2 onItemClickListener;
    private boolean canLoop = true;
    private boolean turning;
    private long turningDelay;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (!turning || count < 2) {
                return;
            }
            int next = pager.getCurrentItem() + 1;
            if (next >= count) {
                if (!canLoop) {
                    turning = false;
                    return;
                }
                next = 0;
            }
            pager.setCurrentItem(next);
            postDelayed(this, turningDelay);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // In this stub the count always equals the items, so swiping stops at either end
                // and only the timer wraps from last to first, while the library's adapter, with
                // looping on, reports a count many times the item count so that swiping goes on
                // endlessly.
                return holderCreator == null ? 0 : data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder<T> holder = (Holder<T>) holderCreator.a();
                View page = holder.createView(container.getContext());
                holder.UpdateUI(container.getContext(), position, data.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.a(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelectedDot(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, indicatorParams);
    }

    /** setPages: the holder creator and the items, one page each. */
    public ConvenientBanner<T> a(a_2 holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data = data;
        a();
        return this;
    }

    /** setPageIndicator: the dot drawables, unselected then selected. */
    public ConvenientBanner<T> a(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        buildDots();
        return this;
    }

    /** setPageIndicatorAlign: the dots sit at the bottom, by default on the left. */
    public ConvenientBanner<T> a(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        if (align == PageIndicatorAlign.CENTER_HORIZONTAL) {
            params.addRule(CENTER_HORIZONTAL);
        }
        indicator.setLayoutParams(params);
        return this;
    }

    /** setOnItemClickListener */
    public ConvenientBanner<T> a(b_2 listener) {
        onItemClickListener = listener;
        return this;
    }

    /** setPointViewVisible */
    public ConvenientBanner<T> a(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** isTurning */
    public boolean b() {
        return turning;
    }

    /** startTurning: moves on one page every delay milliseconds. */
    public ConvenientBanner<T> a(long delay) {
        removeCallbacks(turn);
        turning = true;
        turningDelay = delay;
        postDelayed(turn, delay);
        return this;
    }

    /** stopTurning */
    public void c() {
        turning = false;
        removeCallbacks(turn);
    }

    /** notifyDataSetChanged: the items list was changed in place. */
    public void a() {
        adapter.notifyDataSetChanged();
        buildDots();
    }

    private void buildDots() {
        indicator.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            indicator.addView(dot);
        }
        showSelectedDot(pager.getCurrentItem());
    }

    private void showSelectedDot(int position) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(
                    i == position ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turn);
            postDelayed(turn, turningDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
