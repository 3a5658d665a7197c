/*
 * Shows a paged list of product levels, eight per page starting at page 0, with mCatalog choosing
 * the request. A catalog of 30 fetches the full list, and 301 to 304 each fetch one category by a
 * fixed cid. Replies are parsed into a ProductLevelList, customeCompareTo matches entries by pid,
 * and readList restores a cached list. Tapping an item opens the product detail by rid and stores
 * the item's pid in shared preferences.
 */
package com.lorbetro.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.R;
import com.lorbetro.adapter.LevelAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.ProductLevel;
import com.lorbetro.bean.ProductLevelList;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

public class LevelListFragment extends BaseListFragment<ProductLevel> {

    /**
     * Each catalog caches separately, e.g. mCatalog 301 uses "levellist_301".
     */
    private static final String CACHE_KEY_PREFIX = "levellist_";
    protected static final String TAG = LevelListFragment.class.getSimpleName();

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected ListBaseAdapter<ProductLevel> getListAdapter() {
        return new LevelAdapter(getContext());
    }

    /**
     * 设置不同的分割线
     */
    @Override
    protected void initListViewDivider() {
        mListView.setDivider(getResources().getDrawable(R.color.card_spearte_line));
        // A 7 dp gap in the card separator colour between rows.
        mListView.setDividerHeight((int) TDevice.dpToPixel(7));
    }

    /**
     * 获取请求的页大小
     */
    @Override
    protected int getCustomePageSize() {
        // Eight items per request, sent as page size "8".
        return 8;
    }

    /**
     * 设置请求的起始页码,默认是0
     */
    @Override
    protected int getStartCurrentPage() {
        return 0;
    }

    @Override
    protected void showOtherSolution() {

    }

    @Override
    protected ListEntity<ProductLevel> parseList(InputStream is) throws Exception {
        ProductLevelList list = new ProductLevelList();
        String result = StringUtils.inputStream2String(is);
        if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
            String data = JsonUtils.getStringFromJson(result, "data");
            List<ProductLevel> temp = JsonUtils.toListBean(data, ProductLevel.class);
            if (temp == null || temp.size() == 0) {
                return list;
            }
            list.setList(temp);
        }
        return list;
    }

    @Override
    protected void sendRequestData() {


        // Catalog values other than these five send no request at all.
        switch (mCatalog) {
            case 30: {
                HttpApi.getLevelList(String.valueOf(mCurrentPage),
                        String.valueOf(getCustomePageSize()), mHandler);
            }
            break;

            case 301: {
                // E.g. mCatalog 301 on the first page sends page "0", size "8" and cid "14".
                HttpApi.getLevelListByCid(String.valueOf(mCurrentPage),
                        String.valueOf(getCustomePageSize()), "14", mHandler);
            }
            break;

            case 302: {
                HttpApi.getLevelListByCid(String.valueOf(mCurrentPage),
                        String.valueOf(getCustomePageSize()), "19", mHandler);
            }
            break;

            case 303: {
                HttpApi.getLevelListByCid(String.valueOf(mCurrentPage),
                        String.valueOf(getCustomePageSize()), "22", mHandler);
            }
            break;

            case 304: {
                HttpApi.getLevelListByCid(String.valueOf(mCurrentPage),
                        String.valueOf(getCustomePageSize()), "15", mHandler);
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int len = mAdapter.getData().size();
        if (position != len)
        {
            // Opens the detail screen by rid, while the pid below is what gets remembered.
            UIHelper.showProductDetailActivity(getActivity(), mAdapter.getData().get(position).getRid());
            // 记住所点产品的 pid
            SharedPreferences mypiddata =getActivity().getSharedPreferences("mypiddata", Context.MODE_PRIVATE);
    		// The private preferences file "mypiddata" keeps only the last tapped pid under
    		// "mypid"; commit writes synchronously before returning.
    		SharedPreferences.Editor sharedata = mypiddata.edit();
    		sharedata.putInt("mypid", mAdapter.getData().get(position).getPid());
    		sharedata.commit();
        }
    }

    @Override
    protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
        // True when entity is not a ProductLevel (including null) or data already holds an item
        // with the same pid.
        int size = data.size();
        ProductLevel level = null;
        if (entity instanceof ProductLevel) {
            level = (ProductLevel) entity;
        }

        if (level == null) {
            return true;
        } else if (entity != null) {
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
        // Assumes the cached object is a ProductLevelList.
        return ((ProductLevelList) seri);
    }
}
