/*
 * Drives a search screen. initData restores saved search history and hot keywords from
 * SharedPreferences, and getData fetches fresh hot keywords over HTTP when a network is available,
 * shown as tappable TextViews. Every search path (the button, the enter or search key, a hot-word
 * tap, a history row tap) goes through redirectTo, which starts SearchNewResultActivity with
 * request code 60. That activity returns the searched terms, which addSearchHistory merges into
 * histories, trims to five and writes back to preferences. histories is shared by the adapter, the
 * delete callback and the clear button, so each change to it is followed by notifyDataSetChanged
 * and a preference write.
 */
package com.ixdanix.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.core.fragment.BaseFragment;
import com.app.core.util.Network;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.SearchHistoryAdapter;
import com.lorbetro.inter.OnHistoryChangeListener;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.lorbetro.widget.HeightStableListView;
import com.lorbetro.widget.SearchKeyWord;
import com.ixdanix.activity.search.SearchNewResultActivity;
import com.ixdanix.model.search.Word;
import com.ixdanix.net.HttpUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SearchWordFragment extends BaseFragment implements
		OnHistoryChangeListener {

	ClearEditText et_search;

	Button btn_search;

	HeightStableListView listview;

	RelativeLayout rl_clear;

	SearchHistoryAdapter seHistoryAdapter;

	LayoutInflater mInflater;

	LinearLayout ll_search_key;

	SearchKeyWord search_key;

	View v_line;

	/**
	 * Hot keywords. They start from the cached "search_key_word" preference and are replaced by
	 * each successful server response.
	 */
	List<String> words = new ArrayList<String>();

	/**
	 * Search terms, most recent first, backing seHistoryAdapter. addSearchHistory caps the list at
	 * five entries.
	 */
	List<String> histories = new ArrayList<String>();

	/**
	 * Paging arguments for HttpUtils.getHotWords; offset is never assigned here, so requests start
	 * at 0.
	 */
	int limit = 20;

	int offset;

	String key;

	@Override
	protected void findViewbyId() {
		et_search = finder.find(R.id.et_search);
		btn_search = finder.find(R.id.btn_search);
		listview = finder.find(R.id.listview);
		rl_clear = finder.find(R.id.rl_clear);
		ll_search_key = finder.find(R.id.ll_search_key);
		search_key = finder.find(R.id.search_key);
		v_line = finder.find(R.id.v_line);
	}

	@Override
	public int setFragmentView() {
		return R.layout.fragment_search;
	}

	@Override
	public void initData() {
		mInflater = LayoutInflater.from(getActivity());

		// queryNativeSearchData returns null when nothing is stored, which is why both results are
		// null-checked below.
		histories = queryNativeSearchData("search_history.pref",
				"search_history");

		List<String> searchData = queryNativeSearchData("search_key_word.pref",
				"search_key_word");
		if (searchData != null) {
			words.addAll(searchData);
		}

		if (histories == null) {
			histories = new ArrayList<String>();
		}

		// 历史搜索
		seHistoryAdapter = new SearchHistoryAdapter(getActivity(), histories,
				this);
	}

	@Override
	public String getFragmentName() {
		return null;
	}

	@Override
	protected void setListener() {
		btn_search.setOnClickListener(this);
		et_search.setOnClickListener(this);
		rl_clear.setOnClickListener(this);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position is used directly as an index into histories; the guard
				// avoids indexing an empty list.
				if (histories != null && histories.size() > 0) {
					redirectTo(histories.get(position));
				}
			}
		});

		et_search.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN is handled, so one key press starts one search rather than two
				// (down and up). Returning true consumes the key.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					// 确认键
					case KeyEvent.KEYCODE_DPAD_CENTER:
						// 回车键
					case KeyEvent.KEYCODE_ENTER:
						// 搜索键
					case KeyEvent.KEYCODE_SEARCH:
						redirectTo(et_search.getText().toString().trim());
						return true;
					default:
						break;
					}
				}
				return false;
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			key = et_search.getText().toString().trim();
			redirectTo(key);
			break;
		// Clearing empties both the in-memory list and the whole search_history.pref file, and
		// hides the clear row and its divider.
		case R.id.rl_clear:
			histories.clear();
			seHistoryAdapter.notifyDataSetChanged();
			rl_clear.setVisibility(View.GONE);
			v_line.setVisibility(View.GONE);
			SharedPreferences pref = AppContext
					.getPreferences("search_history.pref");
			pref.edit().clear().commit();
			break;
		}
	}

	/**
	 * Empty input shows a toast instead of navigating; callers trim typed text first. The
	 * inherited intent is reused, so the "key" extra is overwritten on each search. Request code
	 * 60 must match the case in onActivityResult.
	 */
	private void redirectTo(String key) {
		if (TextUtils.isEmpty(key)) {
			AppContext.showToast("您还没有输入搜索词");
		} else {
			intent.putExtra("key", key);
			intent.setClass(fContext, SearchNewResultActivity.class);
			startActivityForResult(intent, 60);
			et_search.getText().clear();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request 60 is handled. It expects a "bundle" extra holding a
		// "history" string list, which is merged into the history.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 60:
				Bundle bd = data.getBundleExtra("bundle");
				ArrayList<String> history = bd.getStringArrayList("history");
				addSearchHistory(history);
				break;
			}
		}
	}

	@Override
	protected void getData() {
		// When offline, the cached words loaded in initData are shown right away. When online, the
		// keyword area is filled only after the response arrives.
		if (Network.isAvailable(fContext)) {
			HttpUtils.getHotWords(offset, limit, handler);
		} else {
			setupSearchKeyWord(words);
		}
	}

	AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				String result = StringUtils
						.inputStream2String(new ByteArrayInputStream(
								responseBody));
				// The body is parsed as a JSON array of Word objects, and only each keyword string
				// is kept.
				List<Word> wordlistList = JSON.parseArray(result, Word.class);

				// words is cleared before the size check. An empty response therefore empties the
				// in-memory list but leaves the views and the cached preference as they were,
				// because both calls run only for a non-empty list.
				words.clear();
				if (wordlistList != null && wordlistList.size() > 0) {
					for (Word word : wordlistList) {
						words.add(word.getKeyword());
					}
					setupSearchKeyWord(words);
					addSearchKeysToFile();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			try {
				String result = StringUtils
						.inputStream2String(new ByteArrayInputStream(
								responseBody));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void process() {
		listview.setAdapter(seHistoryAdapter);

		// The clear row and divider start hidden and are shown only when saved history exists.
		if (histories.size() > 0) {
			rl_clear.setVisibility(View.VISIBLE);
			v_line.setVisibility(View.VISIBLE);
		}

	}

	int calCount = 0;

	int keysWidth = 0;

	private void caculeHeight(int tvWidth, int childCount) {
		keysWidth += tvWidth + TDevice.dpToPixel(15) + TDevice.dpToPixel(12);
		calCount += 1;
		if (calCount >= childCount) {
			flag = false;
			keysWidth += TDevice.dpToPixel(20);
			int line = (int) (keysWidth / TDevice.getScreenWidth());
			if (keysWidth % TDevice.getScreenWidth() != 0) {
				line = line + 1;
			}
			calCount = 0;
			// the keyword area is always three rows high
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (3 * TDevice.dpToPixel(35)));
			search_key.setLayoutParams(p);
			keysWidth = 0;
		}
	}

	/**
	 * Gates the layout listeners. Once caculeHeight clears it, no listener measures again.
	 */
	boolean flag = true;

	/**
	 * A null or empty list hides the keyword block. Otherwise one TextView per word is inflated
	 * into search_key, and tapping it searches its text untrimmed.
	 */
	private void setupSearchKeyWord(List<String> list) {
		if (list == null || list.size() == 0) {
			ll_search_key.setVisibility(View.GONE);
			return;
		}
		if (ll_search_key.getVisibility() == View.GONE) {
			ll_search_key.setVisibility(View.VISIBLE);
		}
		int searchSize = list.size();
		for (int i = 0; i < searchSize; i++) {
			final TextView textView = (TextView) mInflater.inflate(
					R.layout.search_hot_word, search_key, false);
			textView.setText(list.get(i));
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					redirectTo(((TextView) v).getText().toString());
				}
			});
			search_key.addView(textView);
			// A global layout listener is used because a view's measured width is known only after
			// layout.
			textView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {

							if (flag) {
								int tvWidth = textView.getMeasuredWidth();
								caculeHeight(tvWidth, search_key
										.getChildCount());
							}
						}
					});
		}
	}

	/**
	 * Walks the list from the end and inserts each term at the front, so the list keeps its order
	 * at the head of histories. Any existing copy is removed first, so each term appears once.
	 * Example: histories [a,b] with list [c,a] becomes [a,b], then [c,a,b]. The oldest tail
	 * entries are then dropped down to five.
	 */
	public void addSearchHistory(ArrayList<String> list) {
		if (list == null || list.size() == 0) {
			return;
		}
		for (int i = list.size() - 1; i > -1; i--) {
			if (histories.contains(list.get(i))) {
				histories.remove(list.get(i));
			}
			histories.add(0, list.get(i));
		}

		if (histories.size() > 5) {
			int size = histories.size();
			for (int i = 0; i < size - 5; i++) {
				histories.remove(histories.size() - 1);
			}
		}

		seHistoryAdapter.notifyDataSetChanged();

		rl_clear.setVisibility(View.VISIBLE);
		v_line.setVisibility(View.VISIBLE);

		addSearcHistoryToFile();

	}

	/**
	 * 进行搜索时，将关键字加入到文件中
	 * 
	 * */
	public void addSearcHistoryToFile() {
		// Returns early on an empty history without touching the file, which is why onDelete
		// clears the file itself. Otherwise the file is cleared first, so only the single joined
		// string remains.
		if (histories == null || histories.size() == 0) {
			return;
		}
		String allKeys = StringUtils.parserListToString(histories);
		SharedPreferences pref = AppContext
				.getPreferences("search_history.pref");
		int size = pref.getAll().size();
		SharedPreferences.Editor editor = pref.edit();
		if (size > 0) {
			editor.clear();
		}
		editor.putString("search_history", allKeys).commit();
	}

	/**
	 * Same pattern as the history writer: skip if empty, clear the file, then store all words as
	 * one joined string.
	 */
	public void addSearchKeysToFile() {
		if (words == null || words.size() == 0) {
			return;
		}
		String allKeys = StringUtils.parserListToString(words);
		SharedPreferences pref = AppContext
				.getPreferences("search_key_word.pref");
		int size = pref.getAll().size();
		SharedPreferences.Editor editor = pref.edit();
		if (size > 0) {
			editor.clear();
		}
		editor.putString("search_key_word", allKeys).commit();
	}

	/**
	 * 从文件中读取搜索历史数据
	 * 
	 * @param prefName
	 * @param key
	 * 
	 * */
	public List<String> queryNativeSearchData(String prefName, String key) {
		// Returns null both when the key is missing and when the stored string is empty, so
		// callers must null-check.
		SharedPreferences preferences = AppContext.getPreferences(prefName);
		String result = preferences.getString(key, null);
		if (!StringUtils.isEmpty(result)) {
			return StringUtils.parserStringToList(result);
		}
		return null;
	}

	@Override
	public void onHistoryClick(int position, String text) {

	}

	@Override
	public void onDelete(int position, String text) {
		// remove(Object) drops the first entry equal to the text; with no match the list is
		// unchanged.
		histories.remove(text);
		seHistoryAdapter.notifyDataSetChanged();
		addSearcHistoryToFile();
		// The history writer skips an empty list, so the stale stored entry is cleared here
		// instead.
		if (histories.size() == 0) {
			rl_clear.setVisibility(View.GONE);
			v_line.setVisibility(View.GONE);
			AppContext.getPreferences("search_history.pref").edit().clear()
					.commit();
		}
	}
}
