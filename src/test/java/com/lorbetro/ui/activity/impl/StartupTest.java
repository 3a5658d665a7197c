/*
 * Robolectric tests walk the app from the launcher to the home screen and out again, all through
 * AppRun's static helpers. Each test gets a fresh AppRun in setUp and closes it in tearDown,
 * launches the first activity, lets time pass with settle and uses follow to reach the activity
 * that was started next. A fresh install leaves EnvironmentModel not enabled, which shows the
 * intro pager. Tests that want the timed splash image call reset before launching.
 * launchPastSplash waits 3100 ms, just past the three seconds the splash is expected to hold.
 */
package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.impl.EnvironmentModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.fragment.impl.ArticlesViewPagerFragment;
import com.lorbetro.ui.fragment.impl.LorbetroRcmdFragment;
import com.lorbetro.ui.fragment.impl.MeFragment;
import com.lorbetro.ui.fragment.impl.SearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, from the launcher to the home screen's four tabs, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void setUp() throws Exception {
        // The instance is not kept; the tests reach AppRun only through its static methods.
        new AppRun();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones too, so each test starts from a fresh AppRun.
        AppRun.close();
    }

    @Test
    public void firstStartShowsTheIntroPagesThenHome() throws Exception {
        Activity splash = AppRun.launch();
        ViewPager pages = splash.findViewById(R.id.vp_launch_pages);
        assertTrue(pages.isShown());
        assertEquals(3, pages.getAdapter().getCount());
        // On a fresh install the model is not enabled, and that is the state in which the three
        // intro pages show.
        assertFalse(new EnvironmentModel(splash.getApplication()).isEnabled());

        // Index 2 is the last of the three pages; the settle lets the page come on screen so
        // AppRun.shown can find its button.
        pages.setCurrentItem(2);
        AppRun.settle(100);
        AppRun.shown(pages, R.id.btn_eat_at_baiwei).performClick();

        // The splash must finish as well, so back on home does not return to it.
        Activity home = AppRun.follow(splash);
        assertTrue(home instanceof HomeActivity);
        assertTrue(splash.isFinishing());
        assertEquals(4, ((android.view.ViewGroup) home.findViewById(R.id.rg_bottom_tab_bottom)).getChildCount());
    }

    @Test
    public void laterStartShowsTheSplashForThreeSeconds() throws Exception {
        // reset gives the later-start state, so the native splash image shows instead of the intro
        // pager.
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        assertFalse(splash.findViewById(R.id.vp_launch_pages).isShown());
        assertTrue(splash.findViewById(R.id.iv_native_splash).isShown());

        // Nothing has started at 2000 ms, and home has started after 3100 ms, so the delay lies
        // between the two.
        AppRun.settle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRun.settle(1100);
        assertTrue(AppRun.follow(splash) instanceof HomeActivity);
    }

    @Test
    public void backOnTheSplashStopsHomeFromOpening() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        AppRun.settle(1000);
        // Back is pressed one second in, while the delay is still pending.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // The system destroys the finished splash.
        AppRun.close();

        // 1000 + 2500 ms passes the 3100 ms by which home would have started, so any pending start
        // would have fired by now.
        AppRun.settle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesHome() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        Activity home = AppRun.follow(launchPastSplash());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first press only shows the toast and opens the two-second window.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // 2100 ms outlasts the window, so the next press counts as a new first press; only the
        // press after it finishes home.
        AppRun.settle(2100);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("the first press has expired", home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        HomeActivity home = (HomeActivity) AppRun.follow(launchPastSplash());
        RadioGroup tabs = home.findViewById(R.id.rg_bottom_tab_bottom);
        // Buttons are checked in the order home2, home3, home4, home1, and the i-th page is tagged
        // (i + 1) % 4, so the tags run "1", "2", "3", "0"; for i = 3, (3 + 1) % 4 = 0.
        int[] buttons = {R.id.rb_bottom_tab_home2, R.id.rb_bottom_tab_home3, R.id.rb_bottom_tab_home4, R.id.rb_bottom_tab_home1};
        Class<?>[] pages = {ArticlesViewPagerFragment.class, SearchFragment.class, MeFragment.class, LorbetroRcmdFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            tabs.check(buttons[i]);
            AppRun.settle(300);
            Fragment shown = home.getSupportFragmentManager().findFragmentByTag(String.valueOf((i + 1) % 4));
            assertTrue(pages[i].isInstance(shown));
            // Being visible, not just found by tag, shows the fragment was actually switched in.
            assertTrue(shown.isVisible());
        }
    }

    @Test
    public void startRefreshesTheTokenAndShowsNewArticles() throws Exception {
        // One-element array so the anonymous subscriber can hand the body out; it stays null if
        // onNext has not run when settle returns.
        final LoginResult[] login = new LoginResult[1];
        new UserProfileModel().loginByCode("13800000001", "secret01", "-1", "android", new DefaultSubscriber<Response<LoginResult>>() {
            @Override
            public void onNext(Response<LoginResult> response) {
                login[0] = response.body();
            }
        });
        AppRun.settle(1000);
        UserLocalStore.saveUserToken(AppRun.context(), login[0]);
        // A latest time of 1 for "report" is older than any article, and the test expects it to
        // make home show the search bubble.
        UserLocalStore.saveLatestTime(AppRun.context(), "report", 1);
        new EnvironmentModel(AppRun.context()).reset();

        Activity home = AppRun.follow(launchPastSplash());
        AppRun.settle(500);
        // A different refresh token after start shows that start replaced the stored token.
        assertNotEquals(login[0].getRefresh_token(), UserLocalStore.getUserToken(AppRun.context()).getRefresh_token());
        assertTrue(home.findViewById(R.id.flHomeSearchBubble).isShown());
    }

    /**
     * Returns the splash, not home; callers still pass it to AppRun.follow.
     */
    private static Activity launchPastSplash() throws Exception {
        Activity splash = AppRun.launch();
        AppRun.settle(3100);
        return splash;
    }
}
