/*
 * Shows a vertically paged list of recommended items, taken from a disk cache when one exists and
 * otherwise from the network. initData picks the source. On the cache path, CacheTask reads and
 * shows the list, and the end of the entry animation then requests a fresh copy. On the network
 * path, mHandler receives the reply, ParserTask parses it, saves it to the cache and passes it to
 * executeOnLoadDataSuccess, which rebuilds one page per item only when item ids changed. The
 * isReadCache flag records which source produced the shown list and steers reversal, refresh and
 * the first-run help image, while isActivityFinished stops late callbacks after onDestroy.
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

public class RecommendActivity extends BaseActivity {
	
	/**
	 * Filled by the generated view injector after the layout is set; the fields are
	 * package-visible so it can assign them.
	 */
	@InjectView(R.id.error_layout) EmptyLayout mErrorLayout;
	@InjectView(R.id.rl_parent) RelativeLayout rlParent;
	@InjectView(R.id.tv_fenzi) TextView tvFenzi;
	@InjectView(R.id.rl_num) RelativeLayout rlNum;
	@InjectView(R.id.rl_root) RelativeLayout rlRoot;
	@InjectView(R.id.iv_arrow) ImageView ivArrow;
	@InjectView(R.id.verticalViewPager) VerticalViewPager mViewPager;
	@InjectView(R.id.tv_fenmu) TextView tvFenmu;
	@InjectView(R.id.iv_introduction) ImageView ivIntroduction;
	
	/**
	 * Always 0, so the request asks for page "0" and getCacheKey always builds the same key.
	 */
	private final int mCurrentPage = 0;
	public static final String INIT_RECOMMEND = "recommend";
	/**
	 * Preference key whose false default marks the first run; read and written by isFirstStart.
	 */
	public static final String INIT_RECOMMEND_START = "init_recommend_start";
	/**
	 * Preference key holding the image URI last saved by adHandler, used to skip downloading the
	 * same image again.
	 */
	public static final String AD_IMG = "ad_img";
	private ParserTask mParserTask;
	private AsyncTask<String, Void, RecommendList> mCacheTask;
	/**
	 * True when the shown list came from the cache; CacheTask sets it, a successful network parse
	 * clears it.
	 */
	private boolean isReadCache = false;
	/**
	 * The list currently shown; null until the first successful load.
	 */
	private List<Recommend> mDatas;
	/**
	 * One prebuilt page view per item in mDatas, in the same order; MyAdapter serves pages
	 * straight from it.
	 */
	private ArrayList<View> views = new ArrayList<View>();
	private DoubleClickExitHelper mDoubleClickExit;
	private LayoutInflater mInflater;
	private FixedSpeedScroller mScroller;
	/**
	 * Ensures startAnimation runs once per activity, even when new data rebuilds the pages.
	 */
	private boolean isStartAnimated = false;
	/**
	 * Time in milliseconds of the last click that isFastClick accepted.
	 */
	private long lastTimeClick;
	/**
	 * Destination file that adHandler writes the downloaded image to.
	 */
	private String filePath = AppConfig.DEFAULT_SAVE_IMAGE_PATH + "recommend.jpg";
	private DisplayImageOptions options;
	public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";

	@Override
	public void onClick(View v) {
		// Tapping the counter area closes the screen; tapping the help image hides it.
		switch (v.getId()) {
		case R.id.rl_num:
			finish();
			break;
		case R.id.iv_introduction:
			ivIntroduction.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Refreshes the analytics SDK's online parameters when the activity is created.
		MobclickAgent.updateOnlineConfig(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The page name passed here must match the one ended in onPause so the analytics SDK pairs
		// them.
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
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// When AppManager holds no MainActivity, Back goes through the double-press exit
			// helper created in initData; otherwise default handling applies.
			if (AppManager.getActivity(MainActivity.class) == null) {
				ret = mDoubleClickExit.onKeyDown(keyCode, event);
			} else {
				ret = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	protected boolean hasShowStatusBar() {
		return false;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initView() {
		mInflater = LayoutInflater.from(this);
		rlNum.setOnClickListener(this);
		ivIntroduction.setOnClickListener(this);
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs only with a connection: it switches the layout to type 2 and resends;
                // offline the tap does nothing.
                if (TDevice.hasInternet()) {
                    mErrorLayout.setErrorType(2);
					sendRequest();
                }
            }
        });
		// Touches on the parent container are forwarded to the pager, so a swipe anywhere in the
		// container turns pages.
		rlParent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mViewPager.dispatchTouchEvent(event);
			}
		});
	}
	
	/**
	 * Returns true for a click within 1000 ms of the last accepted one. Only accepted clicks move
	 * lastTimeClick, so a burst of taps stays blocked until a full second after the accepted tap.
	 * Example: accepted at 10000, a tap at 10600 gives 600 and is rejected, and a tap at 11200
	 * gives 1200, is accepted and becomes the new reference. A zero or negative interval is
	 * accepted.
	 */
	private boolean isFastClick() {
		boolean ret = false;
		long currentTimeClick = System.currentTimeMillis();
		long intervalTimeClick = currentTimeClick - lastTimeClick;
		if (intervalTimeClick > 0 && intervalTimeClick < 1000) {
			ret = true;
		} else {
			ret = false;
			lastTimeClick = currentTimeClick;
		}
		return ret;
	}

	@Override
	public void initData() {
		// Created before any data loads because onKeyDown relies on it whenever Back is pressed.
		mDoubleClickExit = new DoubleClickExitHelper(this);
		// 判断是否有缓存数据
		if (isReadCacheData()) {
			readCacheData(getCacheKey());
			// 如果有缓存数据，则立即加载缓存数据并请求网络更新数据
		} else {
			// 如果没有缓存，判断当前网络是否可用
			if (TDevice.hasInternet()) {
				requestNewData();
			} else {
				// No cache and no connection: show the error layout with type 1, the same type
				// used on the other failure paths.
				mErrorLayout.setErrorType(1);
			}
			
		}
	}
	
	/**
	 * Shows the transparent wait dialog before sending; sendRequest or mHandler hides it again.
	 * Offline it only shows a toast and leaves the current pages untouched.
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
        // Any earlier read is cancelled first, so only one cache task can deliver a result.
        cancelReadCacheTask();
        mCacheTask = new CacheTask(this).execute(cacheKey);
    }
	
	private void downPic() {
		if (TDevice.hasInternet()) {
			HttpApi.getDetailAD(0, adHandler);
		}
	}
	
	private void cancelReadCacheTask() {
        if (mCacheTask != null) {
            mCacheTask.cancel(true);
            mCacheTask = null;
        }
    }
	
    /**
     * Requests page mCurrentPage with a page size of 10, and the reply goes to mHandler. If the
     * connection dropped after the caller's check, it only hides the wait dialog.
     */
    private void sendRequest() {
    	if (TDevice.hasInternet()) {
    		HttpApi.getRecommendList(String.valueOf(mCurrentPage), String.valueOf(getCustomePageSize()), mHandler);
    	} else {
    		UIHelper.hideTransprantDialog();
    	}
    }
    
    /**
     * A failed cache read falls back to a network load; the message argument is ignored.
     */
    private void executeOnLoadDataError(String error) {
        requestNewData();
    }
	
	/**
	 * A cached object of another type throws ClassCastException inside CacheTask's background
	 * work.
	 */
	private RecommendList readList(Serializable seri) {
		return (RecommendList) seri;
	}
	
	private boolean isReadCacheData() {
        String key = getCacheKey();
        return CacheManager.isExistDataCache(this, key);
    }
    
    private void executeParserTask(byte[] data) {
		// A cancelled AsyncTask does not run onPostExecute, so an older response cannot replace a
		// newer one.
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

	/**
	 * Parses the raw response off the main thread and writes it to the cache, then on the main
	 * thread either shows the list or reports the error.
	 */
	class ParserTask extends AsyncTask<Void, Void, Void> {
		private byte[] responseData;
		private List<Recommend> list;
		private boolean parserError;

		public ParserTask(byte[] data) {
			this.responseData = data;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			try {
				RecommendList data = parseList(new ByteArrayInputStream(responseData));
				// The cache entry is written even when the list is empty, so a later cache read
				// can return an object with no list.
				new SaveCacheTask(RecommendActivity.this, data, getCacheKey()).execute();
				list = data.getList();
				// parseList leaves the list unset for a non-zero ret_code or an empty array; that
				// counts as an error here; the error layout appears only when nothing is shown.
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

			if (!parserError) {
				// Clearing the flag before display makes executeOnLoadDataSuccess reverse this
				// list and not re-request on an empty result.
				isReadCache = false;
				executeOnLoadDataSuccess(list);
				executeOnLoadFinish();
			} else if (mDatas == null || mDatas.size() == 0) {
				mErrorLayout.setErrorType(1);
			}
		}
	}
	
	private void executeOnLoadFinish() {
	}
	
	/**
	 * Shared by the existence check, the cache read and the cache write, so all three address the
	 * same entry.
	 */
	private String getCacheKey() {
		return "recommend_list_" + mCurrentPage;
	}
	
	/**
	 * Reads the cached list on a background thread and holds the context weakly, so a pending read
	 * does not keep the activity reachable.
	 */
	private class CacheTask extends AsyncTask<String, Void, RecommendList> {

		private final WeakReference<Context> mContext;

		private CacheTask(Context context) {
			mContext = new WeakReference<Context>(context);
		}

		@Override
		protected RecommendList doInBackground(String... params) {
			Serializable seri = CacheManager.readObject(mContext.get(),
					params[0]);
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
				// Marking the list as cached makes executeOnLoadDataSuccess skip the reversal, and
				// makes the end of the entry animation start a network refresh.
				isReadCache = true;
				executeOnLoadDataSuccess(list.getList());
			} else {
				executeOnLoadDataError(null);
			}
			executeOnLoadFinish();
		}
	}
    
    /**
     * Writes the given object under the key on a background thread; nothing is reported back to
     * the activity.
     */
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
            CacheManager.saveObject(mContext.get(), seri, key);
            return null;
        }
    }
    
    @SuppressLint("InflateParams")
	private void executeOnLoadDataSuccess(List<Recommend> data) {
    	// Results that arrive after onDestroy are dropped.
    	if (isActivityFinished) {
			return;
		}
    	// An empty cached result triggers a network load; an empty network result shows the error
    	// layout only when no pages are shown yet.
    	if (data == null || data.size() == 0) {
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
    	// Only network lists are reversed here; a cached list is shown in the order it was read.
    	if (!isReadCache) {
			Collections.reverse(data);
		}
    	// 数据有变化
    	if (mDatas != null) {
    		// Pages are rebuilt only when the count or any item's nid at the same index differs;
    		// an identical list returns early and keeps the current pages and position.
    		if (data.size() == mDatas.size()) {
    			if (!compare(mDatas, data)) {
    				views.clear();
    			} else {
    				return;
    			}
    		} else {
    			views.clear();
    		}
    	} 
    	mDatas = data;
    	mErrorLayout.setErrorType(4);
    	// Each item becomes one inflated page. Type "an" uses the kewen layout and any other type
    	// uses the keping layout, and tapping a page opens the matching detail screen by intent
    	// action, passing the item's nid.
    	for (int i = 0; i < mDatas.size(); i++) {
			final Recommend r = mDatas.get(i);
			View view;
			if (r.getType().equals("an")) { // 科文
				view = mInflater.inflate(R.layout.recommend_kewen_item, null);
				view = bindKeWenView(view, r, i);
				view.setTag(r.getNid());
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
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
			// The setup below runs inside the loop, so after the last pass the adapter and counter
			// cover every page in views.
			views.add(view);
			// 初始化ViewPager数据
			mViewPager.setAdapter(new MyAdapter());
			// 设置预下载数据个数
			mViewPager.setOffscreenPageLimit(2);
			// Total item count; tvFenzi shows the current page number counted from the start page.
			tvFenmu.setText(mDatas.size() + "");
			// A 60 dp square arrow, centred horizontally and placed 50 dp below the pager's
			// current height; that height is 0 if the pager has not been laid out yet.
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams((int)TDevice.dpToPixel(60), (int)TDevice.dpToPixel(60));
			p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			p.topMargin = mViewPager.getHeight() + (int)TDevice.dpToPixel(50);
			ivArrow.setLayoutParams(p);
			ivArrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mDatas.size() < 2) {
						AppContext.showToastShort("仅有一条数据");
					} else {
						// Moves one page away from the start page at index size - 1; with 5 items
						// it scrolls to index 3.
						mViewPager.setCurrentItem(mDatas.size() - 2, true);
					}
				}
			});
			// 设置viewPager页面滑动和切换事件监听
			mViewPager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// The offset is pager height times (count - 1) minus the scroll offset. With
					// 10 items, 800 px height and scrollY 7200 it is 0, and it grows by 800 for
					// each 800 px that scrollY drops.
					ivArrow.setTranslationY(mViewPager.getHeight() * (mDatas.size() - 1) - mViewPager.getScrollY());
				}
				
				@Override
				public void onPageSelected(int position) {
					// Counts from the start page: with 10 items, position 9 shows 1 and position 0
					// shows 10.
					tvFenzi.setText(mDatas.size() - position + "");
				}
				
				@Override
				public void onPageScrollStateChanged(int state) {
					
				}
			});
			// 初始化viewPager页面
			mViewPager.setCurrentItem(views.size() - 1);
			// 设置viewpager过度动画
			try {
				Field mField;
				// Swaps the pager's private mScroller field by reflection for a
				// FixedSpeedScroller; if the field is missing or inaccessible, the exception is
				// printed and the default scroller stays.
				mField = VerticalViewPager.class.getDeclaredField ("mScroller");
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
     * Returns true only on the very first call across launches: it reads the stored flag and, when
     * it is unset, writes true with a synchronous commit before returning, so every later call
     * returns false.
     */
    private boolean isFirstStart() {
    	boolean ret = false; // 不是第一次启动
    	SharedPreferences pref = AppContext.getPreferences();
        boolean flag = pref.getBoolean(INIT_RECOMMEND_START, false);

		if (!flag) { // 第一次启动
			 ret = true;
			 pref.edit().putBoolean(INIT_RECOMMEND_START, true).commit();
		}
		return ret;
    }
    
    /**
     * The caller ensures both lists have the same size. Compares nid index by index; the first
     * mismatch returns false, and a full match returns true, which the caller treats as unchanged
     * data.
     */
    private boolean compare(List<Recommend> oldData, List<Recommend> newData) {
    	boolean ret = false;
    	for (int i = 0; i < oldData.size(); i++) {
    		if (oldData.get(i).getNid() != newData.get(i).getNid()) {
    			return ret;
    		}
    	}
    	
    	return true;
    }
    
    /**
     * Slides the parent container from one height above into place with a bounce over 800 ms.
     * Before layout getHeight is 0, so the container then just appears in place.
     */
    private void startAnimation() {
    	rlParent.setTranslationY(rlParent.getHeight());
		rlParent.setVisibility(View.VISIBLE);
    	ObjectAnimator animator = ObjectAnimator.ofFloat(rlParent, "translationY", -rlParent.getHeight(), 0);
		animator.setDuration(800);
		animator.setInterpolator(new BounceInterpolator());
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The animation can end after onDestroy, in which case the callback does nothing.
				if (isActivityFinished) {
					return;
				}
				rlNum.setVisibility(View.VISIBLE);
				// 刷新或加载缓存数据后又请求更新数据
				if (isReadCache) { 
					requestNewData();
				}
				// 新增内容显示使用说明
				if (!isReadCache) {
					// isFirstStart writes its flag on this call, so the help image appears on only
					// one network-loaded start.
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
     * Serves the prebuilt views: instantiateItem adds the view for a position to the pager and
     * returns it as the page key, destroyItem removes it, and isViewFromObject matches by
     * identity.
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
     * Holds the views of one kewen page only while bindKeWenView fills them; it is not kept on the
     * view.
     */
    class KeWenViewHolder {
    	ImageView ivArrow;
    	ImageView ivBg;
		TextView tvFirstTitle;
		ImageView ivComment;
		ImageView ivTool;
		BadgeView bvCommentNum;
		View lineCategory;
		TextView tvDesc;
		TextView tvTime;
		TextView tvTitleCategory;
		View cardLine;
    }
    
    /**
     * Local to one bindKePingView call, like the kewen holder.
     */
    class KePingViewHolder {
    	ImageView ivArrow;
    	ImageView ivBg;
    	TextView tvTitleCategory;
    	View lineCategory;
		TextView tvFirstTitle;
		ImageView ivChat;
		BadgeView bvChatNum;
		ImageView ivComment;
		ImageView ivTool;
		BadgeView bvCommentNum;
		TextView tvDesc;
		View cardLine;
    }
    
    /**
     * Fills a kewen page from one item and wires its comment and tool buttons. It reads mDatas, so
     * mDatas must already hold the list being built.
     */
    private View bindKeWenView(View view, final Recommend r, int position) {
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
    	// The card line on the last index is made transparent; after the network reversal that is
    	// the start page.
    	if (position == mDatas.size() - 1) {
    		holder.cardLine.setBackgroundColor(getResources().getColor(R.color.transparent));
    	}
		String imgUri = r.getImg_uri();
		// Without an image URI the background image is cleared; otherwise ImageLoaderHelper loads
		// it.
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
		holder.tvTime.setText(
				StringUtils.getTraditionalTime(r.getChanged_time()));
		holder.tvTitleCategory.setText(getString(R.string.kewen));
		
		long commentNum = r.getComment_count();
		// Zero hides the badge but keeps its space, counts above 99 show the num_more text, and
		// others show the number; for example 42 shows "42" and 150 shows num_more.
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
				UIHelper.showCommentActivity(
						RecommendActivity.this, r.getNid(), r.getTitle());
			}
		});
		holder.ivTool.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isFastClick drops a second tap within a second, so the tool screen is not opened
				// twice.
				if (!isFastClick()) {
					Bundle bundle = new Bundle();
					bundle.putInt("nid", r.getNid());
					bundle.putLong("commentNum", r.getComment_count());
					bundle.putLong("collectionNum", r.getCollection_count());
					bundle.putLong("likeNum", r.getLike_count());
					bundle.putString("webPath", r.getWeb_path());
					bundle.putString("imgUrl", r.getImg_uri());
					// The article type sent is "an" here and "nr" from keping pages.
					bundle.putString("articleType", "an");
					bundle.putString("title", r.getTitle());
					bundle.putString("summary", r.getSummary());
					UIHelper.showToolActivity(RecommendActivity.this, bundle);
				}
			}
		});
		holder.ivComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showCommentActivity(
						RecommendActivity.this, r.getNid(), r.getTitle());
			}
		});
    	return view;
    }
    
    /**
     * Works like bindKeWenView for keping pages and adds a chat badge and button. The chat and
     * comment icons switch between their zero and counted images depending on each count.
     */
    private View bindKePingView(View view, final Recommend r, final int position) {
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
    	if (position == mDatas.size() - 1) {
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
		
		long chatNum = r.getChat_count();
		long commentNum = r.getComment_count();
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
				Intent chat = new Intent(RecommendActivity.this, ChatActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("chat_id", r.getNid());
				bundle.putString("title", r.getTitle());
				bundle.putInt("position", position);
				chat.putExtra("bundle", bundle);
				// Request code 55; the bundle carries the item's nid as chat_id and its index in
				// mDatas as position.
				startActivityForResult(chat, 55);
			}
		});
		holder.ivComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showCommentActivity(
						RecommendActivity.this, r.getNid(), r.getTitle());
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
					bundle.putString("articleType", "nr");
					bundle.putString("summary", r.getSummary());
					UIHelper.showToolActivity(RecommendActivity.this, bundle);
				}
			}
		});
    	return view;
    }
	
	/**
	 * When ret_code is 0 and the ad list is non-empty, downloads the first ad's image only if its
	 * URI differs from the one stored under AD_IMG. Parse exceptions are swallowed, and a failed
	 * request does nothing.
	 */
	private AsyncHttpResponseHandler adHandler = new AsyncHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
			try {
				InputStream in = new ByteArrayInputStream(responseBody);
				String result = StringUtils.inputStream2String(in);
				if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
					String data = JsonUtils.getStringFromJson(result, "data");
					final List<Ad> temp =  JsonUtils.toListBean(data, Ad.class);
					if (temp == null || temp.size() == 0) {
						return;
					}
					final SharedPreferences pref = AppContext.getPreferences();
			        String img = pref.getString(AD_IMG, null);
			        if (StringUtils.isEmpty(img) || 
			        		!img.equals(temp.get(0).getImg_uri())) {
						ImageLoader.getInstance().loadImage(temp.get(0).getImg_uri(), options, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								try {
									ImageUtils.saveImageToSD(RecommendActivity.this, filePath, loadedImage, 100);
									// The URI is stored only after the image file was written, so
									// a failed save leads to another download next time.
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
	 * Hides the wait dialog on both outcomes. A success is parsed off the main thread unless the
	 * activity has finished; a failure shows the error layout only when no items are shown.
	 */
	private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		
		
		@Override
		public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
			UIHelper.hideTransprantDialog();
			if(!isActivityFinished) {
				executeParserTask(responseBody);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
			UIHelper.hideTransprantDialog();
			if (mDatas != null) {
                if (mDatas.size() == 0) {
                	mErrorLayout.setErrorType(1);
                }
            }
            else {
                mErrorLayout.setErrorType(1);
            }
		}
    };
    
    private int getCustomePageSize() {
		return 10;
	}
    
    /**
     * Expects JSON with an int ret_code and a data array whose elements hold a type string and a
     * value object; each value becomes a Recommend tagged with its type. A non-zero ret_code or an
     * empty array returns a RecommendList with no list set, and malformed JSON throws, which
     * ParserTask counts as an error.
     */
    private RecommendList parseList(InputStream in) throws Exception {
		RecommendList list = new RecommendList();
		String result = StringUtils.inputStream2String(in);
		if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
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
			return list;
		}
		return list;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_recommend;
	}

	@Override
	protected void onDestroy() {
		// Set first, so callbacks that arrive during or after teardown return early.
		isActivityFinished = true;
		// Cancelling the parse keeps its onPostExecute from touching views after destruction.
		cancelParserTask();
		ImageLoaderHelper.clearMemoryCache();
		super.onDestroy();
	}
}
