/*
 * Fetches the sub-categories of a given category id, up to 100 from offset 0, and opens a
 * SecondCategoryFragment sub-page for each. Results are appended to the subCategories field, and
 * the whole field, including items from earlier calls, is passed to showSubCategories.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;

import com.lorbetro.model.api.CategoryService;
import com.lorbetro.model.beans.NamedItem;
import com.lorbetro.model.impl.CategoryRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.CategorySubView;
import com.lorbetro.ui.activity.contract.ErrorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 商品子分类界面管理器
 */


public class SubCategoryPresenter extends TaggedBase implements ErrorView {
    /**
     * Never cleared; each successful response adds to it.
     */
    ArrayList<NamedItem> subCategories;
    private CategorySubView view;
    private CategoryService categoryRepository;

    /**
     * 当前页码
     */
    private int page = 1;

    public SubCategoryPresenter(CategorySubView view) {
        this.view = view;
        this.categoryRepository = new CategoryRemoteModel();
        this.subCategories = new ArrayList<>();
    }

    /**
     * Null entries are skipped, and each remaining item gets a fresh Bundle with its id under
     * "category_sub_id" and its title under "title".
     */
    private void showSubCategories(ArrayList<NamedItem> subCategories) {
        Bundle bundle;
        for (NamedItem namedItem : subCategories) {
            if (namedItem == null) continue;
            bundle = new Bundle();
            bundle.putString("category_sub_id", namedItem.id);
            bundle.putString("title", namedItem.title);
            // Uses the title as the page title and the id as the second argument, in list order.
            view.startSubActivity(namedItem.title, namedItem.id, SecondCategoryFragment.class, bundle);
        }
    }

    @Override
    public void showMessage(String id) {
        // A failed request gets only DefaultSubscriber's default error handling; the view is not
        // notified.
        categoryRepository.searchCategoryItems(id, 0, 100, new DefaultSubscriber<Response<List<NamedItem>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(Response<List<NamedItem>> response) {
                if (response.isSuccessful()) {
                    // addAll would throw NullPointerException on a null body, so this relies on a
                    // successful response carrying a list.
                    subCategories.addAll(response.body());
                    // An empty result launches no sub-pages.
                    if (subCategories != null && subCategories.size() > 0) {
                        showSubCategories(subCategories);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
