/*
 * Contract for product detail data. It covers the liked state, loading and showing flags, refresh,
 * and intents for search, collect, report and company screens. It also returns the ProductDetails
 * list, the report key-value entries and the ShareDialog.
 */
package com.lorbetro.ui.activity.contract;

import android.content.Intent;

import com.lorbetro.model.beans.product.ProductDetailReportKv;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.widget.dialog.ShareDialog;

import java.util.List;

public interface ProductDetailsDataView {
    boolean isLiked();

    void hideLoading();

    void setShowing(boolean visible);

    void refresh();

    Intent getSearchIntent();

    Intent getCollectIntent();

    Intent getReportIntent();

    Intent getCompanyIntent();

    void showLoading();

    List<ProductDetails> getProducts();

    ShareDialog getShareDialog();

    List<ProductDetailReportKv> getReportKvs();
}
