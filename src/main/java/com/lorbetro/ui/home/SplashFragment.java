/*
 * Shows the first screen over the home tabs: either a native splash image, possibly followed by a
 * cached ad, or three swipeable guide pages when the presenter says the guide is needed. Each path
 * ends by posting a SplashFinishedEvent, which HomeActivity handles by removing this fragment.
 * initView injects and starts the presenter, which initData and initListeners then query. Dots
 * below the guide pager mark the current page through updateDots.
 */
package com.lorbetro.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.MiuiUtil;
import com.lorbetro.androidlib.widget.ViewPagerTransformer;
import com.lorbetro.model.beans.event.SplashFinishedEvent;
import com.lorbetro.model.beans.ad.AdActions;
import com.lorbetro.model.beans.ad.SplashAd;
import com.lorbetro.ui.base.LorbetroBaseFragment;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * 启动view
 */
public class SplashFragment extends LorbetroBaseFragment implements SplashView {

	@Inject
	SplashPresenter presenter;

	@BindView(R.id.vp_guide)
	ViewPager mViewPager;

	@BindView(R.id.iv_one_dos)
	ImageView ivOneDos;
	@BindView(R.id.iv_two_dos)
	ImageView ivTwoDos;
	@BindView(R.id.iv_three_dos)
	ImageView ivThreeDos;
	@BindView(R.id.ll_i_dos)
	LinearLayout llIdos;
	@BindView(R.id.iv_native)
	ImageView ivNative;

	int[] pageImageIds;

	private ImageView[] dots;

	int lastPage = 0;

	@Override
	protected void initView() {
		DaggerHomeComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
		presenter.attachView(this);
		presenter.start();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_splash;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		MiuiUtil.setStatusBarLightMode(getHostActivity(), true);
		// The guide and the native splash are exclusive; whichever is chosen hides the other's
		// views.
		boolean showNative = !presenter.isGuideNeeded();
		if (showNative) {
			showNativeSplash();
		} else {
			initGuidePages();
		}
	}

	@Override
	protected void initListeners() {
		presenter.loadAd();
		presenter.prepareAd();
	}

	int pageWidth;

	/* guide - start */
	List<View> pageViews;

	private GestureDetector gestureDetector;
	private LayoutInflater inflater;

	private void initGuidePages() {
		/*i dos*/
		dots = new ImageView[]{ivOneDos, ivTwoDos, ivThreeDos};
		// The first dot starts focused because the pager opens on page 0.
		ivOneDos.setImageResource(R.drawable.lead_dos);

		/*view pager*/
		mViewPager.setVisibility(View.VISIBLE);
		ivNative.setVisibility(View.GONE);
		llIdos.setVisibility(View.VISIBLE);

		inflater = LayoutInflater.from(getContext());
		gestureDetector = new GestureDetector(new GuideGestureListener(this));
		// Example: a 1080-pixel-wide screen gives a pageWidth of 360.
		pageWidth = (int) (MiuiUtil.getScreenWidth(getContext()) / 3f);
		pageImageIds = new int[]{R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};
		pageViews = new ArrayList<>();
		//绑定数据
		View view1 = inflater.inflate(R.layout.single_guide_layout, null);
		((ImageView) view1.findViewById(R.id.iv_guide_page)).setImageResource(R.drawable.guide_one);
		pageViews.add(view1);

		View view2 = inflater.inflate(R.layout.single_guide_layout, null);
		((ImageView) view2.findViewById(R.id.iv_guide_page)).setImageResource(R.drawable.guide_two);
		pageViews.add(view2);

		View view3 = inflater.inflate(R.layout.single_guide_layout, null);
		((ImageView) view3.findViewById(R.id.iv_guide_page)).setImageResource(R.drawable.guide_three);
		// Only the last page shows the start button, which ends the splash.
		Button btnBegin = (Button) view3.findViewById(R.id.btn_experience_now);
		btnBegin.setVisibility(View.VISIBLE);
		btnBegin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openHome();
			}
		});
		pageViews.add(view3);

		mViewPager.setAdapter(new GuidePagerAdapter(this));

		mViewPager.setPageTransformer(true, new ViewPagerTransformer());
		//加入默认选中项
		mViewPager.setCurrentItem(0);
		//添加ViewPager页面切换监听
		mViewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
	}

	private void showNativeSplash() {
		mViewPager.setVisibility(View.GONE);
		ivNative.setVisibility(View.VISIBLE);

		// Both branches wait 2 seconds; without a cached ad the home opens after that, otherwise
		// the ad gets its own turn.
		if (presenter.getCachedAd() == null) {
			ivNative.postDelayed(new Runnable() {
				@Override
				public void run() {
					openHome();
				}
			}, 2 * 1000);
		} else {

			ivNative.postDelayed(new Runnable() {
				@Override
				public void run() {
					showCachedAd();
				}
			}, 2 * 1000);
		}

	}

	final void showCachedAd() {

		final Runnable openHomeTask = new Runnable() {
			@Override
			public void run() {
				openHome();
			}
		};
		final SplashAd ad = presenter.getCachedAd();
		if (ad != null) {
			BitmapFactory.Options option = new BitmapFactory.Options();
			Bitmap oriB = BitmapFactory.decodeFile(ad.getCachedFilePath(), option);
			// A missing or unreadable ad file ends the splash at once instead of showing an empty
			// image.
			if (oriB == null) {
				openHome();
				return;
			}
			// Scaling needs the measured view size, so the image, the click handler and the timer
			// are set only when the view's width and height are both above zero.
			if (ivNative.getWidth() > 0 && ivNative.getHeight() > 0) {
				final Bitmap newB = Bitmap.createScaledBitmap(oriB, ivNative.getWidth(), ivNative.getHeight(), true);
				ivNative.setImageBitmap(newB);

				ivNative.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent action = AdActions.resolveIntent(getContext(), ad);
						if (action != null) {

							// Cancelling the pending timer stops a second SplashFinishedEvent from
							// being posted after the click has already posted one.
							ivNative.removeCallbacks(openHomeTask);

							// The ad target is last in the array, so it opens on top of a new
							// HomeActivity and going back returns to the home screen.
							Intent[] destIntents = new Intent[]{new Intent(getActivity(), HomeActivity.class),
									action};

							getActivity().startActivities(destIntents);
							de.greenrobot.event.EventBus.getDefault().post(new SplashFinishedEvent());
						}
					}
				});
				// The ad stays up for 2 seconds unless it is clicked.
				ivNative.postDelayed(openHomeTask, 2 * 1000);
			}
		}
	}

	/* guide - end */
	@Override
	protected String getPageName() {
		return "启动页";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the attachView call in initView.
		presenter.detachView();
	}

	final void openHome() {
		de.greenrobot.event.EventBus.getDefault().post(new SplashFinishedEvent());
	}

	/**
	 * Fixed at three dots; example: focusIndex 1 gives the second dot lead_dos and the others
	 * lodo_dos, while an index outside 0 to 2 gives every dot lodo_dos.
	 */
	final void updateDots(int focusIndex) {
		for (int i = 0; i < 3; i++) {
			if (i == focusIndex) {
				dots[i].setImageResource(R.drawable.lead_dos);
			} else {
				dots[i].setImageResource(R.drawable.lodo_dos);
			}
		}
	}

}
