/*
 * Paged product search list. BaseListFragment drives loading and caching, while these overrides
 * supply the request, the JSON parsing, the adapter and the duplicate check. The search key comes
 * from the fragment's arguments in onCreate and can be replaced through search, which restarts
 * from page 0. When a user is logged in, requests carry that user's id, time difference and token;
 * otherwise the anonymous endpoint is used.
 */
package com.lorbetro.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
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

public class SearchGoodsFragment extends BaseListFragment<ProductLevel> {
	private static final String CACHE_KEY_PREFIX = "search_levellist_";
	private User mUser;
	private String key = null;

	@Override
	protected String getCacheKeyPrefix() {
		// Cache entries are kept apart per mCatalog value; for example, catalog 3 uses
		// search_levellist_3.
		return CACHE_KEY_PREFIX + mCatalog;
	}

	@Override
	protected ListBaseAdapter<ProductLevel> getListAdapter() {
		return new LevelAdapter(this.getContext());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = this.getArguments();
		// The user is read only here, so a later login does not switch sendRequestData to the user
		// endpoint.
		mUser = AppContext.getInstance().getLoginUser();
		if (args != null)
			key = args.getString("key");
	}

	/**
	 * Resets paging to getStartCurrentPage, empties the adapter and sets the error layout to type
	 * 2 before fetching with the new key.
	 */
	public void search(String key) {
		mCurrentPage = this.getStartCurrentPage();
		this.key = key;
		mAdapter.clear();
		mErrorLayout.setErrorType(2);
		this.requestData(true);
	}

	@Override
	protected void showEmptyErrorText() {
		mErrorLayout.setErrorMessage(getString(R.string.not_find_goods));
	}

	@Override
	protected void requestData(boolean refresh) {
		// Delegates straight to sendRequestData, which takes the page from mCurrentPage.
		sendRequestData();
	}

	@Override
	protected void sendRequestData() {
		// With no connection only the error layout changes, to type 1, and no request is sent.
		if (!TDevice.hasInternet())
			mErrorLayout.setErrorType(1);
		else {
			if (mUser == null) {
				HttpApi.getLevelList(String.valueOf(mCurrentPage),
						String.valueOf(this.getCustomePageSize()), this.key,
						mHandler);
			} else {
				HttpApi.getLevelListWithUser(String.valueOf(mCurrentPage),
						String.valueOf(this.getCustomePageSize()), this.key,
						String.valueOf(mUser.getUid()), AppContext
								.getInstance().getTimeDifferent(), mUser
								.getToken(), mHandler);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position equal to the data size has no product behind it and is ignored. Otherwise the
		// detail screen opens by rid, and the product's pid is stored under mypid in the mypiddata
		// preferences.
		if (position != mAdapter.getData().size()) {
			UIHelper.showProductDetailActivity(getActivity(), mAdapter.getData().get(position).getRid());
			SharedPreferences.Editor sharedata = getActivity().getSharedPreferences("mypiddata", 0).edit();  
			sharedata.putInt("mypid", mAdapter.getData().get(position).getPid());
			sharedata.commit();
		}
	}

	@Override
	protected void initListViewDivider() {
		mListView.setDivider(this.getResources().getDrawable(
				R.color.card_spearte_line));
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
	protected ListEntity<ProductLevel> parseList(InputStream is)
			throws Exception {
		// Returns an empty list object, not null, when ret_code is not 0 or the data array is
		// missing or empty.
		ProductLevelList list = new ProductLevelList();
		String result = StringUtils.inputStream2String(is);
		if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
			String data = JsonUtils.getStringFromJson(result, "data");
			List<ProductLevel> temp = JsonUtils.toListBean(data,
					ProductLevel.class);
			if (temp !=null && temp.size() !=0) {
				list.setList(temp);
			}
		}

		return list;
	}

	@Override
	protected boolean customeCompareTo(List<? extends Entity> data,
			Entity entity) {
		// Returns true for a null or non-ProductLevel entity, true when any item in data has the
		// same pid, and false otherwise. Example: pid 12 checked against data pids [5, 12] returns
		// true at index 1.
		int size = data.size();
		boolean result;
		ProductLevel level = null;
		if (entity instanceof ProductLevel)
			level = (ProductLevel) entity;
		if (level == null)
			result = true;
		else if (entity != null) {
			for (int i = 0; i < size; i++) {
				if (level.getPid() == ((ProductLevel) data.get(i)).getPid())
					return true;
			}
			result = false;
		} else
			result = false;
		return result;
	}

	@Override
	protected long getAutoRefreshTime() {
		return 30;
	}

	@Override
	protected ListEntity<ProductLevel> readList(Serializable seri) {
		return (ProductLevelList) seri;
	}

}
