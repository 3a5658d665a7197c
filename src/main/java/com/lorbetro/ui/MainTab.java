package com.lorbetro.ui;

import com.lorbetro.R;
import com.lorbetro.fragment.ChatParentListFragment;
import com.lorbetro.fragment.SearchFragment;
import com.lorbetro.fragment.SettingFragment;
import com.lorbetro.viewpagerfragment.ArticlesViewPagerFragment;
import com.lorbetro.viewpagerfragment.LevelViewPagerFragment;

/**
 * The tabs of MainActivity in the order of the sliding menu's items (articles 0, level 1, chat 2,
 * search 3, setting 4): name, icon and fragment of each.
 */
public enum MainTab {

    ARTICLES(R.string.main_tab_articles, R.drawable.tab_articles, ArticlesViewPagerFragment.class),

    LEVEL(R.string.main_tab_level, R.drawable.tab_home, LevelViewPagerFragment.class),

    CHAT(R.string.main_tab_chat, R.drawable.tab_chat, ChatParentListFragment.class),

    SEARCH(R.string.main_tab_search, R.drawable.tab_search, SearchFragment.class),

    SETTING(R.string.main_tab_setting, R.drawable.tab_me, SettingFragment.class);

    private final int resName;
    private final int resIcon;
    private final Class<?> clz;

    MainTab(int resName, int resIcon, Class<?> clz) {
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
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
