/*
 * Shows a paged list of product levels, eight per page from page 0, for the category id taken from
 * the lid argument. sendRequestData calls getLevelListByCid with the page, the size and that id as
 * strings, and parseList builds a ProductLevelList. Tapping a row opens the product detail by rid
 * and saves the row's pid to the mypiddata preferences.
 */
package com.lorbetro.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.R;
import com.lorbetro.adapter.LevelAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment2;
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

public class MySingleCategaryLevelFragment extends BaseListFragment2<ProductLevel> {
	protected static final String TAG = MySingleCategaryLevelFragment.class
			.getSimpleName();
	private static final String CACHE_KEY_PREFIX = "levellist_";

	@Override
	protected String getCacheKeyPrefix() {
		// MySingleBrandLevelFragment uses the same levellist_ prefix, so for equal mCatalog values
		// the two fragments share cache entries.
		return CACHE_KEY_PREFIX + mCatalog;
	}

	@Override
	protected ListBaseAdapter<ProductLevel> getListAdapter() {
		return new LevelAdapter(getContext());
	}

	@Override
	protected void initListViewDivider() {
		mListView.setDivider(getResources().getDrawable(R.color.card_spearte_line));
		mListView.setDividerHeight((int) TDevice.dpToPixel(7));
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
		// A nonzero ret_code raises no error here: the method returns an empty ProductLevelList,
		// just as it does for an empty data array.
		if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
			String data = JsonUtils.getStringFromJson(result, "data");
			List<ProductLevel> temp = JsonUtils.toListBean(data,
					ProductLevel.class);
			if (temp != null && temp.size() != 0) {
				list.setList(temp);
			}
		}
		return list;
	}

	@Override
	protected void sendRequestData() {
		// Read as an int, where a missing key gives 0, then sent as its decimal string; e.g. 12
		// becomes "12".
		int bid = getArguments().getInt("lid");
		System.out.println("asdfasdfasdfasdf"+bid);
		HttpApi.getLevelListByCid(String.valueOf(mCurrentPage),
				String.valueOf(getCustomePageSize()),new StringBuilder(String.valueOf(bid)).toString(), mHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == mAdapter.getData().size()) // 说明点击了无状态布局的背景
			return;
		// Only the rid goes to the detail screen; the pid is saved separately below.
		UIHelper.showProductDetailActivity(getActivity(), mAdapter
				.getData().get(position).getRid());
		// Writes the tapped row's pid under mypid in the private mypiddata preferences file, and
		// commit writes it synchronously before the click handler returns.
		SharedPreferences stop=getActivity().getSharedPreferences("mypiddata",Activity.MODE_PRIVATE); 
		 SharedPreferences.Editor sharedata = stop.edit();
		 sharedata.putInt("mypid", mAdapter
					.getData().get(position).getPid());
		 sharedata.commit();
	}

	@Override
	protected boolean customeCompareTo(List<? extends Entity> data,
			Entity entity) {
		// Returns true when entity is not a ProductLevel, or when any item in data has the same
		// pid; otherwise it returns false.
		int size = data.size();
		ProductLevel para = null;
		if (entity instanceof ProductLevel) {
			para = (ProductLevel) entity;
		}
		if (para == null) {
			return true;
		}
		if (entity != null) {
			for (int i = 0; i < size; i++) {
				if (para.getPid() == ((ProductLevel) data.get(i)).getPid()) {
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
		return ((ProductLevelList) seri);
	}
}
