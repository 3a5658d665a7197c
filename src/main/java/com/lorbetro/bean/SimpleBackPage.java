package com.lorbetro.bean;

import com.lorbetro.R;
import com.lorbetro.fragment.MyInfomationFragment;
import com.lorbetro.ui.BrandLevelListActivity;
import com.lorbetro.ui.activity.impl.AboutActivity;
import com.lorbetro.ui.activity.impl.ProtocolActivity;
import com.lorbetro.viewpagerfragment.CommentWithCollectFragment;
import com.lorbetro.viewpagerfragment.DetailViewPagerFragment;
import com.lorbetro.viewpagerfragment.SearchResultFragment;

/**
 * The older version's secondary pages, each with its number (handed to the page as "page"), its
 * title and the fragment or activity that shows it. MY_COMMENT and MY_COLLECT share the centre
 * pager (lists and collections), DETAIL_REPORT and DETAIL_CHECK the report extras pager.
 */
public enum SimpleBackPage {

    MY_INFORMATION(1, R.string.my_information, MyInfomationFragment.class),

    MY_COMMENT(2, R.string.myShoppingList, CommentWithCollectFragment.class),

    MY_COLLECT(3, R.string.my_collect, CommentWithCollectFragment.class),

    DETAIL_REPORT(4, R.string.detail_report, DetailViewPagerFragment.class),

    DETAIL_CHECK(5, R.string.check_data, DetailViewPagerFragment.class),

    SEARCH_RESULT(6, R.string.search_result, SearchResultFragment.class),

    BRAND_LEVEL(7, R.string.brand, BrandLevelListActivity.class),

    ABOUT(8, R.string.about_lorbetro, AboutActivity.class),

    PROTOCOL(9, R.string.lorbetro_protocol, ProtocolActivity.class);

    private final int value;
    private final int title;
    private final Class<?> clz;

    SimpleBackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    public int getTitle() {
        return title;
    }

    public Class<?> getClz() {
        return clz;
    }
}
