/*
 * Runs the app's startup screen: on the first launch it shows a three-page swipe guide, and on
 * later launches a splash with an optional saved recommend image that leads to RecommendActivity.
 * isFirstStart() both reads and sets a preference flag, so the guide path is taken only once while
 * that flag stays stored. On later launches a delayed handler message fades the native splash out,
 * and a further delay then redirects; with no saved image it redirects after a fixed delay
 * instead. On the guide path, the gesture listener and the page-change listener share currentItem,
 * so only a long leftward fling on the last page is consumed. onResume compares a stored version
 * code with the current one and rewrites it when it is older.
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

import com.lorbetro.ui.RecommendActivity;
import com.lorbetro.util.ImageUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.widget.SimpleAnimationListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用启动界面
 */

public class AppStartBack extends Activity implements View.OnClickListener {
    /**
     * Preference key that reads false while absent; isFirstStart() sets it to true on its first
     * run, so the guide shows only that once.
     */
    public static final String INIT_FIRST = "init_first";
    private ViewPager mViewPager; // android-support-v4中的滑动组件
    private int[] imageResId; // 图片ID
    private List<View> mImageViews; // 滑动的图片集合
    /**
     * Written by MyPagerChangeListener and read by GuideViewTouch to tell whether the last guide
     * page is showing.
     */
    private int currentItem = 0; // 当前图片的索引号
    private GestureDetector gestureDetector;
    /**
     * A third of the screen width in pixels; e.g. on a 1080-pixel-wide screen a fling must cover
     * at least 360 pixels horizontally to count.
     */
    private int flaggingWidth; // 手指滑动的有效距离
    private LayoutInflater mInflater;
    private ImageView[] dosViews;
    /**
     * Set only in initData; gestureDetector exists only when this is true, so dispatchTouchEvent
     * checks it first.
     */
    private boolean isFirstStart = false;
    private ImageView ivRecommend, ivOneDos, ivTwoDos, ivThreeDos, ivNative;
    private LinearLayout llIdos;
    private Bitmap bmp;
    private AlphaAnimation alpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**如果推荐页面是开启状态。则结束自己*/
        Activity recommendActivity = AppManager.getActivity(RecommendActivity.class);
        // finish() only marks the activity for closing, so the setup below still runs, inflating
        // views and posting timers.
        if (recommendActivity != null && !recommendActivity.isFinishing()) {
            finish();
        }

        setContentView(R.layout.activity_app_start_back);

        // initView must run first because initData uses the views it looks up.
        initView();
        initData();
        MobclickAgent.updateOnlineConfig(this);
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_viewpager);

        ivRecommend = (ImageView) findViewById(R.id.iv_recommend);

        ivNative = (ImageView) findViewById(R.id.iv_native);
        llIdos = (LinearLayout) findViewById(R.id.ll_idos);
        ivOneDos = (ImageView) findViewById(R.id.iv_one);
        ivTwoDos = (ImageView) findViewById(R.id.iv_two);
        ivThreeDos = (ImageView) findViewById(R.id.iv_three);

    }

    private void initData() {

        // Call this only once per launch: the helper writes the flag, so a second call would
        // return false.
        isFirstStart = isFirstStart();

        if (!isFirstStart) {
            mViewPager.setVisibility(View.GONE);
            ivNative.setVisibility(View.VISIBLE);
            // Fades from opaque to invisible over one second; fillAfter keeps ivNative hidden at
            // the end instead of snapping back.
            alpha = new AlphaAnimation(1f, 0f);
            alpha.setFillAfter(true);
            alpha.setDuration(1000);

            alpha.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Timeline on this path: 1.5 s until the fade starts, 1 s of fade, then 2 s
                    // more, about 4.5 s before redirecting.
                    handle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            redirecTo();
                        }
                    }, 2000);
                }
            });

            // A null bitmap means there is no saved recommend image; the splash then stays three
            // seconds and redirects without fading.
            bmp = ImageUtils.getBitmapByPath(AppConfig.DEFAULT_SAVE_IMAGE_PATH + "recommend.jpg");

            if (bmp == null) {
                ivNative.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        redirecTo();
                    }
                }, 3000);
            } else {
                ivRecommend.setImageBitmap(bmp);
                ivRecommend.setVisibility(View.VISIBLE);
                // Message code 0 is the only one handleMessage acts on; it starts the fade after
                // 1.5 s.
                handle.sendEmptyMessageDelayed(0, 1500);
            }
        }
        else {
            /**第一次引导屏幕*/
            dosViews = new ImageView[]{ivOneDos, ivTwoDos, ivThreeDos};
            // The pager starts on page 0, so its dot is marked selected here; changeDos handles
            // later page changes.
            ivOneDos.setImageResource(R.drawable.circle_image_white_grey);

            mViewPager.setVisibility(View.VISIBLE);
            ivNative.setVisibility(View.GONE);
            ivRecommend.setVisibility(View.GONE);
            llIdos.setVisibility(View.VISIBLE);

            mInflater = LayoutInflater.from(this);
            // 初始化手势监听器
            gestureDetector = new GestureDetector(new GuideViewTouch());
            // 初始化flaggingWidth
            flaggingWidth = (int) (TDevice.getScreenWidth() / 3f);
            // 初始化图片ID集合
            imageResId = new int[]{R.drawable.welcome1, R.drawable.welcome2,
                    R.drawable.welcome3};
            // Each view's index in this list is the pager position MyAdapter serves, so it must
            // hold as many views as imageResId has ids.
            mImageViews = new ArrayList<View>();

            // 初始化图片资源
            View viewOne = mInflater.inflate(R.layout.guide_item, null);
            ((ImageView) viewOne.findViewById(R.id.iv_img)).setImageResource(imageResId[0]);
            mImageViews.add(viewOne);
            View viewTwo = mInflater.inflate(R.layout.guide_item, null);
            ((ImageView) viewTwo.findViewById(R.id.iv_img)).setImageResource(imageResId[1]);
            mImageViews.add(viewTwo);
            View viewThree = mInflater.inflate(R.layout.guide_item, null);
            ((ImageView) viewThree.findViewById(R.id.iv_img)).setImageResource(imageResId[2]);
            // Only the third page shows the start button; tapping it is the way out of the guide.
            Button start_bt = (Button) viewThree.findViewById(R.id.start_bt);
            start_bt.setVisibility(View.VISIBLE);
            start_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirecTo();
                }
            });
            mImageViews.add(viewThree);

            mViewPager.setAdapter(new MyAdapter());
            mViewPager.setCurrentItem(0); // 默认在第一页
            mViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //记录当前版本号，版本更新后调用图片缓存清理
        SharedPreferences pre = AppContext.getPreferences();
        // The -1 default is lower than any real version code, so the first run writes the current
        // one and calls cleanImageCache; e.g. stored 5 and current 6 writes 6 and cleans, while
        // stored 6 does nothing.
        int firstInstall = pre.getInt("first_install", -1);
        int currVersion = TDevice.getVersionCode();
        if (firstInstall < currVersion) {
            pre.edit().putInt("first_install", currVersion).commit();
            cleanImageCache();
        }
        // Paired with onPageEnd and onPause in onPause.
        MobclickAgent.onPageStart("boot");
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this,"boot");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("boot");
        MobclickAgent.onPause(this);
    }

    private void cleanImageCache() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 跳转到推荐页面并结束自己
     */
    private void redirecTo() {
        // Both the splash and guide paths end here; finishing keeps the startup screen out of the
        // back stack.
        Intent intent = new Intent(this, RecommendActivity.class);
        startActivity(intent);
        this.finish();
    }

    private boolean isFirstStart() {
        SharedPreferences pref = AppContext.getPreferences();
        // An absent key reads false, so the first call writes true and reports a first start;
        // later calls return false.
        boolean isFirst = pref.getBoolean(INIT_FIRST, false);
        if (!isFirst) {
            pref.edit().putBoolean(INIT_FIRST, true).commit();
            return true;
        }
        return false;
    }

    /**
     * 触屏监听
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On normal launches gestureDetector is null, so return before it is used.
        if (!isFirstStart) {
            // 如果不是第一次启动app，则正常显示启动屏
            return super.dispatchTouchEvent(event);
        }
        if (gestureDetector.onTouchEvent(event)) {
            // 如果事件被Gesture消费，则取消该事件
            event.setAction(MotionEvent.ACTION_CANCEL);

        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 手势监听类
     */
    private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            // On pages before the last, flings are left to the ViewPager.
            if (currentItem < imageResId.length - 1) {
                return false;
            }

            // Horizontal travel must exceed vertical and reach flaggingWidth in either direction,
            // but only a right-to-left swipe returns true; e.g. with width 360, x from 900 to 400
            // gives 500 and true, while 900 to 1300 gives -400 and false.
            if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())
                    && (e1.getX() - e2.getX() <= -flaggingWidth
                    || e1.getX() - e2.getX() >= flaggingWidth)) {
                // 最后一页向左滑动超过有效距离
                return e1.getX() - e2.getX() >= flaggingWidth;
            }
            return false;
        }
    }

    /**
     * 定义适配器
     */
    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count comes from imageResId, matching the three prebuilt views in
            // mImageViews.
            return imageResId.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page is keyed by its own view because instantiateItem returns the view it adds.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mImageViews.get(position));
            // The views are prebuilt and reused, so the pager only attaches and detaches them.
            return mImageViews.get(position);
        }
    }

    /**
     * 定义页面切换监听器
     */
    private class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps currentItem in step for onFling.
            currentItem = position;
            changeDos(currentItem);
        }

    }

    /**
     * 切换引导页指示点
     *
     * @param position
     */
    private void changeDos(int position) {
        // The bound is fixed at 3 to match dosViews; a position outside 0 to 2 would leave every
        // dot unselected.
        for (int i = 0; i < 3; i++) {
            if (i == position) {
                dosViews[i].setImageResource(R.drawable.circle_image_white_grey);
            } else {
                dosViews[i].setImageResource(R.drawable.circle_image_grey_white);
            }
        }
    }

    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    // alpha is created only on the non-first path, which is the only path that
                    // sends message 0.
                    ivNative.startAnimation(alpha);
                    break;
            }
        }
    };

}
