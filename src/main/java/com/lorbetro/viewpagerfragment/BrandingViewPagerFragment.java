/*
 * Builds its tabs from categories fetched over HTTP. onSetupTabAdapter keeps the adapter and
 * starts the request, and the success handler adds one BrandListFragment tab per category, passing
 * the category id as "type". Both handlers report back to the parent fragment, a
 * RefreshableFragmentParent, using this fragment's "frag_index" argument. They stop the parent's
 * spinner and, on success, switch off its pull-to-refresh for this page. refreshFragment repeats
 * the same request.
 */
package com.lorbetro.viewpagerfragment;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.base.BaseViewPagerFragment;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;
import com.ixdanix.fragment.home.BrandListFragment;
import com.ixdanix.interfaces.RefreshableFragment;
import com.ixdanix.interfaces.RefreshableFragmentParent;
import com.ixdanix.model.product.Categories;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.List;

import org.apache.http.Header;

public class BrandingViewPagerFragment extends BaseViewPagerFragment implements RefreshableFragment {
    private ViewPageFragmentAdapter adapter;

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // The adapter is kept because tabs are added later, from the asynchronous response.
        this.adapter = adapter;
        HttpUtils.getCategories(0, 10, categoriesHandler);
    }

    @Override
    protected void initTabStrip(PagerSlidingTabStrip tabStrip) {
        // Stretches the strip across the full width with no top margin; the cast expects the strip
        // to sit in a RelativeLayout.
        tabStrip.setAllowWidthFull(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabStrip.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = 0;
        tabStrip.setLayoutParams(layoutParams);
    }

    @Override
    protected void setTabTextSize(ViewPageFragmentAdapter adapter) {
        adapter.setTextSize(14);
    }

    @Override
    protected void sendRequest() {

    }

    private Bundle getBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    protected void initSetups() {
        setUseTabStrip(true);
        super.initSetups();
    }

    private Bundle getBundle(int articleType) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", articleType);
        return bundle;
    }

    @Override
    protected void setScreenPageLimit() {
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void refreshFragment() {
        HttpUtils.getCategories(0, 10, categoriesHandler);
    }

    AsyncHttpResponseHandler categoriesHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            // frag_index is 1 for this fragment when LevelViewPagerFragment creates it.
            final int fragIndex = getArguments().getInt("frag_index");
            RefreshableFragmentParent refreshableFragmentParent = (RefreshableFragmentParent) getParentFragment();
            // Without a parent, nothing is parsed and no tabs are added.
            if (refreshableFragmentParent == null) {
                return;
            }
            refreshableFragmentParent.setRefreshing(false);
            // Passing false makes the parent record this index and turn pull-to-refresh off, so a
            // loaded page can no longer be pulled.
            refreshableFragmentParent.enableSwipeRefreshLayout(false, fragIndex);


            Gson gson = new Gson();
            Categories categories = new Categories();
            List<Categories.Category> list = categories.getList();
            list = gson.fromJson(result, new TypeToken<List<Categories.Category>>() {
            }.getType());

            // There is no removeAll here, so each further success appends its categories after the
            // tabs already present; each title serves as both label and tag.
            for (Categories.Category c : list) {
                String id = c.getId();
                String title = c.getTitle();
                adapter.addTab(title, title, BrandListFragment.class, getBundle(id));
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
            super.onFailure(statusCode, headers, bytes, throwable);
            final int fragIndex = getArguments().getInt("frag_index");
            RefreshableFragmentParent refreshableFragmentParent = (RefreshableFragmentParent) getParentFragment();
            if (refreshableFragmentParent == null) {
                return;
            }
            // The swipe state is left as it was, so after a failed load the user can pull to
            // retry.
            refreshableFragmentParent.setRefreshing(false);
        }
    };
}
