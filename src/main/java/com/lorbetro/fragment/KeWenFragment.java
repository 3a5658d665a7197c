/*
 * Shows a paged list of KeWen items from HttpApi.getKeWenList, starting at page 0, and opens a
 * detail screen when an item is tapped. parseList builds a KeWenList from a reply with ret_code 0,
 * readList restores a cached one, and customeCompareTo decides whether an item is already present.
 * Umeng "newspv" page tracking brackets the screen between onResume and onPause.
 */
package com.lorbetro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.adapter.KeWenAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.KeWen;
import com.lorbetro.bean.KeWenList;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 科闻
 * 
 */
public class KeWenFragment extends BaseListFragment<KeWen>{

	private static final String CACHE_KEY_PREFIX = "kewenlist_";
	protected static final String TAG = KeWenFragment.class.getSimpleName();

	@Override
	protected String getCacheKeyPrefix() {
		// Cache key per catalog, e.g. mCatalog 5 gives "kewenlist_5".
		return CACHE_KEY_PREFIX + mCatalog;
	}

	/**
	 * 设置请求的起始页码,默认是0
	 */
	@Override
	protected int getStartCurrentPage() {
		return 0;
	}
	
	@Override
	protected ListBaseAdapter<KeWen> getListAdapter() {
		return new KeWenAdapter();
	}

	@Override
	protected ListEntity<KeWen> parseList(InputStream is) throws Exception {
		 KeWenList list = new KeWenList();
	        String result = StringUtils.inputStream2String(is);
	        // Only ret_code 0 with a non-empty data list fills the result; otherwise an empty
	        // KeWenList is returned.
	        if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
	            String data = JsonUtils.getStringFromJson(result, "data");
	            List<KeWen> temp = JsonUtils.toListBean(data, KeWen.class);
	            if (temp == null || temp.size() == 0) {
	                return list;
	            }
	            list.setList(temp);
	        }
	        return list;
	}
	@Override
	protected void initOtherSetup() {
		// Hands the host activity to the adapter created by the base class.
		mAdapter.setActivity(getActivity());
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("newspv");
		// Counts an event on each resume; onPageStart pairs with onPageEnd in onPause.
		MobclickAgent.onEvent(getActivity(), "newspv");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("newspv");
		
	}
	@Override
	protected void sendRequestData() {
		HttpApi.getKeWenList(String.valueOf(mCurrentPage),
				String.valueOf(getCustomePageSize()), mHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int len = mAdapter.getData().size();
		// Taps at a position equal to the item count fall past the data rows and do nothing.
		if (position != len)
		{
			//点击科闻列表item
			Uri uri = Uri.parse("twz_info://process");
    		// Implicit intent resolved by action name and the twz_info scheme, carrying the tapped
    		// item's nid.
    		Intent intent = new Intent("com.lorbetro.ui.kewendetailactivity", uri);
    		intent.putExtra("nid", mAdapter.getData().get(position).getNid());
            intent.putExtra("tag", "tag");
	    	getActivity().startActivity(intent);
			
		}
	}

	@Override
	protected boolean customeCompareTo(List<? extends Entity> data,
			Entity entity) {
		// Unlike KePingFragment, changed time is compared with equals, so two values match by
		// content; an item counts as present only when nid also matches.
		int size = data.size();
        KeWen k = null;
        if (entity instanceof KeWen) {
            k = (KeWen) entity;
        }

        if (k == null) {
            return true;
        } else if (entity != null) {
            for (int i = 0; i < size; i++) {
                if (k.getNid() == ((KeWen) data.get(i)).getNid()
                        && k.getChanged_time().equals(((KeWen) data.get(i)).getChanged_time())) {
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
	protected KeWenList readList(Serializable seri) {
		 // Cast assumes the cached object is a KeWenList.
		 return ((KeWenList) seri);
	}


}
