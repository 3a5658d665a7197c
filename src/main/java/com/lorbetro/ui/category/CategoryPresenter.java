/*
 * Fetches one category's sub-categories in a single remote request and passes them to the attached
 * CategoryView. Call attachView before loadCategories. After detachView, a late response is
 * dropped instead of reaching a closed screen.
 */
package com.lorbetro.ui.category;

import com.lorbetro.model.api.CategoryService;
import com.lorbetro.model.beans.NamedItem;
import com.lorbetro.model.impl.CategoryRemoteModel;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Loads a category's sub-categories, as the current version's SubCategoryPresenter does (one
 * request of up to 100).
 */
public class CategoryPresenter {

    private final CategoryService categoryRepository = new CategoryRemoteModel();
    private CategoryView view;

    @Inject
    public CategoryPresenter() {
    }

    public void attachView(CategoryView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadCategories(String categoryId) {
        // Offset 0 and limit 100: a category with more than 100 sub-categories shows only the
        // first 100.
        categoryRepository.searchCategoryItems(categoryId, 0, 100, new DefaultSubscriber<Response<List<NamedItem>>>() {
            @Override
            public void onSuccess(Response<List<NamedItem>> response) {
                // The response can arrive after detachView, so a null view drops it. An
                // unsuccessful response or a null body leaves the view as it was, with no error
                // shown.
                if (view != null && response.isSuccessful() && response.body() != null) {
                    // The body is copied because showCategories takes an ArrayList, not any List.
                    view.showCategories(new ArrayList<>(response.body()));
                }
            }
        });
    }
}
