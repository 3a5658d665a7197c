/*
 * Hosts the main screen: a splash fragment sits over a four-tab home whose layout is inflated from
 * a ViewStub after the splash is committed. initView injects the presenter, starts the update and
 * user-state checks and builds the tab fragments; initData then shows the splash and defers
 * inflating the tabs. Tab fragments are added lazily and switched by hide and show, with
 * shownIndex tracking the visible one. The splash ends when a SplashFinishedEvent arrives over
 * EventBus, which this activity receives only between onStart and onStop.
 */
package com.lorbetro.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.util.MiuiUtil;
import com.lorbetro.model.beans.event.SplashFinishedEvent;
import com.lorbetro.model.beans.update.DownloadConfig;
import com.lorbetro.ui.article.ArticlesViewPagerFragment;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.me.MeFragment;
import com.lorbetro.ui.product.LorbetroRcmdFragment;
import com.lorbetro.ui.search.SearchFragment;
import com.lorbetro.AppContext;
import com.lorbetro.widget.dialog.UpdateDialog;

import java.lang.reflect.Method;
import javax.inject.Inject;

public class HomeActivity extends LorbetroBaseActivity implements HomeView {

	@Override
	public Object getHostActivity() {
		return getSelf();
	}

	@Override
	protected void initView() {
		// Injection must come before the presenter calls below, which would otherwise hit a null
		// field.
		DaggerHomeComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build().inject(this);
		presenter.attachView(this);
		presenter.checkUpdate();
		presenter.loadUserState();

		// The channel is a fixed string; the reflective update-helper setup below runs only when
		// it equals the compared name, and any exception there is printed so startup continues.
		String channel = "uc";
		if ("qihoo".equals(channel)) {
			Logger2.d("当前为360渠道版 ");
			try {
				Class<?> c = Class.forName("com.qihoo.updatesdk.lib.UpdateHelper");//加载对应的类
				Method md = c.getMethod("init", Context.class, int.class);
				md.invoke(c.newInstance(), this, getResources().getColor(R.color.primaryTextBlack));
				Logger2.info("360升级反射调用成功");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Logger2.d("当前为非360渠道版 " + channel);
		}

		rcmdFragment = new LorbetroRcmdFragment();
		articlesFragment = new ArticlesViewPagerFragment();
		searchFragment = new SearchFragment();
		meFragment = new MeFragment();

		// Array order defines tab indices 0 to 3, used by the radio listener, the fragment tags
		// and shownIndex.
		fragments = new Fragment[]{rcmdFragment, articlesFragment, searchFragment, meFragment};

		splashFragment = new SplashFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_lorbetro_home;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.splash_container, splashFragment)
				.commit();

		// Posting defers stub inflation and tab setup to a later main-thread message instead of
		// doing them inside initData; a ViewStub can be inflated only once, so this runnable must
		// run a single time.
		getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				View contentView = homeVs.inflate();
				initMainView(contentView);
			}
		});
		presenter.start();
	}

	private void initMainView(View decorView) {
		Logger2.d("init main view");
		tabGroup = (RadioGroup) decorView.findViewById(R.id.tab_group);
		articleTabContainer = (FrameLayout) decorView.findViewById(R.id.article_tab_container);
		meTabContainer = (FrameLayout) decorView.findViewById(R.id.me_tab_container);

		// Guards against adding the first tab twice, which would throw for a fragment that is
		// already added.
		if (!rcmdFragment.isAdded()) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.home_fl_tab_container, fragments[0], String.valueOf(0))
					.show(fragments[0])
					.commitAllowingStateLoss();
		}
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Unknown ids match no case and keep the previous currentIndex, so nothing
				// changes.
				switch (checkedId) {
					case R.id.rb_home_product_tab:
						currentIndex = 0;
						break;
					case R.id.rb_home_article_tab:
						currentIndex = 1;
						setArticleTabVisible(false);
						break;
					case R.id.rb_home_search_tab:
						currentIndex = 2;
						break;
					case R.id.rb_home_me_tab:
						currentIndex = 3;
						setMeTabVisible(false);
						break;
				}

				// Example: with shownIndex 0 and the article button checked, currentIndex becomes
				// 1, fragments[0] is hidden, fragments[1] is added with tag "1" on its first visit
				// and shown, and shownIndex becomes 1; checking the same tab again commits
				// nothing.
				if (shownIndex != currentIndex) {
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					transaction.hide(fragments[shownIndex]);
					if (!fragments[currentIndex].isAdded() && !fragments[currentIndex].isDetached()) {
						transaction.add(R.id.home_fl_tab_container, fragments[currentIndex], String.valueOf(currentIndex));
					}
					transaction
							.show(fragments[currentIndex])
							.commitAllowingStateLoss();
					shownIndex = currentIndex;
				}
			}
		});
	}

	@Inject
	HomePresenter presenter;

	@BindView(R.id.splash_container)
	FrameLayout splashContainer;

	@BindView(R.id.home_vs)
	ViewStub homeVs;


	private RadioGroup tabGroup;
	private FrameLayout articleTabContainer;
	private FrameLayout meTabContainer;

	@Override
	protected void initListeners() {

	}

	public HomeActivity getSelf() {
		return this;
	}

	/**
	 * fragments is filled in initView; currentIndex and shownIndex start at 0, matching the first
	 * tab added in initMainView.
	 */
	Fragment[] fragments;
	int currentIndex, shownIndex;

	private LorbetroRcmdFragment rcmdFragment;
	private ArticlesViewPagerFragment articlesFragment;
	private SearchFragment searchFragment;
	private MeFragment meFragment;

	private SplashFragment splashFragment;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so handleIntentTab, run on the next onRestart, reads the extra
		// from it.
		setIntent(intent);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		handleIntentTab();
	}

	@Override
	protected void onResume() {
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		super.onResume();
	}

	/**
	 * Called by EventBus on the main thread when the splash posts its finish event; removing the
	 * fragment and hiding its container reveals the tabs underneath.
	 */
	public void onEventMainThread(SplashFinishedEvent event) {
		getSupportFragmentManager().beginTransaction().remove(splashFragment).commit();

		MiuiUtil.setStatusBarLightMode(this, false);
		splashContainer.setVisibility(View.GONE);
	}

	/**
	 * 根据Intent中的参数切换Tab
	 */
	private void handleIntentTab() {

		// 处理Tab选择
		switch (getIntent().getIntExtra("go_witch_fragment_home", 0)) {
			// Extra 101 checks the product radio button and 102 the article one; checking fires
			// the tab listener, which does the switch, while any other value, including the
			// default 0, leaves the tab as it is.
			case 101:
				selectRcmdTab();
				break;
			case 102:
				selectArticleTab();
				break;
			default:
				break;
		}

		// Overwriting the extra with -1 stops a later restart with the same intent from switching
		// tabs again.
		getIntent().putExtra("go_witch_fragment_home", -1);
	}

	public void selectRcmdTab() {
		tabGroup.check(R.id.rb_home_product_tab);
	}

	public void selectArticleTab() {
		tabGroup.check(R.id.rb_home_article_tab);
	}

	@Override
	public void setArticleTabVisible(boolean isVisible) {
		articleTabContainer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setMeTabVisible(boolean isVisible) {
		meTabContainer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public int getShownIndex() {
		return shownIndex;
	}

	@Override
	public void showUpdateDialog(DownloadConfig config) {
		new UpdateDialog(HomeActivity.this, config).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event goes to the presenter, whose result decides whether the
		// key is consumed; repeats and other keys take the default handling.
		return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) ? presenter.handleBackPressed() : super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean isPortraitOnly() {
		return false;
	}

	@Override
	protected String getPageName() {
		return "首页";
	}

	@Override
	public void onStart() {
		super.onStart();

		// The presenter is registered for sticky events, so it also receives the last sticky event
		// posted before it registered; both registrations are undone in onStop.
		de.greenrobot.event.EventBus.getDefault().register(this);
		de.greenrobot.event.EventBus.getDefault().registerSticky(presenter);
	}

	@Override
	public void onStop() {
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		de.greenrobot.event.EventBus.getDefault().unregister(presenter);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		AppContext.showToast(getString(R.string.exit_app));
		super.onDestroy();
	}
}
