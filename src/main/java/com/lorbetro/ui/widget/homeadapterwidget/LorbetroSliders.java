/*
 * Shows Banner items in a ConvenientBanner and, for a given position, opens the article, product
 * or report screen that banner names. The constructor seeds sliders with one null entry and
 * configures the banner once. setSliders then replaces the list's contents in place and calls
 * refreshBannerLoop, which turns looping on for two or more items and off for exactly one. The
 * position callback reads the sliders field at call time, so it sees the latest contents.
 */
package com.lorbetro.ui.widget.homeadapterwidget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.b.a_2;
import com.bigkoo.convenientbanner.c.b_2;
import com.lorbetro.R;
import com.lorbetro.model.beans.article.Banner;
import com.lorbetro.ui.activity.impl.NewsDetailActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;
import com.lorbetro.ui.adapter.viewholder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个控件是滑动图片的控件。
 */
public class LorbetroSliders extends FrameLayout {

    @BindView(R.id.widget_lorbetro_slider_convenient_banner)
    ConvenientBanner convenientBanner;

    List<Banner> sliders;

    public LorbetroSliders(Context context) {
        this(context, null);
    }

    public LorbetroSliders(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_lorbetro_sliders, this);
        ButterKnife.bind(this);
        sliders = new ArrayList<>();
        // 初始放入一个空的占位项
        sliders.add(null);
        // Runs after bind and after the placeholder is added, since it hands this list to the
        // banner and ends in refreshBannerLoop, which here sees size 1 and takes the single-item
        // branch.
        setupBanner();
    }

    /**
     * 设置banner,自定的简单工厂模式，这里需要配置一个holderCreator，还要设置数据
     */
    private void setupBanner() {
        convenientBanner.a(new a_2() {
                    @Override
                    public Object a() {
                        // Returns a new BannerViewHolder on every call instead of reusing one.
                        return createHolder();
                    }

                    public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, sliders)
                .a(new int[]{R.drawable.indicator_sliders_page_point_normal, R.drawable.indicator_sliders_page_point_selected})
                .a(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//指示器居中
                .a(new b_2() {
                    @Override
                    public void a(int position) {
                        Banner b = sliders.get(position);
                        // This null check is what makes the placeholder entry, or any null in the
                        // list, start nothing.
                        if (b != null) {
                            Intent intent = new Intent();
                            // "an" and "nr" both send article_id, to NewsDetailActivity and
                            // ReportDetailActivity, while "pro" sends product_id to
                            // ProductDetailsActivity; any other type, or a null target id, starts
                            // nothing.
                            switch (b.getTarget_type()) {
                                case "an":
                                    if (b == null || b.getTarget_id() == null) {
                                        return;
                                    }
                                    intent.setClass(getContext(), NewsDetailActivity.class);
                                    intent.putExtra("article_id", b.getTarget_id());
                                    getContext().startActivity(intent);
                                    break;
                                case "pro":
                                    if (b == null || b.getTarget_id() == null) {
                                        return;
                                    }
                                    intent.setClass(getContext(), ProductDetailsActivity.class);
                                    intent.putExtra("product_id", b.getTarget_id());
                                    getContext().startActivity(intent);
                                    break;
                                case "nr":
                                    if (b == null || b.getTarget_id() == null) {
                                        return;
                                    }
                                    intent.setClass(getContext(), ReportDetailActivity.class);
                                    intent.putExtra("article_id", b.getTarget_id());
                                    getContext().startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                })
                .a(true);
        refreshBannerLoop();
    }

    // 根据滑动栏内容判断图片内容是否要滑动
    private void refreshBannerLoop() {
        // An empty list matches neither branch, so the loop state set earlier stays. With three
        // items, looping is enabled and a(5000L) is called only when b() returns false.
        if (sliders != null) {
            if (sliders.size() > 1) {
                convenientBanner.setCanLoop(true);
                if (!convenientBanner.b()) {
                    convenientBanner.a(5000L);
                }
            } else if (sliders.size() == 1) {
                convenientBanner.setCanLoop(false);
                convenientBanner.c();
            }
        }
    }

    /**
     * 设置数据源
     */
    public void setSliders(List<Banner> sliders) {
        // A null argument is ignored and the old contents stay; an empty list removes everything,
        // placeholder included. clear and addAll keep the same ArrayList the banner was given in
        // setupBanner, and the caller's later changes to its own list are not seen.
        if (sliders != null) {
            this.sliders.clear();
            this.sliders.addAll(sliders);
            convenientBanner.a();
            refreshBannerLoop();
        }
    }
}
