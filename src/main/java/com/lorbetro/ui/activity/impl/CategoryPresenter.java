/*
 * Loads one page of brand categories (offset 0, up to 10) and turns each category it gets back
 * into a sub-page of the brand wall view.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;

import com.lorbetro.model.api.CategoryService;
import com.lorbetro.model.beans.product.Categories;
import com.lorbetro.model.impl.CategoryRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.BrandWallView;
import com.lorbetro.ui.activity.contract.ViewActionOnly;
import com.lorbetro.ui.fragment.impl.BrandListFragment;

import java.util.List;

import retrofit2.Response;

/**
 * 品牌墙分类
 */


public class CategoryPresenter extends TaggedBase implements ViewActionOnly {
    BrandWallView view;
    private CategoryService categoryRepository;

    public CategoryPresenter(BrandWallView view) {
        this.view = view;
        this.categoryRepository = new CategoryRemoteModel();
    }

    /**
     * Each sub-page fragment receives its category id under the key "type".
     */
    final Bundle buildTypeBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    public void run() {
        categoryRepository.loadCategories(0, 10, new DefaultSubscriber<Response<List<Categories.Category>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // This error path sets the view's loading state to true; only onSuccess sets it to
                // false.
                view.setLoading(true);
            }

            @Override
            public void onSuccess(Response<List<Categories.Category>> response) {
                view.setLoading(false);
                // Only a successful response is used, and a non-2xx code adds nothing. The body is
                // iterated directly, so a null body would throw NullPointerException.
                if (response.isSuccessful()) {
                    List<Categories.Category> result = response.body();
                    for (Categories.Category category : result) {
                        String id = category.getId();
                        String title = category.getTitle();
                        // The title is passed as both of the first two arguments, and every
                        // category opens a BrandListFragment, in response order.
                        view.startSubActivity(title, title, BrandListFragment.class, buildTypeBundle(id));
                    }
                }
            }
        });
    }


}
