/*
 * Paged search list of KePing reports, built on BaseListFragment the same way as the goods search.
 * The key comes from the arguments or from search, and requests go to the user or the anonymous
 * endpoint depending on the logged-in user. The response's data array becomes a KePingList, and
 * clicking a row starts a detail activity through an implicit intent.
 */
package com.lorbetro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.SearchReportAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.KePing;
import com.lorbetro.bean.KePingList;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.User;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

public class SearchKePingFragment extends BaseListFragment<KePing> {

	private static final String CACHE_KEY_PREFIX = "search_kepinglist_";
	private User mUser;
	private String key = null;

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX + mCatalog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = this.getArguments();
		// Read only once, so a later login does not change which endpoint is used.
		mUser = AppContext.getInstance().getLoginUser();
		if (args != null)
			key = args.getString("key");
	}

	@Override
	protected ListBaseAdapter<KePing> getListAdapter() {
		return new SearchReportAdapter();
	}

	/**
	 * Restarts at getStartCurrentPage, clears the shown items and sets error type 2 before
	 * requesting with the new key.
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
		mErrorLayout.setErrorMessage(getString(R.string.not_find_report));
	}

	@Override
	protected void requestData(boolean refresh) {
		sendRequestData();
	}

	@Override
	protected void sendRequestData() {
		// Offline, the error layout is set to type 1 and nothing is requested.
		if (!TDevice.hasInternet()) {
			mErrorLayout.setErrorType(1);
		} else {
			if (mUser == null) {
				HttpApi.getKePingList(String.valueOf(mCurrentPage),
						String.valueOf(this.getCustomePageSize()), this.key,
						mHandler);
			} else {
				HttpApi.getKePingListWithUser(
						String.valueOf(mCurrentPage),
						String.valueOf(this.getCustomePageSize()),
						this.key,
						String.valueOf(mUser.getUid()),
						AppContext.getInstance().getTimeDifferent(), mUser.getToken(),
						mHandler);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position equal to the data size carries no report and is skipped.
		if (position != mAdapter.getData().size()) {
			Uri uri = Uri.parse("twz_info://process");
		   	// The activity is resolved by action string and a twz_info URI, not by class, so the
		   	// target needs a matching intent filter; it receives the report's nid and a tag extra.
		   	Intent intent = new Intent("com.lorbetro.ui.kepingdetailactivity", uri);
		   	intent.putExtra("nid", mAdapter.getData().get(position).getNid());
		   	intent.putExtra("tag","tag");
		   	getActivity().startActivity(intent);
		}
	}

	@Override
	protected boolean customeCompareTo(List<? extends Entity> data,
			Entity entity) {
		// An entry counts as already present only when both nid and changed_time match, so an
		// edited report with a newer changed_time is treated as new; a null or non-KePing entity
		// returns true. Example: nid 7 at time 100 checked against an item with nid 7 at time 90
		// returns false.
		int size = data.size();
		boolean result;
		KePing ping = null;
		if (entity instanceof KePing)
			ping = (KePing) entity;
		if (ping == null)
			result = true;
		else if (entity != null) {
			for (int i = 0; i < size; i++) {
				if (ping.getNid() == ((KePing) data.get(i)).getNid()
						&& ping.getChanged_time() == ((KePing) data.get(i))
								.getChanged_time())
					return true;
			}
			result = false;
		} else
			result = false;
		return result;
	}

	@Override
	protected void initListViewDivider() {
		mListView.setDivider(this.getResources().getDrawable(
				R.color.card_spearte_line));
		mListView.setDividerHeight((int) TDevice.dpToPixel(20));
	}

	@Override
	protected ListEntity<KePing> parseList(InputStream is) throws Exception {
		// An empty KePingList is returned when ret_code is not 0 or data holds no items.
		KePingList list = new KePingList();
		String result = StringUtils.inputStream2String(is);
		if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
			String data = JsonUtils.getStringFromJson(result, "data");
			List<KePing> temp = JsonUtils.toListBean(data, KePing.class);
			if (temp !=null&& temp.size() !=0) {
				list.setList(temp);
			}
		}
		return list;
	}

	@Override
	protected long getAutoRefreshTime() {
		return 30;
	}

	@Override
	protected ListEntity<KePing> readList(Serializable seri) {
		return (KePingList) seri;
	}

}
