/*
 * Loads one page of brand category items for the catalog in mCatalog, drops any whose bid is
 * already shown, and packs the rest into rows of three for BrandCategoryItemsAdapter. The base
 * list fragment drives the cycle: sendRequestData fires the HTTP call with mHandler, parseList
 * turns the response into a BrandCategoryItemsList, and executeOnLoadDataSuccess merges the rows
 * into the adapter and picks its state. Cached pages come back through readList under a key that
 * includes mCatalog. Tapping an item image opens the brand level page with that item's bid and
 * name.
 */
package com.lorbetro.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorbetro.adapter.BrandCategoryItemsAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.BrandCategoryItem;
import com.lorbetro.bean.BrandCategoryItems;
import com.lorbetro.bean.BrandCategoryItemsList;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.UIHelper;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 品类的
 *
 */
public class BrandCategoryItemListFragment extends BaseListFragment<BrandCategoryItems>

{

    protected static final String TAG = BrandCategoryItemListFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "brand_category_item_list_";

    @Override
    protected String getCacheKeyPrefix()
    {
        // Appending mCatalog gives each catalog its own cache key, so catalogs do not share cached
        // rows.
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected ListBaseAdapter<BrandCategoryItems> getListAdapter()
    {
        return new BrandCategoryItemsAdapter();
    }

    @Override
    protected int getStartCurrentPage()
    {
        // Pages count from 0, and executeOnLoadDataSuccess compares mCurrentPage with this value
        // to tell a first load from a later page.
        return 0;
    }

    @Override
    protected void initListViewDivider()
    {
        mListView.setDividerHeight(2);
    }

    @Override
    protected int getCustomePageSize()
    {
        // Eighteen items are asked for per request, which fills six rows of three once matchList
        // groups them.
        return 18;
    }

    @Override
    protected void showOtherSolution()
    {

    }

    @Override
    protected void afterInitView()
    {
        // The listener can only be set on the concrete adapter type, so this check guards against
        // getListAdapter returning another adapter.
        if (mAdapter instanceof BrandCategoryItemsAdapter)
        {
            ((BrandCategoryItemsAdapter) mAdapter).setOnImageListener(new BrandCategoryItemsAdapter.OnImageListener()
            {
                @Override
                public void onClick(BrandCategoryItem item)
                {
                    // The brand level page receives the brand under the keys bid and name.
                    Bundle bundle = new Bundle();
                    bundle.putInt("bid", item.getBid());
                    bundle.putString("name", item.getName());
                    UIHelper.showLevelActivity(getActivity(), SimpleBackPage.BRAND_LEVEL, bundle);
                }
            });

        }
    }

    @Override
    protected ListEntity<BrandCategoryItems> parseList(InputStream is)
            throws Exception
    {
        BrandCategoryItemsList list = new BrandCategoryItemsList();
        String zd = StringUtils.inputStream2String(is);
        // Only a ret_code of 0 is read further; any other code returns an empty list rather than
        // throwing.
        int ret = JsonUtils.getIntFromJson(zd, "ret_code");

        if (ret == 0)
        {
            String data = JsonUtils.getStringFromJson(zd, "data");
            List<BrandCategoryItem> listTemp = JsonUtils.toListBean(data, BrandCategoryItem.class);
            if (listTemp == null || listTemp.size() == 0)
            {
                return list;
            } else
            {
                // matchList can shrink listTemp to nothing when every bid is already shown, and
                // then the empty list is returned.
                List<BrandCategoryItems> list2 = matchList(listTemp);

                if (list2 == null || list2.size() == 0)
                {
                    return list;
                } else
                {
                    list.setList(list2);
                }
            }
        }
        return list;
    }

    private List<BrandCategoryItems> matchList(List<BrandCategoryItem> temp)
    {

        if (temp == null)
        {
            return null;
        }

        // drop items already shown in the adapter
        if (mAdapter.getData() != null && mAdapter.getData().size() != 0)
        {
            for (int i = 0; i < mAdapter.getData().size(); i++)
            {
                BrandCategoryItems items = mAdapter.getData().get(i);
                List<BrandCategoryItem> temp2 = items.getList();
                if (temp2 == null)
                {
                    continue;
                }
                for (int j = 0; j < temp2.size(); j++)
                {
                    for (int k = 0; k < temp.size(); k++)
                    {
                        if (temp.get(k).getBid() == temp2.get(j).getBid())
                        {
                            // The k-- keeps the index on the element that slid into slot k after
                            // the removal, so two neighbouring new items with the same bid are
                            // both dropped. Every existing row is checked against every new item,
                            // so the cost grows with shown items times new items.
                            temp.remove(k);
                            k--;
                        }
                    }
                }
            }
        }


        // group the remaining items into rows of three
        List<BrandCategoryItems> list = new ArrayList<BrandCategoryItems>();

        // Stepping by three starts a row at 0, 3, 6 and so on; with 7 items the rows hold items
        // 0-2, 3-5 and 6 alone, because the inner loop stops at the end of temp.
        for (int i = 0; i < temp.size(); i = (i + 3))
        {
            BrandCategoryItems items = new BrandCategoryItems();
            List<BrandCategoryItem> temp2 = new ArrayList<BrandCategoryItem>();
            for (int j = i; j < i + 3; j++)
            {
                if (j < temp.size())
                    temp2.add(temp.get(j));
                else
                    break;
            }
            items.setList(temp2);
            list.add(items);
        }

        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int changeAdapterState()
    {
        return 4;
    }

    @Override
    protected void sendRequestData()
    {
        // Only catalogs 31 to 34 map to a request category; any other mCatalog sends category 0.
        int category = 0;
        switch (mCatalog)
        {
            case 31:
                category = 14;
                break;
            case 32:
                category = 15;
                break;
            case 33:
                category = 19;
                break;
            case 34:
                category = 22;
                break;
        }

        HttpApi.getBrandCategoryItemList(String.valueOf(mCurrentPage), String.valueOf(getCustomePageSize()),
                String.valueOf(category), mHandler);
    }

    @Override
    protected boolean customeCompareTo(List<? extends Entity> data, Entity entity)
    {
        // Always false, so no entity is ever reported as already in the list.
        return false;
    }

    @Override
    protected long getAutoRefreshTime()
    {
        // Returns 1800, in whatever unit the base class applies to it.
        return 30 * 60;
    }

    @Override
    protected ListEntity<BrandCategoryItems> readList(Serializable seri)
    {
        // The cast relies on the cached object being the BrandCategoryItemsList that parseList
        // builds.
        return ((BrandCategoryItemsList) seri);
    }

    @Override
    protected void executeOnLoadDataSuccess(List<BrandCategoryItems> data)
    {
        // A null page is treated as an empty one so the counting below can run.
        if (data == null)
        {
            data = new ArrayList<BrandCategoryItems>();
        }

        mErrorLayout.setErrorType(4);

        // On the first page the old rows are cleared only when new rows arrived, so an empty
        // refresh leaves the shown list in place.
        if (mCurrentPage == getStartCurrentPage())
        {
            if (data.size() != 0)
                mAdapter.clear();
        }

        int adapterState = 0;
        int realTotal = 0;

        // realTotal counts items across all rows, not rows; three full rows and one row of two
        // give 11.
        for (int i = 0; i < data.size(); i++)
        {
            BrandCategoryItems items = data.get(i);
            List<BrandCategoryItem> temp2 = items.getList();
            for (int j = 0; j < temp2.size(); j++)
            {
                realTotal += 1;
            }
        }

        // Three cases choose the state: nothing at all, this page being the last (no rows, or a
        // first page with fewer than 18 items), or more to load. A first page holding 11 items is
        // below 18, so the second case is chosen.
        if (mAdapter.getCount() + data.size() == 0)
        {
            adapterState = 0;
        } else if (data.size() == 0 || (realTotal < getCustomePageSize() && mCurrentPage == getStartCurrentPage()))
        {
            adapterState = 2;
            mAdapter.notifyDataSetChanged();
        } else
        {
            adapterState = 1;
        }
        mAdapter.setState(adapterState);

        mAdapter.addData(data);

        // When the adapter reports exactly one entry after adding, needShowEmptyNoData decides
        // between setting mErrorLayout to type 3 and resetting the adapter to state 0 and
        // redrawing.
        if (mAdapter.getCount() == 1)
        {
            if (needShowEmptyNoData())
                mErrorLayout.setErrorType(3);
            else
            {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The hook is empty in this class, so this call does nothing here.
        showOtherSolution();
    }
}
