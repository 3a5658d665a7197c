/*
 * Drives the search screen. It keeps an in-memory list of history words backed by a local history
 * store, shows remote hot words as clickable views, opens a results screen for the typed keyword
 * and requests the camera permission for scanning. Hot words flow from clearInput through
 * HotWordsCallback to showWords, which builds one view per word and adds each one as a header. The
 * callback classes in this package reach back through the package-private view field and through
 * showWords.
 */
package com.lorbetro.ui.fragment.impl;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lorbetro.model.api.SearchHistory;
import com.lorbetro.model.api.WordService;
import com.lorbetro.model.impl.SearchHistoryLocalModel;
import com.lorbetro.model.impl.WordRemoteModel;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.impl.SearchResultActivity;
import com.lorbetro.ui.fragment.contract.SearchResultView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends TaggedBase implements com.lorbetro.ui.fragment.contract.ISearchPresenter
    {
        /**
         * This field is package-private so the callback classes can call the view directly.
         */
        SearchResultView view;
        private SearchHistory historyModel;
        private WordService searchModel;
        /**
         * The view reads this same list through getHistory, so each change is followed by
         * notifyDataChanged to let the view see it.
         */
        private List<String> historyWords;

        public SearchPresenter(SearchResultView searchView)
            {
            view = searchView;
            historyModel = new SearchHistoryLocalModel(searchView.getContext());
            searchModel = new WordRemoteModel();
            historyWords = new ArrayList<>();
            }

        /**
         * 将推荐词转为视图并展示
         */
        void showWords(List<String> words)
            {
            LayoutInflater inflater = LayoutInflater.from(view.getContext());

            // WordViewFactory inflates the views on an io thread, and WordViewCallback adds them
            // on the main thread in the order of words.
            Observable.from(words)
                      .map(new WordViewFactory(this, inflater))
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new WordViewCallback(this));
            }

        @Override
        public void loadHistory()
            {
            List<String> list = historyModel.loadSearchHistory();

            // A null or empty history hides the history block. Otherwise the words are appended to
            // historyWords rather than replacing it, so callers wanting a fresh list must clear it
            // first.
            if (list == null || list.size() == 0)
                {
                view.setHistoryVisible(false);
                }
            else
                {
                historyWords.addAll(historyModel.loadSearchHistory());
                view.setHistoryVisible(true);
                }

            view.notifyDataChanged();
            }

        @Override
        public void search(String input)
            {

            // The position is read before anything else changes. For example, with history [a, b,
            // c] and input b, b is removed at index 1 and the tab index is set to 1.
            int index = historyWords.indexOf(input);

            // The input is saved even when it is already in the list.
            historyModel.saveSearchHistory(input);

            if (index >= 0)
                {
                historyWords.remove(index);
                view.setTabIndex(index);
                }

            // Removing the last word hides the history block, matching loadHistory on an empty
            // history.
            if (historyWords.size() == 0)
                {
                view.setHistoryVisible(false);
                }
            }

        @Override
        public void clearHistory()
            {
            // Stored history is cleared before the in-memory list, and the view is notified before
            // the history block is hidden.
            historyModel.clearSearchHistory();
            historyWords.clear();
            view.notifyDataChanged();
            view.setHistoryVisible(false);
            }

        public void filterHistory(String input)
            {
            // historyWords is replaced rather than appended with the store's filtered words, and
            // the block is shown even if the filter found nothing.
            List<String> wordList = historyModel.filterSearchHistory(input);

            historyWords.clear();
            historyWords.addAll(wordList);
            view.notifyDataChanged();
            view.setHistoryVisible(true);
            }

        @Override
        public void refresh()
            {
            // This method requests the camera permission; CameraPermissionCallback then starts the
            // scanner or shows a toast.
            RxPermissions.getInstance(view.getActivity())
                      .request(Manifest.permission.CAMERA)
                      .subscribe(new CameraPermissionCallback(this));
            }

        @Override
        public void loadSuggestions()
            {

            String keyword = view.getTitle();

            // An empty or null title only shows a toast, and no screen is started.
            if (TextUtils.isEmpty(keyword))
                {
                view.showToast("您还没有输入搜索词");
                }
            else
                {
                Intent intent = new Intent(view.getActivity(), SearchResultActivity.class);
                intent.putExtra("key", keyword);
                // Started from the fragment with request code 500, so the result is delivered to
                // the fragment's onActivityResult.
                view.startActivityForResult(intent, 500);
                view.clearResults();

                // After one second the history list is refiltered with the same keyword, on the
                // main thread.
                Observable.timer(1, TimeUnit.SECONDS)
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new SearchDelayCallback(this, keyword));
                }
            }

        @Override
        public void clearInput()
            {
            // Requests 20 hot words starting at offset 0.
            searchModel.loadHotWords(0, 20, new HotWordsCallback(this));
            }

        @Override
        public List<String> getHistory()
            {
            return historyWords;
            }

        @Override
        public void saveHistory()
            {
            // The list is cleared first because loadHistory appends; without this, words would be
            // duplicated.
            historyWords.clear();
            loadHistory();
            }
    }
