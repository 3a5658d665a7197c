/*
 * Shows article (KeWen) search results as a paged list on top of BaseListFragment. The search term
 * comes from the "key" argument in onCreate, or later from search(), which resets paging, empties
 * the adapter and asks for data. sendRequestData sends either the anonymous request or the
 * user-signed one, depending on whether a login user was found at creation, and hands mHandler to
 * both. parseList turns a response stream into a KeWenList. The remaining overrides supply the
 * cache key, duplicate test, item click and list styling the base class asks for.
 */
package com.lorbetro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.SearchArticleAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.KeWen;
import com.lorbetro.bean.KeWenList;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.User;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 搜索文章列表
 *
 */
public class SearchKeWenFragment extends BaseListFragment<KeWen> {

    /**
     * Joined with mCatalog in getCacheKeyPrefix so each catalog caches apart, e.g. catalog 3 gives
     * "search_kewenlist_3".
     */
    private static final String CACHE_KEY_PREFIX = "search_kewenlist_";
    /**
     * Set only in onCreate, so a login or logout after creation does not change which request
     * sendRequestData chooses.
     */
    private User mUser;
    /**
     * Stays null until the "key" argument or search() supplies it, and is passed to the API as it
     * is.
     */
    private String key = null;

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        mUser = AppContext.getInstance().getLoginUser();
        if (null != mBundle) {
            key = mBundle.getString("key");
        }
    }

    @Override
    protected ListBaseAdapter<KeWen> getListAdapter() {
        return new SearchArticleAdapter();
    }

    /**
     * The page is reset and the adapter cleared before requesting, so a new query starts from the
     * first page and old results do not mix with new ones.
     */
    public void search(String key) {
        this.mCurrentPage = getStartCurrentPage();
        this.key = key;
        this.mAdapter.clear();
        mErrorLayout.setErrorType(2);
        requestData(true);
    }

    @Override
    protected void showEmptyErrorText() {
        mErrorLayout.setErrorMessage(getString(R.string.not_find_article));
    }


    /**
     * The clean flag is ignored; every call goes straight to sendRequestData.
     */
    @Override
    protected void requestData(boolean clean) {
        sendRequestData();
    }

    @Override
    protected void sendRequestData() {
        // Offline, only the error layout changes and no request is sent.
        if (!TDevice.hasInternet()) {
            mErrorLayout.setErrorType(1);
            return;
        }
        if (mUser == null) {
            //如果用户没有登录
            HttpApi.getKeWenList(
                    String.valueOf(mCurrentPage),
                    String.valueOf(getCustomePageSize()),
                    key,
                    mHandler);
        } else {
            // The logged-in variant also sends the uid, the app's time difference and the token
            // with the same page, size and key.
            HttpApi.getKeWenListWithUser(
                    String.valueOf(mCurrentPage),
                    String.valueOf(getCustomePageSize()),
                    this.key,
                    String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(),
                    mUser.getToken(),
                    mHandler);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A position equal to the data size is the extra row after the articles (10 articles use
        // 0–9, so 10 is that row); returning avoids get() beyond the list.
        if (position == mAdapter.getData().size()) {
            return;
        }

        // Opens the detail screen by an implicit intent action with custom-scheme data; the
        // receiving activity reads the article by "nid".
        Uri uri = Uri.parse("twz_info://process");
        Intent start_intent = new Intent("com.lorbetro.ui.kewendetailactivity", uri);
        start_intent.putExtra("nid", mAdapter.getData().get(position).getNid());
        start_intent.putExtra("tag", "tag");
        getActivity().startActivity(start_intent);
    }

    /**
     * 判断两个对象是否相同
     * 1、文章Id相同
     * 2、更新时间相同
     */
    @Override
    protected boolean customeCompareTo(List<? extends Entity> list, Entity entity) {
        int size = list.size();
        KeWen compareArticle = null;
        if (entity instanceof KeWen) {
            compareArticle = (KeWen) entity;
        }
        // instanceof fails on null too, so any entity that is not a KeWen is reported as already
        // present.
        if (compareArticle == null) {
            return true;
        } else if (entity == null) {
            return false;
        } else {
            for (int i = 0; i < size; i++) {
                // A match needs both the same nid and an equal changed time, so an article with a
                // new changed time counts as not present.
                if (compareArticle.getNid() == ((KeWen) list.get(i)).getNid() && compareArticle.getChanged_time().equals(((KeWen) list.get(i)).getChanged_time())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 解析数据
     */
    @Override
    protected ListEntity<KeWen> parseList(InputStream is) throws Exception {
        // A non-zero ret_code, or data that parses to null or an empty list, yields a KeWenList
        // with no list set rather than an exception.
        KeWenList kewenlist = new KeWenList();
        String result = StringUtils.inputStream2String(is);
        int ret_code = JsonUtils.getIntFromJson(result, "ret_code");
        if (ret_code == 0) {
            String data = JsonUtils.getStringFromJson(result, "data");
            List<KeWen> temp = JsonUtils.toListBean(data, KeWen.class);
            if(temp != null && temp.size() != 0){
                kewenlist.setList(temp);
            }
        }
        return kewenlist;
    }

    @Override
    protected void initListViewDivider() {
        mListView.setDivider(getResources().getDrawable(R.color.card_spearte_line));
        // The divider height is 20 dp converted to pixels for the current screen.
        mListView.setDividerHeight((int) TDevice.dpToPixel(20));
    }

    @Override
    protected KeWenList readList(Serializable seri) {
        return ((KeWenList) seri);
    }

    @Override
    protected long getAutoRefreshTime() {
        return 30;
    }
}
