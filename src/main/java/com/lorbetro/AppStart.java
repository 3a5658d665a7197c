/*
 * Decides on each launch between a one-time three-page welcome guide and a timed splash screen,
 * then opens MainActivity. isFirstStart reads a preference flag and sets it straight away, and
 * initData uses the result to call showGuideView or showBeforeAdvertise. The same flag makes
 * dispatchTouchEvent either pass touches through or filter them through a gesture detector. In
 * splash mode the shared Handler drives the timing: a delayed message starts the fade of ivNative,
 * the end of the fade posts the redirect, and onDestroy clears every pending callback. In guide
 * mode the page listener keeps currentItem current for both the page dots and the fling check.
 */
package com.lorbetro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.lorbetro.ui.MainActivity;
import com.lorbetro.ui.RecommendBackActivity;
import com.lorbetro.util.ImageUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.widget.DepthPageTransformer;
import com.lorbetro.widget.SimpleAnimationListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AppStart
 * @Description: 应用程序启动类：显示欢迎界面并跳转到主界面
 */
public class AppStart extends Activity implements View.OnClickListener {
    /**
     * Preference key whose missing or false value means the guide has not been shown yet;
     * isFirstStart sets it to true the first time it reads it.
     */
    public static final String INIT_FIRST = "init_first";

    // ViewPager实例
    private ViewPager mViewPager;
    // List<View>
    private List<View> mImageViews;
    // 装点的ImageView数组
    private ImageView[] dosViews;

    // 图片id
    private int[] imageResId;

    private ImageView ivOneDos;

    private ImageView ivTwoDos;

    private ImageView ivThreeDos;

    // LayoutInflater实例
    private LayoutInflater mInflater;

    // 当前索引
    private int currentItem = 0;

    private LinearLayout llIdos;

    private ImageView ivRecommend;

    private ImageView ivNative;

    private AlphaAnimation alpha;

    /**
     * 初始化第一次安装启动与推广页展示
     */
    private boolean isFirstStart = false;

    /**
     * Promotion image read from local storage in showBeforeAdvertise; a null value selects the
     * shorter splash path with no image.
     */
    private Bitmap bmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a RecommendBackActivity is already alive, this launch closes itself; finish() only
        // schedules the close, so the rest of onCreate still runs.
        Activity rBackActivity = AppManager.getActivity(RecommendBackActivity.class);
        if ((rBackActivity != null) && !rBackActivity.isFinishing()) {
            finish();
        }
        setContentView(R.layout.activity_app_start_back);
        initView();
        initData();
        MobclickAgent.updateOnlineConfig(this);
    }

    private void initView() {
        // 实例化控件
        mViewPager = (ViewPager) findViewById(R.id.vp_viewpager);
        ivRecommend = (ImageView) findViewById(R.id.iv_recommend);
        ivNative = (ImageView) findViewById(R.id.iv_native);
        llIdos = (LinearLayout) findViewById(R.id.ll_idos);
        ivOneDos = (ImageView) findViewById(R.id.iv_one);
        ivTwoDos = (ImageView) findViewById(R.id.iv_two);
        ivThreeDos = (ImageView) findViewById(R.id.iv_three);
    }

    private void initData() {
        // Kept in a field because dispatchTouchEvent and MyUICheckUpdateCallback read it later;
        // the call also flips the stored flag, so it is made only once per creation.
        isFirstStart = isFirstStart();

        if (!isFirstStart) {
            showBeforeAdvertise();
        } else {
            showGuideView();
        }
    }

    /**
     * 显示启动引导页
     */
    private void showGuideView() {
        // The dot array is ordered to match page indices 0 to 2, which changeDos relies on; the
        // first dot starts highlighted because the pager opens on page 0.
        dosViews = new ImageView[] { ivOneDos, ivTwoDos, ivThreeDos };
        ivOneDos.setImageResource(R.drawable.circle_image_white_grey);

        mViewPager.setVisibility(View.VISIBLE);
        ivNative.setVisibility(View.GONE);
        ivRecommend.setVisibility(View.GONE);
        llIdos.setVisibility(View.VISIBLE);

        mInflater = LayoutInflater.from(this);
        // Created only in guide mode; dispatchTouchEvent uses it only when isFirstStart is true,
        // so the splash path never touches it.
        gestureDetector = new GestureDetector(new GuideViewTouch());
        // A fling on the last page must travel at least this far; on a 1080 px wide screen that is
        // 360 px.
        flaggingWidth = (int) (TDevice.getScreenWidth() / 3.0f);
        // 图片id
        imageResId = new int[] { R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3 };

        // 将图片装载到mImageViews
        mImageViews = new ArrayList<View>();
        View welcome1 = mInflater.inflate(R.layout.guide_item, null);
        ImageView iv1 = (ImageView) welcome1.findViewById(R.id.iv_img);
        iv1.setImageResource(R.drawable.welcome1);
        mImageViews.add(welcome1);

        View welcome2 = mInflater.inflate(R.layout.guide_item, null);
        ImageView iv2 = (ImageView) welcome2.findViewById(R.id.iv_img);
        iv2.setImageResource(R.drawable.welcome2);
        mImageViews.add(welcome2);

        View welcome3 = mInflater.inflate(R.layout.guide_item, null);
        ImageView iv3 = (ImageView) welcome3.findViewById(R.id.iv_img);
        iv3.setImageResource(R.drawable.welcome3);
        Button startBt = (Button) welcome3.findViewById(R.id.start_bt);
        startBt.setVisibility(View.VISIBLE);
        startBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirecTo();
            }
        });
        mImageViews.add(welcome3);

        // MyAdapter takes its page count from imageResId but its pages from mImageViews, so both
        // must stay three entries long.
        mViewPager.setAdapter(new MyAdapter());
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        // 并设置初始页
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new MyPagerChangeListener());
        TDevice.hasInternet();
    }

    /**
     * 显示推广界面之前的启动页
     */
    private void showBeforeAdvertise() {
        mViewPager.setVisibility(View.GONE);
        ivNative.setVisibility(View.VISIBLE);

        // Fades ivNative from opaque to clear over one second; setFillAfter keeps it clear after
        // the animation instead of letting it snap back.
        alpha = new AlphaAnimation(1, 0);
        alpha.setFillAfter(true);
        alpha.setDuration(1000);

        alpha.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // With an image shown, MainActivity opens 1.5 s + 1 s fade + 2 s = 4.5 s after
                // showAfterAdvertise runs.
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        redirecTo();
                    }
                }, 2000);
            }
        });

        bmp = ImageUtils.getBitmapByPath(AppConfig.DEFAULT_SAVE_IMAGE_PATH + "recommend.jpg");
        showAfterAdvertise();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Finishing after starting MainActivity removes this screen from the back stack. It is reached
     * from the guide's start button or from the delayed runnables on the splash path.
     */
    private void redirecTo() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 是否第一次启动
     */
    private boolean isFirstStart() {
        boolean flag = false;
        SharedPreferences pref = AppContext.getPreferences();
        // Reads false only when the key was never written; writing true at once with commit means
        // a launch interrupted during the guide shows the splash the next time.
        if (!pref.getBoolean(INIT_FIRST, false)) {
            pref.edit().putBoolean(INIT_FIRST, true).commit();
            flag = true;
        }
        return flag;
    }

    private GestureDetector gestureDetector;
    private int flaggingWidth;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isDispatch = false;
        if (!isFirstStart) {
            isDispatch = super.dispatchTouchEvent(ev);
        } else {
            // When GuideViewTouch reports a qualifying fling, the event is rewritten as
            // ACTION_CANCEL before normal dispatch, so the ViewPager receives a cancel instead of
            // the event that would complete its drag.
            if (gestureDetector.onTouchEvent(ev)) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }

            isDispatch = super.dispatchTouchEvent(ev);
        }
        return isDispatch;
    }

    /**
     * Highlights the dot at position and resets the other two; the bound of 3 matches dosViews and
     * the page count.
     */
    private void changeDos(int position) {
        for (int i = 0; i < 3; i++) {
            if (i == position) {
                dosViews[i].setImageResource(R.drawable.circle_image_white_grey);
            } else {
                dosViews[i].setImageResource(R.drawable.circle_image_grey_white);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences pre = AppContext.getPreferences();
        // A missing key reads as -1, so the first run always counts as newer. For example, stored
        // 5 and current code 6 writes 6 and calls cleanImageCache, and later resumes on version 6
        // skip it.
        int firstInstall = pre.getInt("first_install", -1);
        int versionCode = TDevice.getVersionCode();
        if (firstInstall < versionCode) {
            pre.edit().putInt("first_install", versionCode).commit();
            cleanImageCache();
        }

        JPushInterface.onResume(this);
        MobclickAgent.onPageStart("boot");
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "boot");
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPageEnd("boot");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes all pending runnables and messages, so a delayed redirecTo or fade
        // cannot run after the activity is destroyed.
        handle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void cleanImageCache() {
    }

    /**
     * 显示推广界面之后
     */
    private void showAfterAdvertise() {
        // Without a promotion image the splash waits 3 s and redirects. With one, ivRecommend is
        // shown and message 0 is sent after 1.5 s to start the fade.
        if(bmp==null) {
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    redirecTo();
                }
            }, 3000);
        } else {
            ivRecommend.setImageBitmap(bmp);
            ivRecommend.setVisibility(View.VISIBLE);
            handle.sendEmptyMessageDelayed(0, 1500);
        }
    }

    /**
     * Message 0 starts the fade of ivNative; its senders run only in splash mode, where alpha has
     * already been built.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ivNative.startAnimation(alpha);
                    break;
            }
        }
    };

    /**
     * Repeats the showAfterAdvertise branching when an update check completes, but only in splash
     * mode, so the guide is never cut short by a timer.
     */
    private class MyUICheckUpdateCallback implements UICheckUpdateCallback {
        @Override
        public void onCheckComplete() {
            if (!isFirstStart) {
                if (bmp == null) {
                    handle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            redirecTo();
                        }
                    }, 3000);
                } else {
                    ivRecommend.setImageBitmap(bmp);
                    ivRecommend.setVisibility(View.VISIBLE);
                    handle.sendEmptyMessageDelayed(0, 1500);
                }
            }
        }
    }

    private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // 在最后一页水平左滑超过三分之一屏宽时拦截该手势
            if (currentItem == 2) {
                // Counts only on the last page, and only when horizontal travel exceeds vertical.
                // The combined test reduces to e1.x - e2.x >= flaggingWidth, a leftward swipe:
                // moving from x 900 to x 500 on a 1080 px screen gives 400 ≥ 360 and returns true.
                if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                    if ((((e1.getX() - e2.getX()) <= -flaggingWidth) || ((e1.getX() - e2.getX()) >= flaggingWidth))
                            && ((e1.getX() - e2.getX()) >= flaggingWidth)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 指引页面适配器
     *
     */
    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageResId.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Pages are built once in showGuideView and reused: each is added to the container here
         * and removed in destroyItem. The view itself serves as the key object that
         * isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mImageViews.get(position));
            return mImageViews.get(position);
        }
    }

    private class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Keeps currentItem in step for GuideViewTouch and moves the dot highlight.
            currentItem = arg0;
            changeDos(currentItem);
        }
    }
}
