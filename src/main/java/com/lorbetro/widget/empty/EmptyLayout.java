/*
 * A frame container that builds two placeholder views from ViewStubs on demand. One is an
 * empty-content view described by an EmptyLayoutConst; the other is a no-network view with a
 * refresh button. Each stub is inflated the first time it is shown, and after that the same view
 * is only switched between VISIBLE and GONE. The two views are controlled independently, so a
 * caller showing one must hide the other itself.
 */
package com.lorbetro.widget.empty;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.DensityUtil;

public class EmptyLayout extends FrameLayout {

    /**
     * Null until the empty stub is first inflated; after that it is the only handle to the view,
     * because a ViewStub can be inflated only once.
     */
    private View emptyView;

    private View noInternetView;
    private Activity activity;
    /**
     * Top padding for an empty view that has no button; it is converted from 30 dp once, when the
     * class loads.
     */
    private static final int emptyPaddingTop = DensityUtil.dp2px(30.0F);

    @BindView(R.id.view_stub_nointernet)
    ViewStub viewStubNointernet;

    @BindView(R.id.viewstub_empty)
    ViewStub viewstubEmpty;
    /**
     * Drawable shown in the empty view's image, read from the layout attributes.
     */
    private int defaultImageRes;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_empty, this);
        ButterKnife.bind(this);
        // The context must be an Activity or this cast throws ClassCastException; the activity is
        // passed to the empty view's button listener.
        activity = (Activity) getContext();
        final TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.EmptyLayout, 0, 0);
        // Reads index 0 of the EmptyLayout styleable and falls back to img_default_empty when the
        // attribute is absent.
        defaultImageRes = ta.getResourceId(0, R.drawable.img_default_empty);
    }

    /**
     * 显示空视图
     *
     * @param showEmpty 是否展示
     * @param type      文本状态
     */
    public void showEmptyView(boolean showEmpty, EmptyLayoutConst type) {
        if (showEmpty) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Text, image, button and padding are set only here, so the type from the first
                // showing call is kept; later calls with another type just make the existing view
                // visible again.
                emptyView = viewstubEmpty.inflate();
                Button button = (Button) findViewById(R.id.button);
                TextView tvTips = (TextView) findViewById(R.id.tv_tips);
                ImageView ivDefault = (ImageView) findViewById(R.id.iv_default);

                tvTips.setText(type.title);
                ivDefault.setImageResource(defaultImageRes);

                if (type.buttonHint == null) {
                    // With no button hint, as with COMMENT_LIST or NOTIFICATION_LIST, the button
                    // is hidden and the view gets the 30 dp top padding instead of zero.
                    button.setVisibility(INVISIBLE);
                    emptyView.setPadding(0, emptyPaddingTop, 0, 0);
                } else {
                    button.setText(type.buttonHint);
                    emptyView.setPadding(0, 0, 0, 0);
                }

                button.setOnClickListener(EmptyButtonClickListener.create(type, activity));
            }
        } else {
            if (emptyView != null) {//如果emptyView 存在就将其隐藏
                emptyView.setVisibility(GONE);
            }
        }
    }

    /**
     * 无网络视图
     *
     * @param showNoInternet 是否展示
     * @param transList      刷新按钮的点击监听
     */
    public void showNoInternetView(boolean showNoInternet, OnClickListener transList) {
        if (showNoInternet) {
            if (noInternetView == null) {
                // The refresh listener is attached only at first inflation, so a listener passed
                // on any later call is ignored.
                noInternetView = viewStubNointernet.inflate();
                Button btnNet = (Button) findViewById(R.id.btn_refresh);
                btnNet.setOnClickListener(transList);
            } else {
                noInternetView.setVisibility(View.VISIBLE);
            }
        } else {
            if (noInternetView != null) {//如果noInternetView 存在就将其隐藏
                noInternetView.setVisibility(View.GONE);
            }
        }
    }
}
