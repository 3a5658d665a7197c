package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.model.impl.EnvironmentModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the start, from the launcher to the home screen's four tabs, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void firstStartShowsTheIntroPagesThenHome() throws Exception {
        Activity splash = AppRun.launch();
        ViewPager pages = splash.findViewById(R.id.vp_launch_pages);
        assertTrue(pages.isShown());
        assertEquals(3, pages.getAdapter().getCount());
        assertFalse(new EnvironmentModel(splash.getApplication()).isEnabled());

        pages.setCurrentItem(2);
        AppRun.settle(100);
        AppRun.shown(pages, R.id.btn_eat_at_baiwei).performClick();

        Activity home = AppRun.follow(splash);
        assertTrue(home instanceof HomeActivity);
        assertTrue(splash.isFinishing());
        assertEquals(4, ((android.view.ViewGroup) home.findViewById(R.id.rg_bottom_tab_bottom)).getChildCount());
    }

    @Test
    public void laterStartShowsTheSplashForThreeSeconds() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        assertFalse(splash.findViewById(R.id.vp_launch_pages).isShown());
        assertTrue(splash.findViewById(R.id.iv_native_splash).isShown());

        AppRun.settle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRun.settle(1100);
        assertTrue(AppRun.follow(splash) instanceof HomeActivity);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesHome() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        Activity home = AppRun.follow(launchPastSplash());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        AppRun.settle(2100);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("the first press has expired", home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    private static Activity launchPastSplash() throws Exception {
        Activity splash = AppRun.launch();
        AppRun.settle(3100);
        return splash;
    }
}
