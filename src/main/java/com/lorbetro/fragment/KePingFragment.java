/*
 * Shows a paged list of KePing items fetched through HttpApi.getKePingList, starting at page 0
 * with the base class's page size. parseList turns the reply into a KePingList, customeCompareTo
 * treats an item as already present when nid and changed time both match, and readList restores a
 * cached KePingList. onResume and onPause bracket the screen with Umeng "reportpv" page tracking.
 * Tapping an item opens its detail screen through an implicit intent carrying the nid.
 */
package com.lorbetro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.adapter.KePingAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.KePing;
import com.lorbetro.bean.KePingList;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 科评
 *
 */
public class KePingFragment extends BaseListFragment<KePing> {

    private static final String CACHE_KEY_PREFIX = "kepinglist_";
    protected static final String TAG = KePingFragment.class.getSimpleName();

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected ListBaseAdapter<KePing> getListAdapter() {
        return new KePingAdapter();
    }

    /**
     * 设置请求的起始页码,默认是0
     */
	@Override
	protected int getStartCurrentPage() {
		return 0;
	}
	
    @Override
    protected void initOtherSetup() {
        // Relies on mAdapter having been created by the base class before this hook runs.
        mAdapter.setActivity(getActivity());
    }

    @Override
    public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("reportpv");
		// The "reportpv" event is counted on every resume, while onPageStart pairs with onPageEnd
		// in onPause to time the visit.
		MobclickAgent.onEvent(getActivity(), "reportpv");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("reportpv");
		
	}

    @Override
    protected ListEntity<KePing> parseList(InputStream is) throws Exception {
        KePingList list = new KePingList();
        String result = StringUtils.inputStream2String(is);
        // Any ret_code other than 0, or an empty data list, returns an empty KePingList.
        if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
            String data = JsonUtils.getStringFromJson(result, "data");
            List<KePing> temp = JsonUtils.toListBean(data, KePing.class);
            if (temp == null || temp.size() == 0) {
                return list;
            }
            list.setList(temp);
        }
        return list;
    }

    @Override
    protected void sendRequestData() {
        HttpApi.getKePingList(String.valueOf(mCurrentPage), String.valueOf(getCustomePageSize()), mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int len = mAdapter.getData().size();
        // A position equal to the item count lies past the last data row, such as a footer, and is
        // ignored.
        if (position != len)
        {
	    		Uri uri = Uri.parse("twz_info://process");
	    		// Resolved by whatever activity declares this action with the twz_info scheme; it
	    		// receives the item's nid and a fixed "tag" extra.
	    		Intent intent = new Intent("com.lorbetro.ui.kepingdetailactivity", uri);
	    		intent.putExtra("nid", mAdapter.getData().get(position).getNid());
	            intent.putExtra("tag", "tag");
		    	getActivity().startActivity(intent);
        }
    }

    @Override
    protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
        // True when entity is not a KePing (including null) or data holds an item with equal nid
        // and changed time; the same nid with a different changed time counts as new.
        int size = data.size();
        KePing k = null;
        if (entity instanceof KePing) {
            k = (KePing) entity;
        }

        if (k == null) {
            return true;
        } else if (entity != null) {
            for (int i = 0; i < size; i++) {
                if (k.getNid() == ((KePing) data.get(i)).getNid()
                        && k.getChanged_time() == ((KePing) data.get(i)).getChanged_time()) {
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
    protected ListEntity<KePing> readList(Serializable seri) {
        return ((KePingList) seri);
    }


}
