/*
 * Declares what the product details screen must offer its presenter: the host activity and
 * context, whether it was opened from the scanner, setters for the product's name, brand,
 * category, source, image and ranking, redraw and visibility switches for the test data, related
 * products and comments, the like count and state, toasts and hiding the loading view.
 */
package com.lorbetro.ui.product;

import android.content.Context;

import com.lorbetro.model.beans.product.ProductDetails;

/**
 * View of ProductDetailsActivity: the product, its test data, related products, comments and the
 * like button.
 */
public interface ProductDetailsView {

    Object getHostActivity();

    Context getHostContext();

    boolean isFromScanner();

    void setProductName(String productName);

    void setBrandName(String brandName);

    void setCategoryName(String categoryName);

    void setInfoSource(int infoSourceType);

    void setProductImage(String productImage);

    void setRankingIcon(int ranking);

    void refreshKvData();

    void setEmptyVisible(boolean visible);

    void setRelateHidden(boolean hidden);

    void refreshRelateProducts();

    void hideRelateProducts();

    void showComments(ProductDetails product);

    void refreshComments();

    void setCommentsVisible(boolean visible);

    void setShowAllCommentsVisible(boolean visible);

    void setCommentsEmpty(boolean empty);

    void setCommentCount(int commentCount);

    void setLikeCount(int likeCount);

    void setLikedState(boolean liked);

    void showToast(String message);

    void hideLoading();
}
