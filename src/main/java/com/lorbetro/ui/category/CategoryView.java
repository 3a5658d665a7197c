/*
 * Interface the category screen implements so CategoryPresenter can hand it the sub-category list.
 */
package com.lorbetro.ui.category;

import com.lorbetro.model.beans.NamedItem;

import java.util.ArrayList;

/**
 * CategoryActivity as CategoryPresenter sees it: one tab per sub-category.
 */
public interface CategoryView {

    Object getHost();

    void showCategories(ArrayList<NamedItem> categories);
}
