/*
 * Hosts the app's main screen: a tab host whose tabs come from MainTab, a left sliding menu filled
 * by MenuFragment, and a translucent, tinted system bar. onCreate sets up the window, injects the
 * views and builds the menu and tabs. On the very first launch it locks the menu until
 * showMainFragment unlocks it. The SlidingMenu field holds the menu state, and the MenuListener
 * methods, the back key and the menu button all read or toggle it. Tab changes control the
 * recommend button's visibility and clear the search box, and an ad handler can fetch an image and
 * cache it to storage.
 */
package com.lorbetro.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorbetro.AppConfig;
import com.lorbetro.AppContext;
import com.lorbetro.AppManager;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.bean.Ad;
import com.lorbetro.fragment.MenuFragment;
import com.lorbetro.fragment.SearchFragment;
import com.lorbetro.inter.MenuListener;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.ImageUtils;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.SystemBarTintManager;
import com.lorbetro.util.TDevice;
import com.lorbetro.widget.DoubleClickExitHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.Header;

@TargetApi(19)
public class MainActivity extends SlidingActivity implements MenuListener,View.OnClickListener,SlidingMenu.CanvasTransformer,
        TabHost.OnTabChangeListener {
    /**
     * Preferences key under which the ad handler records the URI of the last ad image saved to
     * disk.
     */
    public static final String AD_IMG = "ad_img";
    /**
     * Preferences flag that isFirstStart writes after the first launch of this screen.
     */
    public static final String INIT_MAIN_START="init_main_start";
    /**
     * These fields are filled by ButterKnife.inject in onCreate and set back to null by
     * ButterKnife.reset in onDestroy.
     */
    @InjectView(R.id.whole)
    RelativeLayout whole;
    @InjectView(R.id.iv_go_to_recommend)
    ImageView mIvRecommend;
    @InjectView(R.id.iv_menu)
    ImageView mIvMenu;
    @InjectView(R.id.realContent)
    FrameLayout container;
    @InjectView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    @InjectView(R.id.secondLayout)
    RelativeLayout secondLayout;
    private SlidingMenu slidingMenu;
    private DoubleClickExitHelper mDoubleClickExit;
    private boolean isShowIntroduction = false;
    private DisplayImageOptions options;
    /**
     * Fixed target file for the downloaded ad image: the app's default image folder with
     * recommend.jpg appended, so each new download overwrites the previous one.
     */
    private String filePath=new StringBuilder(String.valueOf(AppConfig.DEFAULT_SAVE_IMAGE_PATH)).append("recommend.jpg").toString();
    /**
     * Handles the ad reply, which must carry ret_code 0 and a data array of Ad items. Only the
     * first item's image is loaded, saved to filePath at quality 100 and, once saved, its URI
     * stored under AD_IMG. Any parse error or an empty list ends quietly with nothing cached.
     */
    private AsyncHttpResponseHandler adHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            try {
                InputStream is = new ByteArrayInputStream(bytes);
                String res = StringUtils.inputStream2String(is);
                int ret = JsonUtils.getIntFromJson(res, "ret_code");
                if (ret == 0) {
                    String json = JsonUtils.getStringFromJson(res, "data");
                    final List<Ad> temp = JsonUtils.toListBean(json, Ad.class);
                    if (temp == null || temp.size() == 0)
                        return;
                    final SharedPreferences pref = AppContext.getPreferences();
                    pref.getString(AD_IMG, null);

                    ImageLoader.getInstance().loadImage(temp.get(0).getImg_uri(), options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            try {
                                ImageUtils.saveImageToSD(MainActivity.this, filePath, loadedImage, 100);
                                // Reached only when saveImageToSD returns without an IOException,
                                // so AD_IMG is written only after the image file has been saved.
                                pref.edit().putString(AD_IMG,temp.get(0).getImg_uri()).commit();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            super.onLoadingComplete(imageUri, view, loadedImage);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configures the window's translucent bars before the layout is set.
        initSystemBar();
        setContentView(R.layout.activity_main);
        // Injection must come before initView, which attaches listeners to the injected views and
        // would otherwise use null fields.
        ButterKnife.inject(this);
        initView();
        initData();
        AppManager.getAppManager().addActivity(this);
        // On the first launch the sliding menu is locked; showMainFragment enables it again.
        if (isFirstStart()) {
            isShowIntroduction = true;
            slidingMenu.setSlidingEnabled(false);
        }
        MobclickAgent.updateOnlineConfig(this);
    }

    private void initData() {
    }



    /**
     * Requests the ad list only when a connection is present, and the reply goes to adHandler.
     */
    private void downPic() {
        if (TDevice.hasInternet()) {
            HttpApi.getDetailAD(0, adHandler);
        }
    }

    /**
     * Returns true only once per stored preferences. The first call finds the flag false, writes
     * true and reports a first start; every later call sees the flag and returns false.
     */
    private boolean isFirstStart() {
        SharedPreferences pref = AppContext.getPreferences();
        boolean init = pref.getBoolean(INIT_MAIN_START, false);
        if (!init) {
            pref.edit().putBoolean(INIT_MAIN_START, true).commit();
            return true;
        }
        return false;
    }

    /*****
     * 友盟统计
     *******/
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void initPaddingTop() {
        int result = TDevice.getStatusBarHeight();
        // The status bar height is converted from pixels, doubled and applied as the container's
        // top padding; a converted value of 24 gives a top padding of 48.
        int dp = (int) (TDevice.pxToDp(result) * 2);
        container.setPadding(0, dp, 0, 0);
    }

    /**
     * Order matters here. The behind view must exist before MenuFragment is placed into R.id.menu,
     * and the tab host must be set up on R.id.realContent before initTabs adds tabs.
     */
    public void initView() {
        mDoubleClickExit = new DoubleClickExitHelper(this);
        mIvMenu.setOnClickListener(this);
        mIvRecommend.setOnClickListener(this);
        setBehindContentView(R.layout.frame_menu);
        FragmentTransaction t = this.getSupportFragmentManager()
                .beginTransaction();
        MenuFragment mFrag = new MenuFragment();
        t.replace(R.id.menu, mFrag);
        t.commit();
        initSlidingMenu();
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realContent);
        // setShowDividers exists from API 11 onward, so older devices skip it.
        if (Build.VERSION.SDK_INT > 10)
            mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        initTabs();
    }

    public void initSystemBar() {
        // Translucent bars and the tint manager are applied only on API 19 and later, matching the
        // class's target API.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintColor(getResources().getColor(R.color.statebar_color));
        }
    }

    public void hideStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Sets only the fullscreen bit and keeps the other window flags.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    public void showStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the fullscreen bit by masking with its complement.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
    }

    @SuppressLint("InflateParams")
    private void initTabs() {
        // Adds one tab per MainTab constant in declaration order, so a tab's index equals its
        // constant's position; selectedItem passes such an index.
        MainTab[] tabs = MainTab.values();
        final int size = tabs.length;
        for (int i = 0; i < size; i++) {
            MainTab mainTab = tabs[i];
            // The tab tag is the tab's display-name string, which onTabChanged and
            // getCurrentFragment compare against.
            TabHost.TabSpec tab = mTabHost.newTabSpec(getString(mainTab
                    .getResName()));
            View indicator = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.tab_indicator, null);
            TextView title = (TextView) indicator.findViewById(R.id.tab_title);

            Drawable drawable = this.getResources().getDrawable(
                    mainTab.getResIcon());
            title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,
                    null);
            title.setText(getString(mainTab.getResName()));
            tab.setIndicator(indicator);
            // FragmentTabHost creates each tab's fragment class inside R.id.realContent when that
            // tab is selected.
            mTabHost.addTab(tab, mainTab.getClz(), null);

        }
        mTabHost.setOnTabChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard, releases the injected views and clears cached images before the base
        // teardown runs.
        TDevice.hideSoftKeyboard(getCurrentFocus());
        ButterKnife.reset(this);
        ImageLoaderHelper.clearMemoryCache();
        super.onDestroy();
    }

    @Override
    public void selectedItem(int position) {
        mTabHost.setCurrentTab(position);
    }

    private void initSlidingMenu() {
        slidingMenu = getSlidingMenu();
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setBehindOffsetRes(R.dimen.navigation_drawer_width);
        // With no touch mode above, dragging the content does not open the menu; it opens through
        // calls such as toggleMenu.
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        // A scale of zero keeps the menu still while the content slides over it.
        slidingMenu.setBehindScrollScale(0.0f);
        slidingMenu.setBehindCanvasTransformer(this);
    }

    public void resetContainerTranslation() {
        if (container.getTranslationY() != 0)
            container.setTranslationY(0);
    }

    public void showMainFragment() {
        secondLayout.setVisibility(View.VISIBLE);
        slidingMenu.setSlidingEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is always consumed. Back is consumed while the menu is open. Otherwise,
        // when the KEY_DOUBLE_CLICK_EXIT setting is on (default true), the exit helper decides;
        // when it is off, the key falls through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (isMenuOpen())
                    return true;
                if (AppContext.get("KEY_DOUBLE_CLICK_EXIT",
                        true))
                    return mDoubleClickExit.onKeyDown(keyCode, event);

        }
        return super.onKeyDown(keyCode, event);
    }

    public Fragment getCurrentFragment() {
        // FragmentTabHost tags each tab's fragment with the tab tag, so this lookup returns the
        // selected tab's fragment, or null if none is attached.
        return getSupportFragmentManager().findFragmentByTag(
                mTabHost.getCurrentTabTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result is forwarded only to a SearchFragment in the current tab; the base call runs
        // in every case.
        Fragment frag = getCurrentFragment();
        if (frag instanceof SearchFragment)
            ((SearchFragment) frag).onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                toggleMenu();
                break;
            case R.id.iv_go_to_recommend:
                Intent intent = new Intent(this, RecommendActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * 是否为打开menu状态
     */
    @Override
    public boolean isMenuOpen() {
        return slidingMenu.isMenuShowing();
    }

    /**
     * 打开menu
     */
    @Override
    public void openMenu() {
        if (!slidingMenu.isMenuShowing()) {
            slidingMenu.showMenu();
        }
    }

    /**
     * 关闭menu
     */
    @Override
    public void closeMenu() {
        // The guard keeps closeMenu from ever opening a closed menu.
        if (isMenuOpen())
            slidingMenu.toggle();
    }

    @Override
    public void toggleMenu() {
        slidingMenu.toggle();
    }

    /**
     * Left empty, so the menu behind is drawn without any transform as it opens.
     */
    public void transformCanvas(Canvas canvas, float percentOpen) {
    }

    @Override
    public void onTabChanged(String tabId) {

        // The recommend button shows only on the articles tab.
        if (tabId.equals(getString(R.string.main_tab_articles))) {
            mIvRecommend.setVisibility(View.VISIBLE);
        } else {
            mIvRecommend.setVisibility(View.GONE);
        }
        // Switching to any tab other than search clears the search field, if one is found in the
        // current layout.
        if(!tabId.equals(getString(R.string.main_tab_search))){
            EditText et = (EditText) findViewById(R.id.et_search);
            if(et!=null){
                et.getText().clear();
            }
        }
    }
}
