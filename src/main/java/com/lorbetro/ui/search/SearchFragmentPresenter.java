/*
 * Runs the search tab. The stored history is mirrored in a list the view's adapter reads, hot
 * words are built into clickable views, and the first 10 products feed the hot products section.
 * search starts SearchResultActivity for a result, then moves the word to the front of the stored
 * history and reloads it; onResultOk reloads it again when that screen returns. attachView must
 * run first, since it creates the local history store from the host context, and the callbacks use
 * the view without a null check.
 */
package com.lorbetro.ui.search;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.api.SearchHistory;
import com.lorbetro.model.api.WordService;
import com.lorbetro.model.beans.product.Product;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.search.Word;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.SearchHistoryLocalModel;
import com.lorbetro.model.impl.WordRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The search tab: the stored history, the hot words and the hot products, and starting a search
 * or the scanner.
 */
public class SearchFragmentPresenter {

    private SearchFragmentView view;
    /**
     * Created in attachView because it needs the host context.
     */
    private SearchHistory historyModel;
    private final WordService wordModel = new WordRemoteModel();
    private final ProductService productModel = new ProductApiModel();
    /**
     * A copy of the stored history; every change to storage is followed by a reload or by a
     * matching edit here.
     */
    private final List<String> history = new ArrayList<>();
    /**
     * True only after showHotProducts has received a non-empty list; it decides whether a later
     * refresh updates the section or shows it.
     */
    private boolean hotProductsShown;

    @Inject
    public SearchFragmentPresenter() {
    }

    public void attachView(SearchFragmentView view) {
        this.view = view;
        historyModel = new SearchHistoryLocalModel(view.getHostContext());
    }

    public List<String> getHistory() {
        return history;
    }

    public void loadHistory() {
        history.clear();
        history.addAll(historyModel.loadSearchHistory());
        view.setHistoryVisible(history.size() != 0);
        view.refreshHistory();
    }

    public void clearHistory() {
        historyModel.clearSearchHistory();
        history.clear();
        view.refreshHistory();
        view.setHistoryVisible(false);
    }

    public void removeHistory(String word) {
        // Looked up before storage changes; it is -1 when the word is not in the list, and then
        // only storage is touched.
        int index = history.indexOf(word);
        // saveSearchHistory removes a stored word.
        historyModel.saveSearchHistory(word);
        if (index >= 0) {
            history.remove(index);
            view.notifyHistoryRemoved(index);
        }
        if (history.size() == 0) {
            view.setHistoryVisible(false);
        }
    }

    /**
     * A search started from the result screen changed the stored history.
     */
    public void onResultOk() {
        loadHistory();
    }

    public void search() {
        String keyword = view.getKeyword();
        if (keyword.length() == 0) {
            view.showToast("您还没有输入搜索词");
            return;
        }
        Intent intent = new Intent(view.getHostContext(), SearchResultActivity.class);
        intent.putExtra("key", keyword);
        // Started from the fragment so the result for request code 500 comes back to it;
        // SearchResultPresenter sets RESULT_OK after saving its own keyword.
        view.asFragment().startActivityForResult(intent, 500);
        view.clearKeyword();
        // filterSearchHistory puts the word first in the stored history.
        historyModel.filterSearchHistory(keyword);
        loadHistory();
    }

    public void loadHotWords() {
        wordModel.loadHotWords(0, 20, new DefaultSubscriber<Response<List<Word>>>() {
            @Override
            public void onResponse(Response<List<Word>> response) {
                List<Word> words = response.body();
                // Hides the section on an error, a missing body or an empty word list.
                if (!response.isSuccessful() || words == null || words.size() == 0) {
                    view.setHotWordsVisible(false);
                    return;
                }
                // The order comes from Word's own compareTo.
                Collections.sort(words);
                LayoutInflater inflater = LayoutInflater.from(view.getHostContext());
                for (Word word : words) {
                    // Words with an empty keyword get no view.
                    if (word.getKeyword().length() != 0) {
                        view.addHotWordView(createWordView(inflater, word.getKeyword()));
                    }
                }
                view.setHotWordsVisible(true);
            }
        });
    }

    private View createWordView(LayoutInflater inflater, String word) {
        // Inflated against the container for its layout params but not attached; addHotWordView
        // adds it.
        TextView item = (TextView) inflater.inflate(R.layout.item_word, view.getHotWordsContainer(), false);
        item.setText(word);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword box is set first because search reads the word back through
                // getKeyword.
                view.setKeyword(((TextView) v).getText().toString());
                search();
            }
        });
        return item;
    }

    public void openScanner() {
        // Asks for the camera permission at run time; the scanner opens only when it is granted.
        RxPermissions.getInstance(view.getHostContext())
                .request(Manifest.permission.CAMERA)
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onResponse(Boolean granted) {
                        if (granted) {
                            view.getHostContext().startActivity(new Intent(view.getHostContext(), ScannerActivity.class));
                        } else {
                            view.showToast("未给予相机权限");
                        }
                    }
                });
    }

    /**
     * Loads the hot products; once shown, later loads update the shown list.
     */
    public void refresh(boolean update) {
        productModel.loadProducts(0, 10, new DefaultSubscriber<Response<List<ProductDetails>>>() {
            @Override
            public void onResponse(Response<List<ProductDetails>> response) {
                // An unsuccessful answer changes nothing, so the products already shown stay.
                if (!response.isSuccessful()) return;
                List<Product> products = new ArrayList<>();
                if (response.body() != null) {
                    for (ProductDetails product : response.body()) {
                        products.add(new Product(product));
                    }
                }
                // refresh(false) with 10 products shows them and sets the flag, and a later
                // refresh(true) updates them; if the first list was empty, refresh(true) shows
                // instead.
                if (update && hotProductsShown) {
                    view.updateHotProducts(products);
                } else {
                    view.showHotProducts(products);
                    hotProductsShown = products.size() != 0;
                }
            }
        });
    }
}
