/*
 * Frame layout holding two lazily inflated states: a no-internet view with a refresh button, and
 * an empty-list view whose text and button come from an EmptyLayoutConst. Each state's ViewStub is
 * inflated on its first show call and afterwards is only switched between VISIBLE and GONE. The
 * empty icon comes from a layout attribute. The empty view's button handler comes from
 * ClickListenerFactory, built with the hosting Activity.
 */
package com.lorbetro.ui.widget.empty;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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
     * Top padding used when the empty state has no button: 30dp, converted to pixels once when the
     * class loads.
     */
    private static final int EMPTY_PADDING_TOP = DensityUtil.dpToPx(30);
    @BindView(R.id.viewstub_nointernet) ViewStub viewStubNointernet;
    @BindView(R.id.viewstub_empty) ViewStub viewstubEmpty;
    private View emptyView;
    private int emptyIconRes;
    private Activity activity;
    private View noInternetView;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this);
        ButterKnife.bind(this);
        // The view must be created with an Activity context; any other context makes this cast
        // throw.
        activity = (Activity) getContext();
        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.EmptyLayout, 0, 0);
        // icon comes from the first attribute of the EmptyLayout styleable
        emptyIconRes = ta.getResourceId(0, R.drawable.img_empty_view);
    }

    /**
     * The click listener is attached only on the first inflation; later calls reuse the existing
     * view and ignore the listener passed in.
     */
    public void showNoInternet(boolean isShow, OnClickListener onClickListener) {
        if (isShow) {
            if (noInternetView == null) {
                noInternetView = viewStubNointernet.inflate();
                Button btnRefresh = (Button) findViewById(R.id.btn_nointernet_refresh);
                btnRefresh.setOnClickListener(onClickListener);
            } else {
                noInternetView.setVisibility(VISIBLE);
            }
        } else {
            if (noInternetView != null) {
                noInternetView.setVisibility(GONE);
            }
        }
    }

    /**
     * elc is read only when the stub is first inflated, so a later call with a different constant
     * shows the first title and button again.
     */
    public void showEmpty(boolean isShow, final EmptyLayoutConst elc) {
        if (isShow) {
            if (emptyView != null) {
                emptyView.setVisibility(VISIBLE);
            } else {
                emptyView = viewstubEmpty.inflate();
                final Button button = (Button) findViewById(R.id.btn_empty_operate);
                TextView titleView = (TextView) findViewById(R.id.txv_empty_hint);
                ImageView iconView = (ImageView) findViewById(R.id.img_empty_icon);
                titleView.setText(elc.title);
                iconView.setImageResource(emptyIconRes);
                // Without a button hint the button becomes INVISIBLE and still takes its space,
                // and the view is pushed down by EMPTY_PADDING_TOP instead.
                if (elc.buttonHint == null) {
                    button.setVisibility(INVISIBLE);
                    emptyView.setPadding(0, EMPTY_PADDING_TOP, 0, 0);
                } else {
                    button.setText(elc.buttonHint);
                    emptyView.setPadding(0, 0, 0, 0);
                }
                // The factory returns null for kinds without an action, which leaves the button
                // with no handler.
                button.setOnClickListener(ClickListenerFactory.create(elc, activity));
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
        }
    }
}
