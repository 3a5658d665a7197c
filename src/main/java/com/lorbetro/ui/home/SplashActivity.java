/*
 * Runs the startup screen, which shows either a three-page swipe guide or a splash image, based on
 * the presenter's shouldShowGuide(). On the splash path it waits 2 seconds and then opens
 * HomeActivity, or shows the presenter's cached ad image, which opens home after 2 more seconds or
 * opens the ad's target when tapped. On the guide path a ViewPager holds three pre-inflated pages
 * with a dot indicator. Home opens from the enter button, an upward fling, or the pager reporting
 * the last page at rest. The presenter must be injected in initView before initData or touch
 * dispatch query it.
 */
package com.lorbetro.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.widget.ViewPagerTransformer;
import com.lorbetro.model.beans.ad.AdInfo;
import com.lorbetro.model.beans.ad.AdRouter;
import com.lorbetro.ui.base.LorbetroBaseActivity;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class SplashActivity extends LorbetroBaseActivity implements SplashView {


    @BindView(R.id.vp_splash)
    ViewPager mViewPager;
    @BindView(R.id.iv_one_dos)
    ImageView ivOneDos;
    @BindView(R.id.iv_two_dos)
    ImageView ivTwoDos;
    @BindView(R.id.iv_three_dos)
    ImageView ivThreeDos;
    @BindView(R.id.ll_idos)
    LinearLayout llIdos;
    @BindView(R.id.iv_native)
    ImageView ivNative;

    /**
     * Width of one touch column: a third of the screen width. Only the guide path sets it, and
     * onFling uses it to test where a fling began.
     */
    int pageWidth;
    int[] pageImages;

    List<View> pageViews;
    /**
     * Indexed by page position 0 to 2; only exists after initGuidePages runs.
     */
    private ImageView[] indicatorViews;
    private LayoutInflater inflater;
    /**
     * Created only in initGuidePages, so dispatchTouchEvent may use it only while
     * shouldShowGuide() is true.
     */
    private GestureDetector gestureDetector;


    @Inject
    SplashPresenter presenter;

    @Override
    public Object getSelf() {
        return getActivity();
    }

    @Override
    protected void initView() {
        // Injection fills presenter; every later presenter call, including those in initData and
        // dispatchTouchEvent, depends on this running first.
        DaggerSplashComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
        presenter.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The guide and splash paths are exclusive: each shows its own views and hides the
        // other's.
        boolean shouldShowGuide = presenter.shouldShowGuide();
        if (!shouldShowGuide) {
            showSplashImage();
        } else {
            initGuidePages();
        }
    }

    @Override
    protected void initListeners() {
        presenter.fetchAd();
        presenter.checkVersion();
    }

    private void initGuidePages() {

        // Order matters: element i is the dot for page i, as updateIndicator assumes.
        indicatorViews = new ImageView[]{ivOneDos, ivTwoDos, ivThreeDos};
        // Marks the first dot because the pager starts on page 0 and onPageSelected does not fire
        // for that initial page.
        ivOneDos.setImageResource(R.mipmap.do_select);
        mViewPager.setVisibility(View.VISIBLE);
        ivNative.setVisibility(View.GONE);
        llIdos.setVisibility(View.VISIBLE);
        inflater = LayoutInflater.from(this);
        gestureDetector = new GestureDetector(new SplashGestureListener());
        // For example, a 1080-pixel-wide screen gives 360, so page 1's column spans x from 360 to
        // 720.
        pageWidth = (int) (ConnectivityUtils.getScreenWidth(SplashActivity.this) / 3f);

        pageImages = new int[]{R.mipmap.guide_one,
                R.mipmap.guide_two, R.mipmap.guide_three};
        pageViews = new ArrayList<>();

        // 向ViewPager中依次加入3张引导页的Layout
        View v = inflater.inflate(R.layout.guide_item, null);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_guide);
        iv.setImageResource(R.mipmap.guide_one);
        pageViews.add(v);

        v = inflater.inflate(R.layout.guide_item, null);
        iv = (ImageView) v.findViewById(R.id.iv_guide);
        iv.setImageResource(R.mipmap.guide_two);
        pageViews.add(v);

        v = inflater.inflate(R.layout.guide_item, null);
        iv = (ImageView) v.findViewById(R.id.iv_guide);
        iv.setImageResource(R.mipmap.guide_three);
        // Only the last page shows the enter button.
        Button btn = (Button) v.findViewById(R.id.guide_enter);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goHome();
            }
        });
        pageViews.add(v);

        // 设置ViewPager的页面适配器
        mViewPager.setAdapter(new GuidePagerAdapter());
        // 设置ViewPager左右滑动的效果
        mViewPager.setPageTransformer(true, new ViewPagerTransformer());
        // Starts on page 0 to match the dot selected above.
        mViewPager.setCurrentItem(0);
        // 给ViewPage添加滑动事件的监听，主要是为了实现显示指示器的功能。
        mViewPager.addOnPageChangeListener(new GuidePageChangeListener());

    }

    private void showSplashImage() {
        mViewPager.setVisibility(View.GONE);
        ivNative.setVisibility(View.VISIBLE);
        // Both branches wait 2000 ms, so an ad appears only after the plain splash has shown for 2
        // seconds.
        if (presenter.getAdInfo() == null) {
            ivNative.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goHome();
                }
            }, 2000);
        } else {
            ivNative.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAdImage();
                }
            }, 2000);

        }
    }

    /**
     * Shows the cached ad scaled to ivNative and arms a 2-second timeout to home; tapping cancels
     * the timeout only when the router resolves an intent.
     */
    final void showAdImage() {
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                goHome();
            }
        };

        final AdInfo adInfo = presenter.getAdInfo();
        if (adInfo != null) {

            // A missing or unreadable cached file decodes to null and falls through to home at
            // once.
            Bitmap bitmap = BitmapFactory.decodeFile(adInfo.getCachedFilePath(),
                    new BitmapFactory.Options());
            if (bitmap == null) {
                goHome();
                return;
            }
            // The bitmap is stretched to exactly the view's width and height, so its aspect ratio
            // is not kept.
            if (ivNative.getWidth() > 0 && ivNative.getHeight() > 0) {
                Bitmap target = Bitmap.createScaledBitmap(bitmap, ivNative.getWidth(), ivNative.getHeight(), true);
                ivNative.setImageBitmap(target);
                ivNative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = AdRouter.resolveIntent(SplashActivity.this, adInfo);
                        if (intent != null) {
                            // Cancels the pending timeout so goHome does not run after this
                            // activity has started the ad target.
                            ivNative.removeCallbacks(timeoutTask);
                            // HomeActivity goes first in the stack so that leaving the ad screen
                            // returns to home, not to the splash.
                            Intent[] intents = new Intent[2];
                            intents[0] = new Intent(SplashActivity.this, HomeActivity.class);
                            intents[1] = intent;
                            startActivities(intents);
                            finish();
                        }
                    }
                });
                ivNative.postDelayed(timeoutTask, 2000);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its reference to this view when the activity ends.
        presenter.release();
    }

    @Override
    protected String getPageName() {
        return "启动页";
    }

    final void goHome() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        SplashActivity.this.finish();
    }

    public SplashActivity getActivity() {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (presenter.shouldShowGuide()) {
            // A consumed fling (the upward swipe that opens home) is turned into ACTION_CANCEL, so
            // the ViewPager cancels its drag instead of finishing it as a swipe or tap.
            if (gestureDetector.onTouchEvent(event)) {
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
            return super.dispatchTouchEvent(event);
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * 指引页面Adapter
     */
    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity match works because instantiateItem returns the page view itself as its
            // key.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the three pre-inflated views; destroyItem must remove a view before it can be
            // added again, since a view with a parent cannot be added to another.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }

    /**
     * 启动页面手势监听器重载，启用页面禁用左右滑动，启用上滑功能
     */
    class SplashGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;    //滑动的事件不做处理
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // GestureDetector can pass a null start event, so a fling without both events is
            // ignored.
            if (e1 == null || e2 == null) {
                return false;
            }
            // Uses the current page index to pick a column: on page 2 of a 1080-pixel screen the
            // fling must start at a raw x between 720 and 1080.
            float touchLeft = pageWidth * mViewPager.getCurrentItem();//这里获取当前手指触摸的位置
            float touchRight = pageWidth + touchLeft;
            if (e1.getRawX() >= touchLeft && e1.getRawX() <= touchRight) {
                // Raw y falls as the finger moves up, so this requires an upward move of more than
                // 20 pixels, and the next check requires it to be faster vertically than sideways.
                if (e1.getRawY() - e2.getRawY() > 20) {   //判断上下滑动距离
                    if (Math.abs(velocityX) < Math.abs(velocityY)) {  //判断上下滑动速率
                        goHome();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * 指引页面切换监听
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        /**
         * 页面滚动
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Fires when the pager reports position 2 (the last page) with zero offset and zero
            // pixels, that is, resting fully on the last page.
            if (arg0 == 2 && arg1 == 0 && arg2 == 0) {
                goHome();
            }
        }

        @Override
        public void onPageSelected(int arg0) {
            updateIndicator(arg0);
        }


    }

    private void updateIndicator(int currentIndex) {
        // Loops over exactly three dots, matching the length of indicatorViews.
        for (int i = 0; i < 3; i++) {
            if (i == currentIndex) {
                indicatorViews[i].setImageResource(R.mipmap.do_select);
            } else {
                indicatorViews[i].setImageResource(R.mipmap.do_unselect);
            }
        }
    }

    int currentPage = 0;
}
