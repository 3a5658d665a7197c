/*
 * Search screen: a text box and button start a search, a list shows up to five past searches, and
 * a row of hot keywords is fetched from the server. Both lists are read from SharedPreferences in
 * initData, changed in memory, and written back by addSearcHistoryToFile and addSearchKeysToFile,
 * which onDestroyView also calls. redirectTo opens the result screen with request code 60, and
 * onActivityResult merges the history list it sends back into the front of histories. Hot words
 * are inflated as TextViews into keyWords, whose height is set once all of them have been laid
 * out.
 */
package com.lorbetro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.SearchHistoryAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.inter.OnHistoryChangeListener;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.EmojiFilter;
import com.lorbetro.widget.HeightStableListView;
import com.lorbetro.widget.SearchKeyWord;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Also acts as the history adapter's listener and receives row deletions through onDelete.
 */
public class SearchFragment extends BaseFragment implements
		OnHistoryChangeListener {

	@InjectView(R.id.et_search)
	EditText etSearch;
	@InjectView(R.id.ll_search_key)
	LinearLayout ll_search_key;
	@InjectView(R.id.iv_search)
	ImageView ivSearch;
	@InjectView(R.id.tv_search_tag)
	TextView tv_search_tag;
	@InjectView(R.id.search_key)
	SearchKeyWord keyWords;
	@InjectView(R.id.listview)
	HeightStableListView listView;
	/**
	 * Kept across onCreateView calls so the inflated layout is reused rather than rebuilt.
	 */
	private View rootView;
	private LayoutInflater mInflater;
	/**
	 * Most recent search first and capped at five entries by addSearchHistory; the same list backs
	 * mAdapter, so every change must be followed by notifyDataSetChanged.
	 */
	private List<String> histories;
	private List<String> words;
	private SearchHistoryAdapter mAdapter;
	@InjectView(R.id.ll_search_history)
	LinearLayout ll_search_history;

	/**
	 * keysWidth and calCount build up over hot-word layout passes in caculeHeight; flag stops
	 * further counting once every word has been measured.
	 */
	private int keysWidth = 0;
	private int calCount = 0;
	private boolean flag = true;

	/**
	 * api call flag
	 */
	public static final int SEARCH_HOT = 5;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null)
			rootView = inflater.inflate(R.layout.fragment_search, container,
					false);
		// A reused rootView may still be attached to the previous container, and detaching it lets
		// the fragment return a view that has no parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);
		mInflater = inflater;
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs on every view creation, so the fields are rebound to the reused rootView before
		// initView and initData use them.
		ButterKnife.inject(this, view);
		initView(view);
		initData();
	}

	@Override
	public void initView(View view) {
		ivSearch.setOnClickListener(this);
		// Input is capped at 48 characters and passes through EmojiFilter before it reaches the
		// text.
		etSearch.setFilters(new InputFilter[] { new EmojiFilter(),
				new InputFilter.LengthFilter(48) });
		tv_search_tag.setText("搜索");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Clicking a history row searches that text again; position indexes histories
				// directly, the same list the adapter shows.
				redirectTo(histories.get(position));
			}

		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
			handleSearch();
			break;

		default:
			break;
		}
	}

	private void handleSearch() {
		if (prepareForSearch()) {
			String key = etSearch.getText().toString().trim();
			redirectTo(key);
		}
	}

	/**
	 * Returns false and shows a toast when the trimmed text is empty, so input made only of
	 * whitespace never starts a search.
	 */
	private boolean prepareForSearch() {
		String key = etSearch.getText().toString().trim();
		boolean valid = true;
		if (StringUtils.isEmpty(key)) {
			AppContext.showToast("搜索内容不能为空");
			valid = false;
		}
		return valid && true;
	}

	@Override
	public void initData() {
		// Either list comes back null when its preference holds no stored string; setupListView
		// replaces a null history with an empty list, while words stays null until the server
		// answers.
		histories = queryNativeSearchData("search_history.pref",
				"search_history");
		words = queryNativeSearchData("search_key_word.pref", "search_key_word");
		setupListView();
		getLastestSearchKeyWords();
	}

	private void setupListView() {
		if (histories == null)
			histories = new ArrayList<String>();
		mAdapter = new SearchHistoryAdapter(getContext(), histories, this);
		listView.setAdapter(mAdapter);
		if (histories.size() == 0)
			ll_search_history.setVisibility(View.GONE);
	}

	/**
	 * request search key word
	 */
	private void getLastestSearchKeyWords() {
		// With no connection no request is made, and keyWords stays empty.
		if (TDevice.hasInternet()) {
			HttpApi.getSearchKey(searchKeyHandler);
		}
	}

	public void addSearchHistory(ArrayList<String> list) {
		if (list == null || list.size() == 0)
			return;
		// Walks the incoming list from its end and moves each entry to the front, so the list's
		// own order ends up at the top with no duplicates. Example: histories [a, b] and list [c,
		// a] give [a, b] after a, then [c, a, b] after c.
		for (int i = list.size() - 1; i > -1; i--) {
			if (histories.contains(list.get(i)))
				histories.remove(list.get(i));
			histories.add(0, list.get(i));
		}
		// Trims from the tail, dropping the oldest entries; with seven entries, size - 5 = 2
		// removals leave the newest five.
		if (histories.size() > 5) {
			int size = histories.size();
			for (int i = 0; i < size - 5; i++) {
				histories.remove(histories.size() - 1);
			}
		}
		mAdapter.notifyDataSetChanged();
		if (ll_search_history.getVisibility() == View.GONE) {
			ll_search_history.setVisibility(View.VISIBLE);
		}
		// Persists the merged list right away instead of waiting for onDestroyView.
		addSearcHistoryToFile();
	}

	/**
	 * An empty history wipes the preference file, so deleted rows do not come back on the next
	 * load. Otherwise StringUtils joins the list into one string, which is stored under
	 * search_history.
	 */
	public void addSearcHistoryToFile() {
		if (histories == null)
			return;
		if (histories.size() == 0) {
			AppContext.getPreferences("search_history.pref").edit().clear()
					.commit();
			return;
		}
		String allKeys = StringUtils.parserListToString(histories);
		SharedPreferences pref = AppContext
				.getPreferences("search_history.pref");
		int size = pref.getAll().size();
		SharedPreferences.Editor editor = pref.edit();
		// Editor.clear is applied before the put on commit, so the file ends up holding only the
		// joined history string.
		if (size > 0)
			editor.clear();
		editor.putString("search_history", allKeys).commit();

	}

	/**
	 * Unlike history, a null or empty words list leaves the stored keywords untouched.
	 */
	public void addSearchKeysToFile() {
		if (words == null || words.size() == 0)
			return;
		String allKeys = StringUtils.parserListToString(words);
		SharedPreferences pref = AppContext
				.getPreferences("search_key_word.pref");
		int size = pref.getAll().size();
		SharedPreferences.Editor editor = pref.edit();
		if (size > 0)
			editor.clear();
		editor.putString("search_key_word", allKeys).commit();
	}

	public List<String> queryNativeSearchData(String pref, String key) {
		SharedPreferences preferences = AppContext.getPreferences(pref);
		String result = preferences.getString(key, null);
		if (!StringUtils.isEmpty(result)) {
			List<String> list = StringUtils.parserStringToList(result);
			return list;
		}
		return null;
	}

	/**
	 * Decodes the response body. Only when ret_code is 0 does it replace words with the non-empty
	 * strings from the data array and rebuild keyWords; any other code shows the no-internet
	 * toast. Any exception during parsing is caught and only printed.
	 */
	private void executeParserTask(final byte[] data, int what) {
		try {
			String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
			if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
				String temp = JsonUtils.getStringFromJson(result, "data");
				JSONArray array = JSON.parseArray(temp);
				if (array != null) {
					// Old hot-word views are removed first, because setupSearchKeyWord only
					// appends.
					keyWords.removeAllViews();
					if (words == null)
						words = new ArrayList<String>();
					words.clear();
					for (int i = 0; i < array.size(); i++) {
						if (!StringUtils.isEmpty(array.getString(i)))
							words.add(array.getString(i));
					}
					setupSearchKeyWord(words);
				}
				// Runs even when data is not an array, in which case it rewrites the words it
				// already holds.
				addSearchKeysToFile();
			} else
				AppContext.showToast(R.string.tip_no_internet);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both callbacks hide the wait dialog, and success hands the raw bytes to executeParserTask.
	 */
	private AsyncHttpResponseHandler searchKeyHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
			hideWaitDialog();
			executeParserTask(bytes, SEARCH_HOT);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] bytes,
				Throwable throwable) {
			hideWaitDialog();
			AppContext.showToast("无法连接到服务器");
		}
	};

	/**
	 * Request code 60 must match the check in onActivityResult, which reads the history list back.
	 * The search box is cleared only after the result screen is launched; with no connection the
	 * text stays.
	 */
	private void redirectTo(String key) {
		if (!TDevice.hasInternet()) {
			AppContext.showToast(R.string.tip_no_internet);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("key", key);
			UIHelper.showSearchResult(getActivity(), SimpleBackPage.SEARCH_RESULT,
					bundle, 60);
			etSearch.getEditableText().clear();
		}
	}

	private void setupSearchKeyWord(List<String> list) {
		if (list == null || list.size() == 0){
			ll_search_key.setVisibility(View.GONE);
			return;
		}
		if (ll_search_key.getVisibility() == View.GONE) {
			ll_search_key.setVisibility(View.VISIBLE);
		}
		final int searchSize = list.size();
		for (int i = 0; i < searchSize; i++) {
			// Each word gets its own inflated TextView, and a click on it searches that word's
			// text.
			final TextView textView = (TextView) mInflater.inflate(
					R.layout.search_hot_word, keyWords, false);
			textView.setText(list.get(i));
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					redirectTo(((TextView) v).getText().toString());
				}
			});
			keyWords.addView(textView);
			// Each word's listener reports its measured width, and keyWords.getChildCount() tells
			// caculeHeight how many reports to wait for. After the last report flag is false, so
			// later layout passes do nothing here.
			textView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
							if (flag) {
								int tvWidth = textView.getMeasuredWidth();
								caculeHeight(tvWidth, keyWords.getChildCount());
							}
						}
					});
		}

	}

	/**
	 * Adds the word's width plus 15dp and 12dp of spacing on each call. When calCount reaches
	 * count it adds 20dp, sets keyWords to full width and three 45dp rows high, and resets the
	 * counter and the total. Example at density 1: three words 100px wide give 3 × 127 = 381, then
	 * 401.
	 */
	private void caculeHeight(int width, int count) {
		keysWidth = (int) (keysWidth + (width + TDevice.dpToPixel(15)
				+ TDevice.dpToPixel(12)));
		calCount++;
		if (calCount >= count) {
			flag = false;
			keysWidth = (int) (keysWidth + TDevice.dpToPixel(20));
			int rowCount = (int) (keysWidth / TDevice.getScreenWidth());
			if (keysWidth % TDevice.getScreenWidth() != 0)
				rowCount++;
			calCount = 0;// 还原计数器
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (3 * TDevice.dpToPixel(45)));
			keyWords.setLayoutParams(params);
			keysWidth = 0;// 还原默认宽度
		}
	}

	/**
	 * fill content to edittext
	 * 
	 * @param text
	 */
	private void fillEditText(String text) {
		if (!StringUtils.isEmpty(text))
			etSearch.setText(text);
	}

	@Override
	public void onDestroyView() {
		addSearcHistoryToFile();
		addSearchKeysToFile();
		super.onDestroyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the request-60 result screen is handled; data must carry a
		// bundle extra named bundle that holds a history string list.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 60) {
				ArrayList<String> history = data.getBundleExtra("bundle")
						.getStringArrayList("history");
				addSearchHistory(history);
			}
		}

	}

	@Override
	public void onHistoryClick(int position, String text) {

	}

	/**
	 * Removes the first entry equal to text, not the one at the given position, and hides the
	 * history section once the list is empty.
	 */
	@Override
	public void onDelete(int position, String text) {
		histories.remove(text);
		mAdapter.notifyDataSetChanged();
		if(histories.size() == 0){
			ll_search_history.setVisibility(View.GONE);
		}
	}
}
