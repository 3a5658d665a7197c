/*
 * Supplies the base pager with level-category list tabs, each a BrandCategoryItemListFragment
 * whose catalog number is passed in a fresh arguments Bundle.
 */
package com.lorbetro.viewpagerfragment;

import android.os.Bundle;

import com.lorbetro.R;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.base.BaseViewPagerFragment;
import com.lorbetro.fragment.BrandCategoryItemListFragment;

public class MyLevelViewPagerFragment extends BaseViewPagerFragment {


    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        String[] titles = getResources().getStringArray(R.array.Level_default_category);

        // Five tabs are added. The first two both use titles[0] and catalog 31, and the rest use
        // titles 1 to 3 with catalogs 32 to 34, so the array needs at least four entries.
        adapter.addTab(titles[0],"allLevel", BrandCategoryItemListFragment.class,
                getBundle(31));

        adapter.addTab(titles[0],"muyingqingzi", BrandCategoryItemListFragment.class,
                getBundle(31));
        adapter.addTab(titles[1],"muyingqingzi", BrandCategoryItemListFragment.class,
                getBundle(32));
        adapter.addTab(titles[2],"muyingqingzi", BrandCategoryItemListFragment.class,
                getBundle(33));
        adapter.addTab(titles[3],"muyingqingzi", BrandCategoryItemListFragment.class,
                getBundle(34));

    }


    private Bundle getBundle(int type) {
        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_CATALOG", type);
        return args;
    }
}
