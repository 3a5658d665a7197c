/*
 * Shows product-list tabs, one per category, loaded first from a local ACache entry and then from
 * the server. onSetupTabAdapter fills the tabs from the cached Categories if present, disables the
 * parent's pull-to-refresh for this page and requests fresh categories. On success, the handler
 * stores the parsed list back in the cache under the same key and rebuilds every tab. Reports to
 * the parent use the same frag_index scheme as the brand page.
 */
package com.lorbetro.viewpagerfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.base.BaseViewPagerFragment;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;
import com.ixdanix.fragment.home.ProductListFragment;
import com.ixdanix.interfaces.RefreshableFragment;
import com.ixdanix.interfaces.RefreshableFragmentParent;
import com.ixdanix.model.product.Categories;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.List;

import org.afinal.simplecache.ACache;
import org.apache.http.Header;

public class LevelKindViewPagerFragment extends BaseViewPagerFragment implements RefreshableFragment {

    private ACache mAcache;
    private int offset = 1;
    private ViewPageFragmentAdapter adapter;

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        this.adapter = adapter;
        // 从cache中取出数据加载
        Categories categories = (Categories) mAcache.getAsObject("Categores");
        if (categories != null) {
            // Clears the existing tabs so the cached categories replace them rather than add to
            // them.
            adapter.removeAll();
            List<Categories.Category> mList = categories.getList();
            for (Categories.Category c : mList) {
                String id = c.getId();
                String title = c.getTitle();
                // Each ProductListFragment gets its category id under "type", and the title serves
                // as both label and tag.
                adapter.addTab(title, title, ProductListFragment.class, getBundle(id));
            }
        }

        // 再从服务器加载
        int fragIndex = getArguments().getInt("frag_index");
        RefreshableFragmentParent refreshableFragmentParent = (RefreshableFragmentParent) getParentFragment();
        // The index is recorded and swipe disabled before the request starts, so the page cannot
        // be pulled while the first load runs.
        refreshableFragmentParent.enableSwipeRefreshLayout(false, fragIndex);
        HttpUtils.getCategories(0, 10, categoriesHandler);
    }

    @Override
    protected void initTabStrip(PagerSlidingTabStrip tabStrip) {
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
    protected void initSetups() {
        super.initSetups();
    }

    private Bundle getBundle(int articleType) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", articleType);
        return bundle;
    }

    private Bundle getBundle(String articleType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", articleType);
        return bundle;
    }

    @Override
    protected void setScreenPageLimit() {
        // Keeps up to four pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not taken from container.
        View inflate = inflater.inflate(R.layout.frag_second_level, null);
        // Must be assigned here because onSetupTabAdapter reads mAcache without a null check.
        mAcache = ACache.get(getContext());
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshFragment() {
        // Re-fetches the categories; on success the tabs are rebuilt from scratch, so repeated
        // refreshes do not duplicate them.
        HttpUtils.getCategories(0, 10, categoriesHandler);
    }

    AsyncHttpResponseHandler categoriesHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            final int fragIndex = getArguments().getInt("frag_index");
            RefreshableFragmentParent refreshableFragmentParent = (RefreshableFragmentParent) getParentFragment();
            if (refreshableFragmentParent == null) {
                return;
            }
            refreshableFragmentParent.setRefreshing(false);
            // Passing false adds index 0 to the parent's list, so pull-to-refresh stays off for
            // this page after a load.
            refreshableFragmentParent.enableSwipeRefreshLayout(false, fragIndex);

            Gson gson = new Gson();
            Categories categories = new Categories();
            List<Categories.Category> list = categories.getList();
            list = gson.fromJson(result, new TypeToken<List<Categories.Category>>() {
            }.getType());

            // The parsed list is cached before the tabs are rebuilt, so the next onSetupTabAdapter
            // can show it at once.
            categories.setList(list);
            mAcache.put("Categores", categories);

            // Removing all tabs first makes the server list win; for example, three cached
            // categories and two fetched ones leave two tabs.
            adapter.removeAll();
            for (Categories.Category c : list) {
                String id = c.getId();
                String title = c.getTitle();
                adapter.addTab(title, title, ProductListFragment.class, getBundle(id));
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
            // On failure only the spinner stops; any cached tabs stay as they were.
            refreshableFragmentParent.setRefreshing(false);
        }
    };
}
