/*
 * Launch screen that shows one of two things, both of which end by opening HomeActivity. The first
 * is a static image that opens HomeActivity after 3 seconds. The second is a three-page swipeable
 * intro whose last page has a button that opens HomeActivity. initData makes the choice from
 * presenter.isEnabled(), where presenter is the StartupPresenter created in initView, so initView
 * must run before initData. While the intro is active, dispatchTouchEvent passes touches through a
 * GestureDetector built on SplashGestureListener. The pager adapter and page-change listener are
 * both built with this activity. Pause and resume are reported to JPushInterface and
 * MobclickAgent.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.widget.ViewPagerTransformer;
import com.lorbetro.ui.activity.contract.CheckableView;
import com.lorbetro.ui.activity.contract.SplashView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序的启动页面
 */
public class SplashActivity extends LorbetroBaseActivity implements SplashView {

    List<View> pageViews;
    @BindView(R.id.vp_launch_pages)
    ViewPager mViewPager;
    @BindView(R.id.iv_dos_one)
    ImageView ivOneDos;
    @BindView(R.id.iv_dos_two)
    ImageView ivTwoDos;
    @BindView(R.id.iv_dos_three)
    ImageView ivThreeDos;
    @BindView(R.id.ll_indicator_dos)
    LinearLayout llIdos;
    @BindView(R.id.iv_native_splash)
    ImageView ivNative;
    int[] pageImages;
    int swipeThreshold;
    private LayoutInflater inflater;
    private GestureDetector gestureDetector;
    private ImageView[] dots;
    int currentPage = 0;

    private CheckableView presenter;

    private Runnable enterHomeTask;

    public SplashActivity getActivity() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A disabled presenter gets the static image with a delayed move to HomeActivity; an
        // enabled one gets the intro pages.
        if (!presenter.isEnabled()) {
            showNativeSplash();
        } else {
            initPages();
        }
    }

    @Override
    protected void initView() {
        // disable() sets up the SDKs and the first-start time; isEnabled() stays true until
        // initPages, after the gesture detector and pager exist, marks the intro as seen.
        presenter = new StartupPresenter(this);
        presenter.disable();
        // Umeng
        MobclickAgent.updateOnlineConfig(this);

    }

    @Override
    protected void setupStatusBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches skip the gesture detector here, because only initPages creates it.
        if (!presenter.isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }

        // When the detector consumes the gesture, the event is turned into ACTION_CANCEL before
        // normal dispatch. The pager and its children then see that touch sequence cancelled
        // instead of completed.
        if (gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initListeners() {
        presenter.show();
        presenter.refresh();
    }

    @Override
    public Object getPresenter() {
        return getActivity();
    }

    /**
     * Exactly three dots are updated, and dots exists only after initPages. An index outside 0 to
     * 2 leaves every dot normal; updateDots(1) highlights only ivTwoDos.
     */
    void updateDots(int pageIndex) {
        for (int i = 0; i < 3; i++) {
            if (i == pageIndex) {
                dots[i].setImageResource(R.drawable.dot_http);
            } else {
                dots[i].setImageResource(R.drawable.dot_normal);
            }
        }
    }

    /**
     * 初始化启动引导页面
     */
    private void initPages() {
        // The first dot starts highlighted because the pager is set to item 0 below.
        dots = new ImageView[]{ivOneDos, ivTwoDos, ivThreeDos};
        ivOneDos.setImageResource(R.drawable.dot_http);
        mViewPager.setVisibility(View.VISIBLE);
        ivNative.setVisibility(View.GONE);
        llIdos.setVisibility(View.VISIBLE);

        inflater = LayoutInflater.from(this);
        gestureDetector = new GestureDetector(new SplashGestureListener(this));

        // swipeThreshold is a third of the screen width; a 1080-pixel-wide screen gives 360.
        swipeThreshold = (int) (ConnectivityUtils.getScreenWidth(this) / 3f);
        pageImages = new int[]{R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3};

        pageViews = new ArrayList<View>();
        // All three pages inflate the same layout with a different image. Only the third shows the
        // button that calls enterHome.
        View v = inflater.inflate(R.layout.page_1, null);
        ImageView iv1 = (ImageView) v.findViewById(R.id.image_page);
        iv1.setImageResource(R.drawable.intro_1);
        pageViews.add(v);

        v = inflater.inflate(R.layout.page_1, null);
        ImageView iv2 = (ImageView) v.findViewById(R.id.image_page);
        iv2.setImageResource(R.drawable.intro_2);
        pageViews.add(v);

        v = inflater.inflate(R.layout.page_1, null);
        ImageView iv3 = (ImageView) v.findViewById(R.id.image_page);
        iv3.setImageResource(R.drawable.intro_3);
        Button button = (Button) v.findViewById(R.id.btn_eat_at_baiwei);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterHome();
            }
        });
        pageViews.add(v);

        PagerAdapter pagerAdapter = new SplashPagerAdapter(this);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(true, new ViewPagerTransformer());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new SplashPageChangeListener(this));
        presenter.enable();
    }

    /**
     * 显示原生引导页
     */
    private void showNativeSplash() {
        mViewPager.setVisibility(View.GONE);
        ivNative.setVisibility(View.VISIBLE);
        // The task is kept in a field so onDestroy can remove it if the activity closes before the
        // 3000 ms delay ends.
        enterHomeTask = new Runnable() {
            @Override
            public void run() {
                enterHome();
            }
        };
        ivNative.postDelayed(enterHomeTask, 3000);
    }

    /**
     * 进入主页
     */
    final void enterHome() {
        // finish() closes the splash so it is not left under HomeActivity.
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        // These calls pair with the onPageStart and onResume calls in onResume, under the same
        // "boot" name.
        MobclickAgent.onPageEnd("boot");
        MobclickAgent.onPause(this); //统计时长
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        MobclickAgent.onPageStart("boot"); //统计页面
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "boot");
    }

    @Override
    protected void onDestroy() {
        // Both null checks are needed: on the intro path no delayed task was posted, so
        // enterHomeTask is null.
        if (ivNative != null && enterHomeTask != null) {
            ivNative.removeCallbacks(enterHomeTask);
        }
        super.onDestroy();
    }
}
