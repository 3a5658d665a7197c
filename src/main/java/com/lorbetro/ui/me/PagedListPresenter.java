/*
 * Loads pages by asking the subclass's request for PAGE_SIZE items at the offset OffsetCalculator
 * gives for the current page number, then lets the subclass's show add them to the shared list.
 * refresh resets to page 1 and loadMore advances the page before loading. A failed or rejected
 * page steps the counter back, so the next loadMore asks for the same page again. Every callback
 * returns early after detachView.
 */
package com.lorbetro.ui.me;

import android.content.Context;

import com.lorbetro.androidlib.util.NetworkStatus;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Pages through one of the logged-in user's lists, 10 a page from page 1. The list it holds is
 * the adapter's: the screen appends each page to it and this presenter clears it for page 1.
 */
public abstract class PagedListPresenter<T, V extends PagedListView> {
    private static final int PAGE_SIZE = 10;

    protected V view;
    private final List<T> data = new ArrayList<>();
    /**
     * The page last asked for; it is decremented only when above 1, so it never drops below 1.
     */
    private int page = 1;

    /** Asks the back end for one page of the user's list. */
    protected abstract void request(String uid, int offset, int size, DefaultSubscriber<Response<List<T>>> subscriber);

    /** Hands a loaded page to the screen. */
    protected abstract void show(List<T> items);

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public List<T> getData() {
        return data;
    }

    public boolean canLoad() {
        // With no network it shows the retry layout and tells the caller not to load; it reads the
        // view, so a view must be attached.
        if (NetworkStatus.getNetworkType((Context) view.getView()) == NetworkStatus.TYPE_NONE) {
            view.setEmptyRetry(true);
            return false;
        }
        return true;
    }

    public void load() {
        TokenPayload user = UserLocalStore.getUserInfoInToken((Context) view.getView());
        // Without a stored token the screen is sent to login and nothing is requested.
        if (user == null) {
            view.gotoLogin();
            return;
        }
        request(user.getUid(), OffsetCalculator.pageOffset(page), PAGE_SIZE, new DefaultSubscriber<Response<List<T>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page > 1) page--;
                if (view == null) return;
                view.hideRefresh();
                // The retry layout appears only when nothing is loaded yet; a failed later page
                // leaves the loaded items in place.
                view.setEmptyRetry(data.size() == 0);
            }

            @Override
            public void onNext(Response<List<T>> response) {
                // A non-2xx reply for page 3 sets page back to 2, so the next loadMore asks for
                // page 3 again.
                if (!response.isSuccessful() && page > 1) page--;
                if (view == null) return;
                view.hideRefresh();
                view.setEmptyRetry(false);
                if (response.isSuccessful()) {
                    List<T> items = response.body();
                    // Page 1 replaces the list: it is cleared before show, so a refresh does not
                    // append to the old items.
                    if (page == 1) {
                        data.clear();
                    }
                    show(items);
                    view.setEmptyVisible(data.size() == 0);
                    // A null or short page, for example 7 of 10, closes load-more.
                    if (items == null || items.size() < PAGE_SIZE) {
                        view.finishLoadMore();
                    }
                    view.showEmptyFooter();
                } else if (response.code() == 401) {
                    view.gotoLogin();
                } else {
                    view.setEmptyVisible(data.size() == 0);
                }
            }
        });
    }

    public void refresh() {
        page = 1;
        load();
    }

    public void loadMore() {
        page++;
        load();
    }
}
