/*
 * Runs the launch screen. On the very first run it shows a three-page swipeable guide; on later
 * runs it shows a splash screen, with a saved promotion image when one exists, and then opens
 * HomeActivity. onCreate sets up the sharing SDK, refreshes any stored token and binds the views,
 * and only then does initData pick a branch using a one-shot preference flag. The isFirstStart
 * field holds that choice and also decides whether dispatchTouchEvent runs the gesture detector,
 * which exists only in guide mode. In splash mode, delayed steps run through the Handler, and
 * onDestroy clears the Handler so no redirect fires after the screen is gone.
 */
package com.ixdanix.activity;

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
import cn.sharesdk.framework.ShareSDK;

import com.app.core.util.LogUtils;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppConfig;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.util.ImageUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.widget.DepthPageTransformer;
import com.lorbetro.widget.SimpleAnimationListener;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.ixdanix.model.user.Token;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.UsrUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 
 * 欢迎界面
 * 
 */
public class AppStart extends Activity implements View.OnClickListener {

	private ViewPager mViewPager;
	private List<View> mImageViews;
	private LayoutInflater mInflater;
	/**
	 * Index of the selected guide page, set by MyPagerChangeListener and read by the fling check
	 * in GuideViewTouch.
	 */
	private int currentItem = 0;

	/**
	 * Only its length is used, as the adapter's page count, so it must stay equal to the number of
	 * views in mImageViews.
	 */
	private int[] imageResId;

	private GestureDetector gestureDetector;// 手势
	private ImageView iv360;
	private ImageView ivRecommend;
	private int flaggingWidth;// 用户手势滑动的距离
	/**
	 * Set once in initData, because isFirstStart() writes its flag and would return false on a
	 * second call.
	 */
	private boolean isFirstStart = false;
	public static final String INIT_FIRST = "init_first";
	private ImageView ivNative;
	/**
	 * Saved promotion image; null selects the plain splash timing in showAfterAdvertise.
	 */
	private Bitmap bmp;
	private AlphaAnimation alpha;
	/**
	 * Message 0 starts the fade of ivNative; alpha must already exist when the message arrives,
	 * which showBeforeAdvertise ensures by building it before scheduling anything.
	 */
	private Handler handle = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				ivNative.startAnimation(alpha);
				break;
			}
		};
	};
	private ImageView ivOneDos;
	private ImageView ivTwoDos;
	private ImageView ivThreeDos;
	/**
	 * Filled only in showGuideView, so changeDos can run only in guide mode.
	 */
	private ImageView[] dosViews;
	private LinearLayout llIdos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_start_back);

		initSDK();// 初始化分享SDK

		refreshToken();

		// Views must be bound before initData, because both branches change their visibility.
		initView();
		initData();
		MobclickAgent.updateOnlineConfig(this);
		TestHttps();
	}

	/**
	 * Requests slider page 0 and prints the wrapper's result text to standard output on both
	 * success and failure.
	 */
	private void TestHttps() {

		HttpUtils.getSliders(0, new AsyncHttpResponseHandlerWrapper("test") {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);

				System.out.print(result);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);

				System.out.print(result);
			}
		});
	}

	/**
	 * 初始化分享SDK
	 */
	private void initSDK() {
		ShareSDK.initSDK(this);
		// Connect and read timeouts are in milliseconds, so 20000 gives 20 seconds each.
		ShareSDK.setConnTimeout(20000);
		ShareSDK.setReadTimeout(20000);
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
		// 是否第一次启动
		isFirstStart = isFirstStart();
		if (!isFirstStart) {
			showBeforeAdvertise();
		} else {
			showGuideView();
		}

	}

	/**
	 * 刷新Token
	 */
	private void refreshToken() {
		// With no stored token, no refresh request is sent.
		Token token = UsrUtil.getToken(this);
		if (token != null) {
			HttpUtils.refreshToken(token.getRefresh_token(), refreshTokenHandler);
		}
	}

	/**
	 * On success, the response JSON is parsed into a Token and saved, replacing the stored one;
	 * failures fall through to the wrapper's default handling.
	 */
	AsyncHttpResponseHandler refreshTokenHandler = new AsyncHttpResponseHandlerWrapper("AppStart") {
		public static final String TAG = "refreshTokenHandler";

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			super.onSuccess(statusCode, headers, responseBody);
			LogUtils.d(TAG, "token 刷新成功" + result);
			Gson gson = new Gson();
			Token token = gson.fromJson(result, Token.class);
			UsrUtil.setToken(AppStart.this, token);
		};
	};

	/**
	 * 显示引导页
	 */
	private void showGuideView() {
		// Array order matches page indexes 0 to 2, which changeDos relies on; dot 0 starts
		// highlighted because the pager opens on page 0.
		dosViews = new ImageView[] { ivOneDos, ivTwoDos, ivThreeDos };
		ivOneDos.setImageResource(R.drawable.circle_image_white_grey);
		mViewPager.setVisibility(View.VISIBLE);
		ivNative.setVisibility(View.GONE);// 同时只显示一种
		ivRecommend.setVisibility(View.GONE);
		llIdos.setVisibility(View.VISIBLE);
		mInflater = LayoutInflater.from(this);

		gestureDetector = new GestureDetector(new GuideViewTouch());

		// A fling must cover a third of the screen width to count; for example, 1080 px wide gives
		// 360 px.
		flaggingWidth = (int) (TDevice.getScreenWidth() / 3F);
		imageResId = new int[]{ R.drawable.welcome1,R.drawable.welcome2,R.drawable.welcome3 };
		mImageViews = new ArrayList<View>();

		View view1 = mInflater.inflate(R.layout.guide_item, null);
		ImageView image1 = (ImageView) view1.findViewById(R.id.iv_img);
		image1.setImageResource(R.drawable.welcome1);
		mImageViews.add(view1);

		View view2 = mInflater.inflate(R.layout.guide_item, null);
		ImageView image2 = (ImageView) view2.findViewById(R.id.iv_img);
		image2.setImageResource(R.drawable.welcome2);
		mImageViews.add(view2);

		View view3 = mInflater.inflate(R.layout.guide_item, null);
		ImageView image3 = (ImageView) view3.findViewById(R.id.iv_img);
		image3.setImageResource(R.drawable.welcome3);
		// Only the third page shows the start button, and it is the only way out of guide mode.
		Button startButton = (Button) view3.findViewById(R.id.start_bt);
		startButton.setVisibility(View.VISIBLE);
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				redirecTo();
			}
		});
		mImageViews.add(view3);

		// 设置Adapter
		mViewPager.setAdapter(new MyAdapter());
		mViewPager.setPageTransformer(true, new DepthPageTransformer());
		// 设置监听，主要是设置点点的背景
		mViewPager.setCurrentItem(0);// 设置ViewPager当前页
		mViewPager.addOnPageChangeListener(new MyPagerChangeListener());

		if (TDevice.hasInternet()) {
		}
	}

	/**
	 * 显示广告页
	 */
	private void showBeforeAdvertise() {
		mViewPager.setVisibility(View.GONE);
		ivNative.setVisibility(View.VISIBLE);
		// Fades from opaque to transparent over 1000 ms; fill-after keeps the view transparent
		// once the fade ends instead of snapping back.
		alpha = new AlphaAnimation(1, 0);
		alpha.setFillAfter(true);
		alpha.setDuration(1000);
		alpha.setAnimationListener(new SimpleAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// Waits a further 2000 ms after the fade before leaving.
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

	private void showAfterAdvertise() {
		// Without an image, the app goes to the home screen after a flat 3000 ms.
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
			// Timeline with an image: fade starts at 1500 ms, ends at 2500 ms, and the redirect
			// runs at 4500 ms.
			handle.sendEmptyMessageDelayed(0, 1500);
		}
	}

	private class MyUICheckUpdateCallback implements UICheckUpdateCallback {

		@Override
		public void onCheckComplete() {
			if (!isFirstStart) {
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
					handle.sendEmptyMessageDelayed(0, 1500);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences pre = AppContext.getPreferences();
		// Defaults to -1, so a fresh install always counts as older than the current version code;
		// storing the current code makes the cleanup run once per version.
		int cacheVersion = pre.getInt("first_install", -1);
		int currentVersion = TDevice.getVersionCode();

		if (cacheVersion < currentVersion) {
			pre.edit().putInt("first_install", currentVersion).commit();
			cleanImageCache();
		}

		// Push and analytics resume calls are paired with the pause calls in onPause.
		JPushInterface.onResume(this);

		MobclickAgent.onPageStart("boot");// 友盟统计次数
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
		ivNative.clearAnimation();
		// A null token removes every pending message and runnable, so a delayed redirect cannot
		// start HomeActivity after this screen is destroyed.
		handle.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void cleanImageCache() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 跳转
	 */
	private void redirecTo() {
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so Back from the home screen does not
		// return here.
		finish();
	}

	/**
	 * Returns true only when the flag is unset, and writes it at the same moment: first launch
	 * gives true, and every later call gives false.
	 */
	private boolean isFirstStart() {
		SharedPreferences pref = AppContext.getPreferences();
		boolean flag = pref.getBoolean(INIT_FIRST, false);
		if (!flag) {
			pref.edit().putBoolean(INIT_FIRST, true).commit();
			return true;
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!isFirstStart) {
			return super.dispatchTouchEvent(ev);
		} else {
			// When the detector reports a qualifying fling, the event is turned into a cancel
			// before normal dispatch, so the pager drops the gesture instead of acting on it.
			if (gestureDetector.onTouchEvent(ev)) {
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			boolean ret = super.dispatchTouchEvent(ev);
			return ret;
		}

	}

	private class MyAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// Three, matching the three prebuilt views.
			return imageResId.length;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mImageViews.get(position));
			return mImageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Consumes only a mostly horizontal leftward fling on the last page; for example, x
			// going from 800 to 300 with width threshold 360 gives 500 ≥ 360, so it returns true;
			// a rightward fling falls through to false.
			if (currentItem == 2)// 判断是否为最后一页，并且是想下一页滑动
				if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {// 水平方向滑动
					if ((e1.getX() - e2.getX() <= -flaggingWidth) || e1.getX() - e2.getX() >= flaggingWidth) {
						if (e1.getX() - e2.getX() >= flaggingWidth) {// 向左滑动
							return true;
						}

					}

				}
			return false;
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
		public void onPageSelected(int position) {
			currentItem = position;
			changeDos(currentItem);
		}
	}

	private void changeDos(int position) {
		// The loop bound of 3 matches dosViews; the selected dot gets the white_grey image and the
		// others get grey_white.
		for (int i = 0; i < 3; i++) {
			if (i == position) {
				dosViews[i].setImageResource(R.drawable.circle_image_white_grey);
			} else {
				dosViews[i].setImageResource(R.drawable.circle_image_grey_white);
			}
		}
	}
}
