/*
 * Ties each page value to a title string resource and to the class that shows it, and
 * getPageByValue maps a value back to its constant. Values run 1 to 9 in declaration order and are
 * fixed once the enum loads.
 */
package com.lorbetro.bean;

import com.lorbetro.R;
import com.lorbetro.fragment.MyInfomationFragment;
import com.lorbetro.fragment.SingleBrandListFragment;
import com.lorbetro.ui.activity.impl.AboutActivity;
import com.lorbetro.ui.activity.impl.ProtocolActivity;
import com.lorbetro.viewpagerfragment.CommentWithCollectFragment;
import com.lorbetro.viewpagerfragment.DetailViewPagerFragment;
import com.lorbetro.viewpagerfragment.SearchResultFragment;

/**
 * The older version's pages that UIHelper opens by value: each a title and the fragment that
 * SimpleBackActivity shows (about and protocol are screens of their own). The value reaches the
 * fragment as its "page" argument.
 */
public enum SimpleBackPage {

    ABOUT(1, R.string.about_lorbetro, AboutActivity.class),
    PROTOCOL(2, R.string.lorbetro_protocol, ProtocolActivity.class),
    MY_INFORMATION(3, R.string.my_infomation, MyInfomationFragment.class),
    /**
     * MY_COMMENT and MY_COLLECT share one fragment class, as DETAIL_REPORT and DETAIL_CHECK do, so
     * that fragment can tell them apart only by value.
     */
    MY_COMMENT(4, R.string.comment, CommentWithCollectFragment.class),
    MY_COLLECT(5, R.string.my_collect, CommentWithCollectFragment.class),
    DETAIL_REPORT(6, R.string.look_detail_report, DetailViewPagerFragment.class),
    DETAIL_CHECK(7, R.string.check_data, DetailViewPagerFragment.class),
    SEARCH_RESULT(8, R.string.main_tab_search, SearchResultFragment.class),
    BRAND_LEVEL(9, R.string.brand, SingleBrandListFragment.class);

    private final int value;
    private final int title;
    private final Class<?> clz;

    /**
     * clz is Class<?> because the entries mix activity and fragment classes.
     */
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

    /** The page of that value, or null. */
    public static SimpleBackPage getPageByValue(int value) {
        // Scans values() in declaration order and returns the first match, so a repeated value
        // would hide the later constant. For example, 5 gives MY_COLLECT and 10 gives null.
        for (SimpleBackPage page : values()) {
            if (page.value == value) {
                return page;
            }
        }
        return null;
    }
}
