/*
 * Paged list of product levels for the logged-in user, eight per page from page zero, filtered by
 * the host activity's lid intent extra. sendRequestData rereads the current user on each call and
 * passes mHandler to HttpApi. parseList turns the response into a ProductLevelList, empty unless
 * ret_code is 0 and data holds items. Tapping a row opens product detail by rid, and duplicates
 * are judged by pid.
 */
package com.lorbetro.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.LevelAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.ProductLevel;
import com.lorbetro.bean.ProductLevelList;
import com.lorbetro.bean.User;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 我的级别产品列表
 */
public class MyLevelListFragment extends BaseListFragment<ProductLevel>{

    private static final String CACHE_KEY_PREFIX = "mylevellist_new_";
    private User mUser;

    protected static final String TAG = MyLevelListFragment.class.getSimpleName();

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected ListBaseAdapter<ProductLevel> getListAdapter() {
        return new LevelAdapter(getContext());
    }

    @Override
    protected void initListViewDivider() {
        // Rows are separated by a band in the card separator colour, 20 dp tall after conversion
        // to pixels.
        mListView.setDivider(getResources().getDrawable(R.color.card_spearte_line));
        mListView.setDividerHeight((int) TDevice.dpToPixel(20));
    }

    @Override
    protected int getCustomePageSize() {
        return 8;
    }

    @Override
    protected int getStartCurrentPage() {
        return 0;
    }

    @Override
    protected void showOtherSolution() {

    }

    @Override
    protected ListEntity<ProductLevel> parseList(InputStream is)
            throws Exception {
        ProductLevelList list = new ProductLevelList();
        String result = StringUtils.inputStream2String(is);
        int errorCode = JsonUtils.getIntFromJson(result, "ret_code");

        // A non-zero ret_code is not an error here; it yields an empty list rather than an
        // exception.
        if (errorCode == 0) {
            String data = JsonUtils.getStringFromJson(result, "data");
            List<ProductLevel> temp = JsonUtils.toListBean(data, ProductLevel.class);
            // A null or empty data array leaves the list unset.
            if (temp != null && temp.size() != 0) {
                list.setList(temp);
            }
        }
        return list;
    }

    @Override
    protected void sendRequestData() {
        // The user is reread on every request, so a changed token is picked up. The lid extra
        // defaults to 0 when absent.
        mUser = AppContext.getInstance().getLoginUser();
        HttpApi.getMyLevel(String.valueOf(mUser.getUid()),
                AppContext.getInstance().getTimeDifferent(),
                mUser.getToken(),
                mCurrentPage, getCustomePageSize(),
                getActivity().getIntent().getIntExtra("lid",0),
                mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the data size is the row after the last item and is ignored.
        if (position == mAdapter.getData().size()) {
            return;
        }
        UIHelper.showProductDetailActivity(getActivity(), ((ProductLevel) mAdapter.getData().get(position)).getRid());
    }

    @Override
    protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
        int size = data.size();
        ProductLevel level = null;
        if (entity instanceof ProductLevel) {
            level = (ProductLevel) entity;
        }
        if (level == null) {
            return true;
        }
        if (entity != null) {
            for (int i = 0; i < size; i++) {
                if (level.getPid() == ((ProductLevel) data.get(i)).getPid()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected long getAutoRefreshTime() {
        return 30;
    }

    @Override
    protected ListEntity<ProductLevel> readList(Serializable seri) {
        // The cached object must be a ProductLevelList or this cast throws.
        return (ProductLevelList) seri;
    }
}
