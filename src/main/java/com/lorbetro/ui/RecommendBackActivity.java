/*
 * Shows recommended articles as a stack of cards in a vertical pager, filled from a disk cache
 * when one exists and from the network otherwise. initData starts an ad image download and then
 * either CacheTask or a network request. Network bytes go through ParserTask, which writes a
 * reversed copy to the cache and passes the list to executeOnLoadDataSuccess. That method reverses
 * network data so that cached and fresh lists end up in the same order, skips rebuilding when item
 * ids are unchanged, and otherwise inflates one card per item. A bounce animation runs on the
 * first build, and when the cards came from cache its end triggers a network refresh; isReadCache,
 * mDatas and views are shared by the tasks, handlers and this animation.
 */
package com.lorbetro.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorbetro.AppConfig;
import com.lorbetro.AppContext;
import com.lorbetro.AppManager;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.Ad;
import com.lorbetro.bean.Recommend;
import com.lorbetro.bean.RecommendList;
import com.lorbetro.cache.CacheManager;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.ImageUtils;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.BadgeView;
import com.lorbetro.widget.DoubleClickExitHelper;
import com.lorbetro.widget.FixedSpeedScroller;
import com.lorbetro.widget.PagerAdapter;
import com.lorbetro.widget.VerticalViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

public class RecommendBackActivity extends BaseActivity {
	/**
	 * Arrow placed below the pager; its click jumps toward the second item, and its translation
	 * follows the scroll position through the page listener.
	 */
	@InjectView(R.id.iv_arrow)
	ImageView ivArrow;
	/**
	 * Preference key for the flag that lets the introduction overlay appear only on the first
	 * start.
	 */
	public static final String INIT_RECOMMEND_START = "init_recommend_start";
	/**
	 * Shows the position of the current card counted from the last page, updated in
	 * onPageSelected.
	 */
	@InjectView(R.id.tv_fenzi)
	TextView tvFenzi;
	@InjectView(R.id.error_layout)
	EmptyLayout mErrorLayout;
	@InjectView(R.id.verticalViewPager)
	VerticalViewPager mViewPager;
	/**
	 * Shows the total number of cards.
	 */
	@InjectView(R.id.tv_fenmu)
	TextView tvFenmu;
	@InjectView(R.id.rl_root)
	RelativeLayout rlRoot;
	/**
	 * Container that slides in through startAnimation and forwards its touches to the pager.
	 */
	@InjectView(R.id.rl_parent)
	RelativeLayout rlParent;
	@InjectView(R.id.iv_introduction)
	ImageView ivIntroduction;
	/**
	 * Counter area, made visible when the entry animation ends; clicking it leaves this screen.
	 */
	@InjectView(R.id.rl_num)
	RelativeLayout rlNum;

	/**
	 * View lookups for cards of type "an"; a new holder is built on each bind and is not kept on
	 * the view.
	 */
	class KeWenViewHolder {
		ImageView ivArrow;
		ImageView ivBg;
		TextView tvFirstTitle;
		ImageView ivTool;
		ImageView ivComment;
		BadgeView bvCommentNum;
		TextView tvDesc;
		TextView tvTime;
		TextView tvTitleCategory;
		View lineCategory;
		View cardLine;
	}

	/**
	 * Serves the views list directly: each page object is the View itself, so isViewFromObject is
	 * an identity check, and pages are added to and removed from the pager as they enter and leave
	 * its window.
	 */
	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((VerticalViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((VerticalViewPager) container).addView(views.get(position));
			return views.get(position);
		}
	}

	/**
	 * Pages in display order, rebuilt by executeOnLoadDataSuccess and read by MyAdapter, so it
	 * must be cleared before cards for a new list are added.
	 */
	private ArrayList<View> views = new ArrayList<View>();

	/**
	 * View lookups for cards of any type other than "an", which add a chat icon and badge.
	 */
	class KePingViewHolder {
		ImageView ivArrow;
		ImageView ivBg;
		TextView tvTitleCategory;
		View lineCategory;
		TextView tvFirstTitle;
		ImageView ivChat;
		BadgeView bvChatNum;
		ImageView ivTool;
		ImageView ivComment;
		BadgeView bvCommentNum;
		TextView tvDesc;
		View cardLine;
	}

	/**
	 * Preference key holding the URI of the last ad image saved to filePath.
	 */
	public static final String AD_IMG = "ad_img";

	/**
	 * rl_num leaves this screen: when AppManager holds no MainActivity, one is started first, so
	 * finishing here does not leave the task empty.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_introduction:
			ivIntroduction.setVisibility(View.GONE);
			break;
		case R.id.rl_num:
			if (AppManager.getActivity(MainActivity.class) == null) {
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
			} else {
				finish();
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Refreshes the analytics online configuration on creation.
		MobclickAgent.updateOnlineConfig(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page tracking started here pairs with onPageEnd in onPause, and onEvent counts each
		// resume.
		MobclickAgent.onPageStart("jingbian");
		MobclickAgent.onResume(this);
		MobclickAgent.onEvent(this, "jingbian");

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("jingbian");
		MobclickAgent.onPause(this);
	}

	/**
	 * Back goes through DoubleClickExitHelper only when no MainActivity exists; otherwise the
	 * default back handling closes this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (AppManager.getActivity(MainActivity.class) == null) {
				return mDoubleClickExit.onKeyDown(keyCode, event);
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	private DoubleClickExitHelper mDoubleClickExit;
	/**
	 * Page index sent to the server and used in the cache key; it starts at 0, giving the key
	 * recommend_list_0.
	 */
	private int mCurrentPage = 0;
	private ParserTask mParserTask;
	/**
	 * Pending cache read; readCacheData cancels the old one before replacing it.
	 */
	private AsyncTask<String, Void, RecommendList> mCacheTask;
	public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
	public static final String INIT_RECOMMEND = "recommend";
	/**
	 * List behind the shown cards, in display order; null until the first successful load.
	 */
	private List<Recommend> mDatas;
	/**
	 * True while the shown cards came from cache. It keeps executeOnLoadDataSuccess from reversing
	 * them a second time and makes the end of the entry animation request fresh data.
	 */
	private boolean isReadCache = false;
	/**
	 * Guards startAnimation so the entry animation runs only on the first build.
	 */
	private boolean isStartAnimated = false;
	/**
	 * File where the first ad's image is saved.
	 */
	private String filePath = AppConfig.DEFAULT_SAVE_IMAGE_PATH + "recommend.jpg";
	private DisplayImageOptions options;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initView() {
		// mInflater must be set before any card is built in executeOnLoadDataSuccess.
		mInflater = LayoutInflater.from(this);
		rlNum.setOnClickListener(this);
		ivIntroduction.setOnClickListener(this);
		// Tapping the error layout retries only when a connection exists. It sets error type 2 and
		// then calls sendRequest directly, without the wait dialog.
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TDevice.hasInternet()) {
					mErrorLayout.setErrorType(2);
					sendRequest();
				}
			}
		});
		// Touches anywhere in rlParent are forwarded to the pager, so swipes outside the pager's
		// bounds still turn pages.
		rlParent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mViewPager.dispatchTouchEvent(event);
			}
		});
	}

	/**
	 * Time of the last accepted tool click, in milliseconds.
	 */
	private long lastTimeClick;

	/**
	 * 
	 * @Title: isFastClick
	 * @Description: 防止快速点击事件， 如果上次点击事件的时间和这次点击事件发生的时间间隔小于1秒，就算是快速点击被忽略
	 * @return: boolean
	 */
	private boolean isFastClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastTimeClick;
		// A zero or negative gap, for example after a clock change, does not count as a fast
		// click.
		if (0 < timeD && timeD < 1000) {
			return true;
		}
		// Only accepted clicks move the reference time. With clicks at +0, +600 and +1100 ms, the
		// second is dropped and the third is accepted, being 1100 ms after the first.
		lastTimeClick = time;
		return false;
	}

	@Override
	public void initData() {
		// The ad download runs alongside the list load and does not affect it.
		mDoubleClickExit = new DoubleClickExitHelper(this);
		downPic();
		// 是否读取到了缓存
		if (isReadCacheData()) {
			// A cache hit shows the cached cards first; the network refresh follows when the entry
			// animation ends.
			readCacheData(getCacheKey());
		} else if (TDevice.hasInternet()) {
			requestNewData();
		} else {
			// With neither a cache nor a connection, error type 1 is shown and nothing is
			// requested.
			mErrorLayout.setErrorType(1);
		}
	}

	/**
	 * Opens a wait dialog that sendRequest or mHandler later closes; without a connection only a
	 * toast appears.
	 */
	private void requestNewData() {
		if (TDevice.hasInternet()) {
			UIHelper.showTransprantWaitDialog(this);
			sendRequest();
		} else {
			AppContext.showToastShort("当前没有网络连接");
		}
	}

	private void readCacheData(String cacheKey) {
		cancelReadCacheTask();
		// Cancelling first keeps an older read from delivering after a newer one.
		mCacheTask = new CacheTask(this).execute(cacheKey);

	}

	private void downPic() {
		if (TDevice.hasInternet()) {
			// The response is handled by adHandler.
			HttpApi.getDetailAD(0, adHandler);
		}
	}

	private void cancelReadCacheTask() {
		if (mCacheTask != null) {
			mCacheTask.cancel(true);
			mCacheTask = null;
		}
	}

	private void sendRequest() {
		if (TDevice.hasInternet()) {
			// Page and size are sent as strings; with the current values that is page "0" and size
			// "10".
			HttpApi.getRecommendList(mCurrentPage + "", getCustomePageSize() + "", mHandler);
		} else {
			// The connection can drop after requestNewData checked it, so the dialog it opened is
			// closed here.
			UIHelper.hideTransprantDialog();
		}

	}

	private void executeOnLoadDataError(String error) {
		// Any cache failure falls back to the network; the error argument is not used.
		requestNewData();
	}

	private RecommendList readList(Serializable seri) {
		// The cache stores a RecommendList, so the object read back is cast directly.
		return ((RecommendList) seri);
	}

	private boolean isReadCacheData() {
		String key = getCacheKey();
		// True when an entry exists under the current key, whatever it holds.
		return CacheManager.isExistDataCache(this, key);
	}

	private void executeParserTask(byte[] data) {
		// Only one parse runs at a time: a new response cancels the previous task.
		cancelParserTask();
		mParserTask = new ParserTask(data);
		mParserTask.execute();
	}

	private void cancelParserTask() {
		if (mParserTask != null) {
			mParserTask.cancel(true);
			mParserTask = null;
		}
	}

	private String getCacheKey() {
		String countString = mCurrentPage + "";
		return "recommend_list_" + countString;
	}

	/**
	 * Parses a network response off the main thread and writes it to the cache, then hands the
	 * list to executeOnLoadDataSuccess on the main thread.
	 */
	class ParserTask extends AsyncTask<Void, Void, Void> {
		private byte[] responseData;
		private boolean parserError;
		private List<Recommend> list;

		public ParserTask(byte[] data) {
			this.responseData = data;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				RecommendList data = parseList(new ByteArrayInputStream(responseData));
				list = data.getList();
				if (list != null) {
					// The cache gets a reversed copy because executeOnLoadDataSuccess reverses
					// only network data, so a cached list read back is already in display order.
					// The list field keeps the server order.
					ArrayList<Recommend> cached = new ArrayList<Recommend>(list);
					Collections.reverse(cached);
					data.setList(cached);
				}
				new SaveCacheTask(RecommendBackActivity.this, data, getCacheKey()).execute();
				// A response without items counts as a parse error even though parsing did not
				// throw.
				if (list == null) {
					parserError = true;
				}
			} catch (Exception e) {
				parserError = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A parse failure shows the error layout only when no pages are present, so pages
			// already shown remain.
			if (parserError) {
				if (mDatas == null || mDatas.size() == 0) {
					mErrorLayout.setErrorType(1);
				}
			} else {
				// isReadCache is cleared first so that this list gets reversed, and so that an
				// empty result does not start another network request.
				isReadCache = false;
				executeOnLoadDataSuccess(list);
				executeOnLoadFinish();
			}
		}
	}

	private class CacheTask extends AsyncTask<String, Void, RecommendList> {
		/**
		 * Holds the activity through a WeakReference so the pending task does not keep it
		 * reachable.
		 */
		private final WeakReference<Context> mContext;

		private CacheTask(Context context) {
			mContext = new WeakReference<Context>(context);
		}

		@Override
		protected RecommendList doInBackground(String... params) {
			Serializable seri = CacheManager.readObject(mContext.get(), params[0]);
			if (seri == null) {
				return null;
			} else {
				return readList(seri);
			}
		}

		@Override
		protected void onPostExecute(RecommendList list) {
			super.onPostExecute(list);
			if (list != null) {
				// Marking the data as cached stops executeOnLoadDataSuccess from reversing it and
				// makes the end of the entry animation fetch fresh data.
				isReadCache = true;
				executeOnLoadDataSuccess(list.getList());
			} else {
				// When no cached object was found, falls back to a network request.
				executeOnLoadDataError(null);
			}
			executeOnLoadFinish();
		}
	}

	/** 异步方式保存缓存 **/
	private class SaveCacheTask extends AsyncTask<Void, Void, Void> {
		private WeakReference<Context> mContext;
		private Serializable seri;
		private String key;

		private SaveCacheTask(Context context, Serializable seri, String key) {
			mContext = new WeakReference<Context>(context);
			this.seri = seri;
			this.key = key;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on a background thread; the result is not reported back.
			CacheManager.saveObject(mContext.get(), seri, key);
			return null;
		}
	}

	private LayoutInflater mInflater;

	@SuppressLint("InflateParams")
	private void executeOnLoadDataSuccess(List<Recommend> data) {
		// Task and handler results arriving after onDestroy are dropped here.
		if (isActivityFinished) {
			return;
		}
		if (data == null || data.size() == 0) {
			// An empty cached list goes straight to the network. An empty network list shows error
			// type 1 when no cards exist yet.
			if (isReadCache) {
				requestNewData();
				return;
			} else {
				if (mDatas.size() == 0) {

					mErrorLayout.setErrorType(1);
					return;
				}
			}

		}
		if (!isReadCache) {
			// Network lists arrive in server order and are reversed here; cached lists were stored
			// reversed already.
			Collections.reverse(data);
		}
		if (mDatas != null) {
			// A change in size always rebuilds the cards. With the same size, identical nids in
			// the same order keep the current cards and skip the rebuild.
			if (data.size() != mDatas.size()) {
				views.clear();
			} else {// 数据都相同，就直接返回
				if (compare(mDatas, data)) {
					return;
				}
				views.clear();
			}
		}
		mDatas = data;
		// Error type 4 is set once there is data to show.
		mErrorLayout.setErrorType(4);
		// Each iteration inflates one card and then resets the adapter, counter, arrow and
		// listener. After the last iteration the adapter covers every view and the pager sits on
		// the last page; with 10 items that is position 9, which holds the first item the server
		// sent.
		for (int i = 0; i < mDatas.size(); i++) {
			final Recommend r = mDatas.get(i);
			View view;
			// Type "an" uses the kewen card and detail action; every other type uses the keping
			// card.
			if (r.getType().equals("an")) {
				view = mInflater.inflate(R.layout.recommend_kewen_item, null);
				view = bindKeWenView(view, r, i);
				// The tag holds the item's nid.
				view.setTag(r.getNid());
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The detail screen is reached by intent action with this URI, passing nid
						// and a fixed tag extra.
						Uri uri = Uri.parse("twz_info://process");
						Intent intent = new Intent("com.lorbetro.ui.kewendetailactivity", uri);
						intent.putExtra("nid", r.getNid());
						intent.putExtra("tag", "tag");
						startActivity(intent);
					}
				});
			} else {
				view = mInflater.inflate(R.layout.recommend_keping_item, null);
				view = bindKePingView(view, r, i);
				view.setTag(r.getNid());
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Uri uri = Uri.parse("twz_info://process");
						Intent intent = new Intent("com.lorbetro.ui.kepingdetailactivity", uri);
						intent.putExtra("nid", r.getNid());
						intent.putExtra("tag", "tag");
						startActivity(intent);
					}
				});
			}
			views.add(view);
			mViewPager.setAdapter(new MyAdapter());
			mViewPager.setOffscreenPageLimit(2);
			tvFenmu.setText(mDatas.size() + "");
			// The arrow is 60 dp square, centred horizontally, with a top margin 50 dp beyond the
			// pager's current height.
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams((int) TDevice.dpToPixel(60),
					(int) TDevice.dpToPixel(60));
			p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			p.topMargin = mViewPager.getHeight() + (int) TDevice.dpToPixel(50);
			ivArrow.setLayoutParams(p);
			ivArrow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mDatas.size() < 2) {
						AppContext.showToastShort("仅有一条数据");
						return;
					}
					// Jumps to the page before the last, which holds the second item in server
					// order; with 10 items, that is position 8.
					mViewPager.setCurrentItem(mDatas.size() - 2, true);
				}
			});
			mViewPager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					// Counts from the last page: with 10 items, position 9 shows 1 and position 0
					// shows 10.
					tvFenzi.setText((mDatas.size() - position) + "");
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// When scrollY equals position times height, the translation is zero on the
					// last page and grows by one pager height for each page away from it. For
					// example, with height 800 and 10 items, position 7 gives 800*9-5600 = 1600.
					ivArrow.setTranslationY((mViewPager.getHeight() * (mDatas.size() - 1)) - mViewPager.getScrollY());
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
			mViewPager.setCurrentItem(views.size() - 1);
			try {
				// replace the pager's private scroller to control the scroll speed
				Field mField = VerticalViewPager.class.getDeclaredField("mScroller");
				mField.setAccessible(true);
				mScroller = new FixedSpeedScroller(mViewPager.getContext(), new AccelerateInterpolator());
				mField.set(mViewPager, mScroller);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!isStartAnimated) {
				isStartAnimated = true;
				startAnimation();
			}
		}

	}

	/**
	 * Replacement scroller installed into the pager by reflection.
	 */
	private FixedSpeedScroller mScroller;

	/**
	 * Returns true once for a given preferences store: the first call writes the flag, and later
	 * calls find it already set.
	 */
	private boolean isFirstStart() {
		boolean result = false;
		SharedPreferences pref = AppContext.getPreferences();
		boolean flag = pref.getBoolean(INIT_RECOMMEND_START, false);
		if (!flag) {
			result = true;
			pref.edit().putBoolean(INIT_RECOMMEND_START, true).commit();
		}
		return result;
	}

	/**
	 * Handles the ad list. Only the first ad's image is used, and it is downloaded and saved to
	 * filePath only when its URI differs from the one stored under AD_IMG; parse errors and
	 * failures are ignored.
	 */
	private AsyncHttpResponseHandler adHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
			try {
				InputStream in = new ByteArrayInputStream(responseBody);
				String result = StringUtils.inputStream2String(in);
				int retCode = JsonUtils.getIntFromJson(result, "ret_code");
				if (retCode == 0) {
					String data = JsonUtils.getStringFromJson(result, "data");
					final List<Ad> temp = JsonUtils.toListBean(data, Ad.class);
					if (temp == null || temp.size() == 0) {
						return;
					}
					final SharedPreferences pref = AppContext.getPreferences();
					String img = pref.getString(AD_IMG, null);
					// An empty stored value or a different URI triggers a download; the same URI
					// skips it.
					if (StringUtils.isEmpty(img) || !img.equals(temp.get(0).getImg_uri())) {
						ImageLoader.getInstance().loadImage(temp.get(0).getImg_uri(), options,
								new SimpleImageLoadingListener() {
									@Override
									public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
										try {
											ImageUtils.saveImageToSD(RecommendBackActivity.this, filePath, loadedImage,
													100);
											// The URI is stored only after the file is saved, so a
											// failed save leads to another download on the next
											// response.
											pref.edit().putString(AD_IMG, temp.get(0).getImg_uri()).commit();
										} catch (IOException e) {
											e.printStackTrace();
										}
										super.onLoadingComplete(imageUri, view, loadedImage);
									}
								});
					}
				}

			} catch (Exception e) {
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
		}

	};

	/**
	 * Handles the list request. Both outcomes close the wait dialog, and success hands the bytes
	 * to ParserTask unless the activity has finished.
	 */
	private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
			UIHelper.hideTransprantDialog();
			if (!isActivityFinished) {
				executeParserTask(bytes);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
			UIHelper.hideTransprantDialog();
			// On failure, cards already shown stay in place; the error layout appears only when
			// there are none.
			if (mDatas != null) {
				if (mDatas.size() == 0) {
					mErrorLayout.setErrorType(1);
				}
			} else {
				mErrorLayout.setErrorType(1);
			}

		}
	};

	/**
	 * Compares nids position by position; newData is indexed by oldData's positions, so the caller
	 * passes lists of equal size.
	 */
	private boolean compare(List<Recommend> oldData, List<Recommend> newData) {
		for (int i = 0; i < oldData.size(); i++) {
			if (oldData.get(i).getNid() != newData.get(i).getNid()) {
				return false;
			}
		}
		return true;

	}

	private void startAnimation() {
		// rlParent is offset and made visible. The animator then runs translationY from minus its
		// height to 0 over 800 ms with a bounce, so it drops in from above.
		rlParent.setTranslationY(rlParent.getHeight());
		rlParent.setVisibility(View.VISIBLE);
		ObjectAnimator animator = ObjectAnimator.ofFloat(rlParent, "translationY", -rlParent.getHeight(), 0);
		animator.setDuration(800);
		animator.setInterpolator(new BounceInterpolator());
		animator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				if (isActivityFinished) {
					return;
				}
				rlNum.setVisibility(View.VISIBLE);
				// Cached cards trigger the network refresh here; fresh cards may instead show the
				// introduction overlay on the first start.
				if (isReadCache) {
					requestNewData();
				}
				if (!isReadCache) {
					if (isFirstStart()) {
						ivIntroduction.setVisibility(View.VISIBLE);
					}
				}

				super.onAnimationEnd(animation);
			}

		});
		animator.start();
	}

	/**
	 * Fills a kewen card from r; i is its index in mDatas, and the last index gets a transparent
	 * card line. The comment badge is hidden for 0, shows num_more above 99 (for example 150), and
	 * otherwise shows the count (for example 42).
	 */
	private View bindKeWenView(final View view, final Recommend r, final int i) {
		KeWenViewHolder holder = new KeWenViewHolder();
		holder.bvCommentNum = (BadgeView) view.findViewById(R.id.bv_kewen_comment_num);
		holder.ivBg = (ImageView) view.findViewById(R.id.iv_kewen_title_bg);
		holder.tvFirstTitle = (TextView) view.findViewById(R.id.tv_kewen_first_title);
		holder.ivTool = (ImageView) view.findViewById(R.id.iv_kewen_tool);
		holder.ivComment = (ImageView) view.findViewById(R.id.iv_kewen_comment);
		holder.lineCategory = view.findViewById(R.id.line_kewen_title_category);
		holder.tvDesc = (TextView) view.findViewById(R.id.tv_kewen_description);
		holder.tvTime = (TextView) view.findViewById(R.id.tv_kewen_time);
		holder.tvTitleCategory = (TextView) view.findViewById(R.id.tv_kewen_title_category);
		holder.cardLine = view.findViewById(R.id.card_line);
		if (i == mDatas.size() - 1) {
			holder.cardLine.setBackgroundColor(getResources().getColor(R.color.transparent));
		}

		String imgUri = r.getImg_uri();
		if (StringUtils.isEmpty(imgUri)) {
			holder.ivBg.setImageBitmap(null);
		} else {
			ImageLoaderHelper.displayImageCover(holder.ivBg, imgUri);
		}
		holder.tvFirstTitle.setText(r.getTitle());
		if (StringUtils.isEmpty(r.getSummary())) {
			holder.tvDesc.setText(getString(R.string.default_summary));
		} else {
			holder.tvDesc.setText(r.getSummary());
		}
		holder.tvTime.setText(StringUtils.getTraditionalTime(r.getChanged_time()));
		holder.tvTitleCategory.setText(getString(R.string.kewen));
		final long commentNum = r.getComment_count();

		if (commentNum == 0) {
			holder.bvCommentNum.setVisibility(View.INVISIBLE);
		} else {
			if (commentNum > 99) {
				holder.bvCommentNum.setText(getString(R.string.num_more));
			} else {
				holder.bvCommentNum.setText(commentNum + "");
			}
			holder.bvCommentNum.setVisibility(View.VISIBLE);
		}

		holder.ivComment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper.showCommentActivity(RecommendBackActivity.this, r.getNid(), r.getTitle());
			}
		});

		holder.ivTool.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tool screen gets ids, counts, paths and article type "an" in a Bundle.
				// Clicks within a second of the last accepted one are dropped.
				if (!isFastClick()) {
					Bundle bundle = new Bundle();
					bundle.putInt("nid", r.getNid());
					bundle.putLong("commentNum", r.getComment_count());
					bundle.putLong("collectionNum", r.getCollection_count());
					bundle.putLong("likeNum", r.getLike_count());
					bundle.putString("webPath", r.getWeb_path());
					bundle.putString("imgUrl", r.getImg_uri());
					bundle.putString("articleType", "an");
					bundle.putString("title", r.getTitle());
					bundle.putString("summary", r.getSummary());
					UIHelper.showToolActivity(RecommendBackActivity.this, bundle);
				}
			}
		});
		holder.ivComment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper.showCommentActivity(RecommendBackActivity.this, r.getNid(), r.getTitle());
			}
		});
		return view;
	}

	/**
	 * Fills a keping card the same way as bindKeWenView, plus a chat badge. Each badge also
	 * switches its icon between the zero and non-zero images.
	 */
	private View bindKePingView(final View view, final Recommend r, final int i) {
		KePingViewHolder holder = new KePingViewHolder();
		holder.ivBg = (ImageView) view.findViewById(R.id.iv_keping_title_bg);
		holder.tvTitleCategory = (TextView) view.findViewById(R.id.tv_keping_title_category);
		holder.lineCategory = view.findViewById(R.id.line_keping_title_category);
		holder.tvFirstTitle = (TextView) view.findViewById(R.id.tv_keping_first_title);
		holder.ivChat = (ImageView) view.findViewById(R.id.iv_keping_chat);
		holder.bvChatNum = (BadgeView) view.findViewById(R.id.bv_keping_chat_num);
		holder.ivTool = (ImageView) view.findViewById(R.id.iv_keping_tool);
		holder.ivComment = (ImageView) view.findViewById(R.id.iv_keping_comment);
		holder.bvCommentNum = (BadgeView) view.findViewById(R.id.bv_keping_comment_num);
		holder.tvDesc = (TextView) view.findViewById(R.id.tv_keping_description);
		holder.cardLine = view.findViewById(R.id.card_line);
		if (i == mDatas.size() - 1) {
			holder.cardLine.setBackgroundColor(getResources().getColor(R.color.transparent));
		}
		String imgUri = r.getImg_uri();
		if (StringUtils.isEmpty(imgUri)) {
			holder.ivBg.setImageBitmap(null);
		} else {
			ImageLoaderHelper.displayImageCover(holder.ivBg, imgUri);
		}
		holder.tvTitleCategory.setText(getString(R.string.keping));
		holder.tvFirstTitle.setText(r.getTitle());
		if (StringUtils.isEmpty(r.getSummary())) {
			holder.tvDesc.setText(getString(R.string.default_summary));
		} else {
			holder.tvDesc.setText(r.getSummary());
		}
		final long chatNum = r.getChat_count();
		final long commentNum = r.getComment_count();
		if (chatNum == 0) {
			holder.bvChatNum.setVisibility(View.INVISIBLE);
			holder.ivChat.setImageResource(R.drawable.chat_yellow_icon);
		} else {
			if (chatNum > 99) {
				holder.bvChatNum.setText(getString(R.string.num_more));
			} else {
				holder.bvChatNum.setText(chatNum + "");
			}
			holder.ivChat.setImageResource(R.drawable.chat_num_large);
			holder.bvChatNum.setVisibility(View.VISIBLE);
		}

		if (commentNum == 0) {
			holder.bvCommentNum.setVisibility(View.INVISIBLE);
			holder.ivComment.setImageResource(R.drawable.comment_tran_icon);
		} else {
			if (commentNum > 99) {
				holder.bvCommentNum.setText(getString(R.string.num_more));
			} else {
				holder.bvCommentNum.setText(commentNum + "");
			}
			holder.ivComment.setImageResource(R.drawable.comment_num_large);
			holder.bvCommentNum.setVisibility(View.VISIBLE);
		}
		holder.ivChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens ChatActivity for a result with request code 55, passing the nid as chat_id
				// along with the title and the card index.
				Intent chat = new Intent(RecommendBackActivity.this, ChatActivity.class);
				Bundle b = new Bundle();
				b.putInt("chat_id", r.getNid());
				b.putString("title", r.getTitle());
				b.putInt("position", i);
				chat.putExtra("bundle", b);
				startActivityForResult(chat, 55);
			}
		});
		holder.ivComment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper.showCommentActivity(RecommendBackActivity.this, r.getNid(), r.getTitle());
			}
		});
		holder.ivTool.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isFastClick()) {
					Bundle bundle = new Bundle();
					bundle.putInt("nid", r.getNid());
					bundle.putString("webPath", r.getWeb_path());
					bundle.putLong("commentNum", r.getComment_count());
					bundle.putLong("collectionNum", r.getCollection_count());
					bundle.putLong("likeNum", r.getLike_count());
					bundle.putString("imgUrl", r.getImg_uri());
					bundle.putString("title", r.getTitle());
					// Cards that are not "an" report article type "nr" to the tool screen.
					bundle.putString("articleType", "nr");
					bundle.putString("summary", r.getSummary());
					UIHelper.showToolActivity(RecommendBackActivity.this, bundle);
				}
			}
		});
		return view;
	}

	/**
	 * Called after each load outcome from the tasks; it has an empty body.
	 */
	private void executeOnLoadFinish() {

	}

	/**
	 * Reads the whole response as a string and, when ret_code is 0, reads a data array whose
	 * elements each carry a type and a value. Each value becomes a Recommend tagged with that
	 * type. Any other ret_code, or an empty array, returns a RecommendList with no list set.
	 */
	private RecommendList parseList(InputStream in) throws Exception {
		RecommendList list = new RecommendList();
		String result = StringUtils.inputStream2String(in);
		int retCode = JsonUtils.getIntFromJson(result, "ret_code");
		if (retCode == 0) {

			String data = JsonUtils.getStringFromJson(result, "data");
			List<Recommend> temp = new ArrayList<Recommend>();
			JSONArray arr = JSON.parseArray(data);
			for (int i = 0; i < arr.size(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				String type = obj.getString("type");
				Recommend r = JsonUtils.toBean(obj.getString("value"), Recommend.class);
				r.setType(type);
				temp.add(r);
			}
			if (temp.size() != 0) {
				list.setList(temp);
			}
		}
		return list;
	}

	private int getCustomePageSize() {
		// Page size requested from the server.
		return 10;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_recommend;
	}

	@Override
	protected boolean hasShowStatusBar() {
		return false;
	}

	@Override
	protected void onDestroy() {
		// The flag is set before cancelling so that callbacks still queued see the activity as
		// finished. The parse task is then cancelled and the image memory cache cleared.
		isActivityFinished = true;
		cancelParserTask();
		ImageLoaderHelper.clearMemoryCache();
		super.onDestroy();
	}

}
