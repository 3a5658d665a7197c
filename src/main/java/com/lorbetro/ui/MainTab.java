/*
 * A fixed set of main tabs. Each has an index, a title string resource, an icon resource and the
 * fragment class it shows, read through the getters. idx is set by hand and equals ordinal() for
 * every constant as declared.
 */
package com.lorbetro.ui;

import com.lorbetro.R;
import com.lorbetro.fragment.ChatParentListFragment;
import com.lorbetro.fragment.SearchFragment;
import com.lorbetro.fragment.SettingFragment;
import com.lorbetro.viewpagerfragment.ArticlesViewPagerFragment;
import com.lorbetro.viewpagerfragment.LevelViewPagerFragment;

/** The older MainActivity's tabs, in the order of the side menu's items (MenuFragment.MENU_ITEM_*). */
public enum MainTab {

    /**
     * Keep idx matching the side menu's item numbers: reordering the constants changes ordinal()
     * but not idx. LEVEL uses the tab_home icon.
     */
    ARTICLES(0, R.string.main_tab_articles, R.drawable.tab_articles, ArticlesViewPagerFragment.class),
    LEVEL(1, R.string.main_tab_level, R.drawable.tab_home, LevelViewPagerFragment.class),
    CHAT(2, R.string.main_tab_chat, R.drawable.tab_chat, ChatParentListFragment.class),
    SEARCH(3, R.string.main_tab_search, R.drawable.tab_search, SearchFragment.class),
    SETTING(4, R.string.main_tab_setting, R.drawable.tab_setting, SettingFragment.class);

    private final int idx;
    private final int resName;
    private final int resIcon;
    private final Class<?> clz;

    MainTab(int idx, int resName, int resIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getIdx() {
        return idx;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
