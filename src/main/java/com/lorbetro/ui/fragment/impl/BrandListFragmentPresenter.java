/*
 * Loads brands matching a keyword from BrandRemoteModel in pages of 12 and keeps them in one list
 * that the view renders. refreshBrands sets page to 1 and loadMoreBrands advances it, and both end
 * in loadBrands. Its callback replaces the list on page 1 or appends to it, then updates the
 * spinner, the no-internet placeholder and the load-more state. getBrands returns that same list
 * instance, and createBrandIntent reads from it by position.
 */
package com.lorbetro.ui.fragment.impl;

import android.content.Intent;

import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.BrandService;
import com.lorbetro.model.beans.product.Brand;
import com.lorbetro.model.impl.BrandRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.impl.ProductsActivity;
import com.lorbetro.ui.fragment.contract.BrandListPresenter;
import com.lorbetro.ui.fragment.contract.BrandListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BrandListFragmentPresenter extends TaggedBase implements BrandListPresenter {
    BrandListView view;
    private BrandService repository;
    List<Brand> brands;
    //默认从第一页加载,每页加载12条数据
    int page = 1;
    private int pageSize = 12;
    private String keyword;

    public BrandListFragmentPresenter(BrandListView view, String keyword) {
        this.view = view;
        repository = new BrandRemoteModel();
        this.keyword = keyword;
        brands = new ArrayList<>();
    }

    @Override
    public Intent createBrandIntent(int position) {
        Intent intent = new Intent();
        intent.setClass(view.getHostActivity(), ProductsActivity.class);
        intent.putExtra("products_type", 0);//品牌id查询
        intent.putExtra("title", brands.get(position).getName());
        intent.putExtra("brand_id", brands.get(position).getId());
        return intent;
    }

    @Override
    public void loadBrands() {
        repository.loadBrands(OffsetCalculator.offset(page, pageSize), pageSize, keyword, new DefaultSubscriber<Response<List<Brand>>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (brands.size() == 0) {
                    view.showNoInternet(true);
                }
                // page never drops below 1. A failed refresh stays on 1, and a failed load of page
                // 3 returns to 2, so the next loadMoreBrands asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                view.setRefreshing(false);
                view.getBaseActivity().showNetError();
            }

            @Override
            public void onSuccess(Response<List<Brand>> response) {
                view.setRefreshing(false);
                view.showNoInternet(false);
                if (response.isSuccessful()) {
                    // Page 1 clears the old items before adding new ones, so a refresh replaces
                    // the list and an empty first page leaves it empty.
                    if (page == 1) {
                        brands.clear();
                        view.notifyDataChanged();
                    }
                    List<Brand> temp = response.body();
                    if (temp != null && temp.size() > 0) {
                        brands.addAll(temp);
                        view.setLoadMoreState(0);
                        view.notifyDataChanged();
                    }
                } else {
                    if (response.code() == 404) {
                        view.setLoadMoreState(2);
                    } else {
                        view.setLoadMoreState(3);
                    }
                }
            }
        });
    }

    @Override
    public List<Brand> getBrands() {
        return brands;
    }

    @Override
    public void refreshBrands() {
        page = 1;
        loadBrands();
    }

    @Override
    public void loadMoreBrands() {
        // The page number advances before the load is sent. A load that fails with an error steps it back.
        page++;
        loadBrands();
    }
}
