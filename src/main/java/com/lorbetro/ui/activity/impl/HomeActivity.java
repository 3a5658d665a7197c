/*
 * Hosts four tab fragments in fl_home_content and switches between them with hide/show
 * transactions when the bottom RadioGroup's checked button changes. currentTab holds the shown
 * index. initView must run before initData, because initData reads the fragments array and the
 * presenter. The presenter is registered as a sticky EventBus subscriber between onStart and
 * onStop, and onKeyDown asks it about the back key. An intent extra can preselect a tab when the
 * activity restarts, and onNewIntent makes later intents visible to that check.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.ui.activity.contract.EventPresenter;
import com.lorbetro.ui.activity.contract.HomeView;
import com.lorbetro.ui.fragment.impl.ArticlesViewPagerFragment;
import com.lorbetro.ui.fragment.impl.MeFragment;
import com.lorbetro.ui.fragment.impl.LorbetroRcmdFragment;
import com.lorbetro.ui.fragment.impl.SearchFragment;

import de.greenrobot.event.EventBus;

public class HomeActivity extends LorbetroBaseActivity implements HomeView {
    @BindView(R.id.rg_bottom_tab_bottom)
    RadioGroup rgTabBottom;
    @BindView(R.id.flHomeSearchBubble)
    FrameLayout flHomeToolbarArticleRedBubble;
    @BindView(R.id.flHomeMeBubble)
    FrameLayout flHomeToolbarMeRedBubble;

    /**
     * Created in initView. It is registered with EventBus only while the activity is started, and
     * its isRegistered result decides how the back key is handled.
     */
    private EventPresenter presenter;

    /**
     * 当前tab的Fragment是哪一个
     */
    int currentTab;
    /**
     * 要选择的tab
     */
    int selectedTab;
    /**
     * 各个Fragment
     */
    Fragment[] fragments;
    private LorbetroRcmdFragment rcmdFragment;
    private ArticlesViewPagerFragment articlesFragment;
    private SearchFragment searchFragment;
    private MeFragment meFragment;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Value 101 checks the first tab and 102 the second; the RadioGroup listener then does the
     * actual switch. Any other value, including the default 0, changes nothing.
     */
    private void navigateFromIntent() {
        int index = getIntent().getIntExtra("go_witch_fragment_home", 0);
        switch (index) {
            case 101:
                selectRecommendTab();
                break;
            case 102:
                selectArticlesTab();
                break;
            default:
                break;
        }
        // The extra is overwritten with -1, so a later onRestart without a new intent does not
        // switch tabs again.
        getIntent().putExtra("go_witch_fragment_home", -1);
    }

    @Override
    public int getPageType() {
        return currentTab;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fragment 0 is added with tag "0" only if it is not already attached, so running initData
        // a second time does not add it twice.
        if (!rcmdFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_home_content, fragments[0], String.valueOf(0)).show(fragments[0])
                    .commitAllowingStateLoss();
        }
        rgTabBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each radio id maps to an index into fragments. An unknown id leaves selectedTab
                // at its last value, which equals currentTab after any switch, so no transaction
                // follows.
                switch (i) {
                    case R.id.rb_bottom_tab_home1:
                        selectedTab = 0;
                        break;
                    case R.id.rb_bottom_tab_home2:
                        selectedTab = 1;
                        setArticleBubbleVisible(false);
                        break;
                    case R.id.rb_bottom_tab_home3:
                        selectedTab = 2;
                        break;
                    case R.id.rb_bottom_tab_home4:
                        selectedTab = 3;
                        setMeBubbleVisible(false);
                        break;
                }
                // For example, going from tab 0 to tab 3 hides fragments[0], adds fragments[3]
                // with tag "3" on first use, shows it, and sets currentTab to 3.
                if (currentTab != selectedTab) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(fragments[currentTab]);
                    // A fragment that is already added is only shown; adding it again would throw
                    // IllegalStateException.
                    if (!fragments[selectedTab].isAdded() && !fragments[selectedTab].isDetached()) {
                        transaction.add(R.id.fl_home_content, fragments[selectedTab], String.valueOf(selectedTab));
                    }
                    transaction.show(fragments[selectedTab]).commitAllowingStateLoss();
                    currentTab = selectedTab;
                }
            }
        });
        presenter.refresh();
    }

    @Override
    public void setArticleBubbleVisible(boolean visible) {
        // INVISIBLE keeps the bubble's layout space, so the tab bar does not shift when the bubble
        // hides.
        flHomeToolbarArticleRedBubble.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setMeBubbleVisible(boolean visible) {
        flHomeToolbarMeRedBubble.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initView() {
        presenter = new BackPressPresenter(this);

        rcmdFragment = new LorbetroRcmdFragment();
        articlesFragment = new ArticlesViewPagerFragment();
        searchFragment = new SearchFragment();
        meFragment = new MeFragment();

        // The array order defines indices 0 to 3, which the RadioGroup listener and the fragment
        // tags depend on.
        fragments = new Fragment[]{rcmdFragment, articlesFragment, searchFragment, meFragment};
    }

    @Override
    protected void initListeners() {

    }

    public HomeActivity getSelf() {
        return this;
    }

    /**
     * 选择推荐
     */
    public void selectRecommendTab() {
        rgTabBottom.check(R.id.rb_bottom_tab_home1);
    }

    /**
     * 选择文章
     */
    public void selectArticlesTab() {
        rgTabBottom.check(R.id.rb_bottom_tab_home2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // On the first back press (repeat count 0), the presenter's isRegistered result is
            // returned as the handled flag, and super.onKeyDown is not called.
            return presenter.isRegistered();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Because super is not called, no view or fragment state is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so navigateFromIntent in onRestart reads its extra.
        setIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity returns from being stopped, so the first launch
        // never reads the tab extra here.
        navigateFromIntent();
    }

    @Override
    protected void onResume() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers any sticky events already posted. The matching unregister
        // happens in onStop.
        EventBus.getDefault().registerSticky(presenter);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(presenter);
        super.onStop();
    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }
}
