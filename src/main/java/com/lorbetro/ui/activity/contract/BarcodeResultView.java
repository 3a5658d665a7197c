/*
 * Contract for a barcode result view that holds product, article-report and comment lists and
 * shows a title. It refreshes, clears, resets and dismisses. It builds list, detail and share
 * intents for an index, and returns fixed share and open intents.
 */
package com.lorbetro.ui.activity.contract;

import android.content.Intent;

import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.product.ProductDetails;

import java.util.List;

public interface BarcodeResultView {

    void showTitle(String title);

    void notifyRefresh();

    void clear();

    void reset();

    void dismiss();

    Intent createListIntent(int index);

    Intent createDetailIntent(int index);

    Intent createShareIntent(int index);

    List<ProductDetails> getProducts();

    List<ArticleReport> getArticles();

    List<Article2> getComments();

    Intent getShareIntent();

    Intent getOpenIntent();
}
