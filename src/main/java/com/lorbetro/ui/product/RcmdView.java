/*
 * Declares the list screen calls RcmdPresenter makes: showing the rows, redrawing one row by
 * position, the refresh spinner, and the host context used to reach the application.
 */
package com.lorbetro.ui.product;

import android.content.Context;

import com.lorbetro.model.beans.product.ProductItem;

import java.util.List;

/**
 * View of LorbetroRcmdFragment: the recommended products list.
 */
public interface RcmdView {

    void showProducts(List<ProductItem> products);

    void refreshItem(int position);

    void showRefreshing(boolean visible);

    void scrollToTop();

    Context getHostContext();
}
