/*
 * Presents one product's detail screen. It fetches the product by id, pushes its fields and first
 * report to a view, then fetches up to four products of the same category into a list the view
 * reads. Other calls read the signed-in user's favorite state and the like count, and toggle the
 * like, keeping liked, productStats and product in step and passing the updated product to the
 * application context and a like cache. The detail response must arrive before the share dialog or
 * the intents are built, since they read product and productReport, and before related products
 * are asked for, since that request uses categoryId.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.usercache.ProductLikeCache;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.product.ProductDetailReportKv;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.ProductStats;
import com.lorbetro.model.beans.product.Product_report;
import com.lorbetro.model.beans.e.ShareItem;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.NetConfig;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.ProductDetailsDataView;
import com.lorbetro.ui.activity.contract.ProductDetailsView;
import com.lorbetro.ui.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * 商品详情实现
 */

public class ProductDetailPresenter extends TaggedBase implements ProductDetailsDataView{
    ProductDetailsView view;
    private ProductService repository;
    /**
     * The id every request and intent here is keyed on; it is set once in the constructor.
     */
    private String productId;
    List<ProductDetails> products;
    List<ProductDetailReportKv> reportKvs;

    /**
     * Like count on screen; each stats response replaces it, and each successful like toggle moves
     * it by one without a reload.
     */
    ProductStats productStats;
    /**
     * First entry of the product's report list, or null when the product has none; readers fall
     * back to empty or null text then.
     */
    Product_report productReport;
    String categoryId;
    /**
     * Null until a successful detail response. isLiked reports exactly that, and the dialog and
     * intent builders read it.
     */
    ProductDetails product;

    /**
     * Page of related products to request; it stays 0 unless setShowing is called with true, which
     * draws 0 to 19.
     */
    private int page;
    /**
     * Favorite state as last set by refresh or by a successful toggle in showLoading; it picks
     * which request showLoading sends.
     */
    boolean liked;

    /**
     * Both lists are created once here, never replaced. The view reads these same instances
     * through getProducts and getReportKvs.
     */
    public ProductDetailPresenter(String productId,ProductDetailsView view) {
        this.productId = productId;
        this.view = view;
        repository = new ProductApiModel();
        productStats = new ProductStats();
        products = new ArrayList<>();
        reportKvs = new ArrayList<>();
    }

    @Override
    public void hideLoading() {
        // The detail is requested by productId; view.setLiked gets true on error and false on any
        // response, whatever its status.
        repository.loadProductDetail(productId,new DefaultSubscriber<Response<ProductDetails>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.setLiked(true);
            }

            @Override
            public void onNext(Response<ProductDetails> productDetails) {
                view.setLiked(false);
                // A non-success status leaves every field unset, so nothing is shown and related
                // products are not requested.
                if (productDetails.isSuccessful()) {
                    product = productDetails.body();
                    categoryId = product.getCategory_id();

                    view.showBrand(product.getName());
                    view.showBarcode(product.getPic_uri());
                    view.setRating(product.getRank());
                    // Only the first report is used. getShareDialog, getCompanyIntent and
                    // getReportIntent read productReport when a report was loaded, and leave those
                    // fields empty otherwise.
                    if (product.getProduct_report() != null && product.getProduct_report().size() > 0) {
                        productReport = product.getProduct_report().get(0);
                        view.showCategory(productReport.getBrand_name());
                        view.showSpec(productReport.getCategory_name());
                        view.setCount(productReport.getPublisher_id());
                        // "<br>" markup is stripped from the purchase time and purchase details
                        // before display, e.g. "a<br>b" becomes "ab".
                        String regEx = "<br>";
                        Pattern p = Pattern.compile(regEx);
                        String date = productReport.getProduct_buy_time();
                        Matcher m = p.matcher(date);
                        view.showImage(m.replaceAll(""));
                        String price = productReport.getProduct_buy_details();
                        Matcher m1 = p.matcher(price);
                        view.showPrice(m1.replaceAll(""));
                        // Appended to the list instance the view already holds, then the view is
                        // told to redraw it.
                        reportKvs.addAll(product.getProduct_report().get(0).getParameters());
                        view.notifyReportChanged();
                    }
                    // Related products are requested once categoryId has been set from this
                    // response, in the screen's mode (a random page from the scanner).
                    setShowing(view.isCollected());
                }

            }
        });
    }

    @Override
    public void setShowing(boolean hide) {
        // With true a new page 0..19 is drawn on each call; with false the last page is reused,
        // which is 0 if none was drawn.
        if (hide){
            Random random = new Random();
            page = random.nextInt(20);
        }
        // Requests 4 products of categoryId from that page; categoryId is still null if this runs
        // before a detail response.
        repository.loadRelatedProducts(page, 4, categoryId, new DefaultSubscriber<Response<List<ProductDetails>>>() {
            @Override
            public void onNext(Response<List<ProductDetails>> listAn) {
                // A non-success status keeps the previous list on screen.
                if (listAn.isSuccessful()) {
                    List<ProductDetails> tempCurrent = listAn.body();
                    // The answer replaces the list, so a reload shows the same products once.
                    products.clear();
                    products.addAll(tempCurrent);
                    view.notifyRelatedProductsChanged();
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Favorite state is asked for only when a user token is stored; otherwise liked keeps its
        // value, false at first.
        if (UserLocalStore.getUserInfoInToken(view.getContext()) != null) {
            repository.favoriteProduct(productId, new DefaultSubscriber<Response<Void>>() {
                @Override
                public void onNext(Response<Void> voidAn) {
                    if (voidAn.isSuccessful()) {
                        liked = true;
                        view.setFavorite(true);
                    } else if (voidAn.code() == 404) {
                        liked = false;
                        view.setFavorite(false);
                    }
                }
            });
        }

        // Stats load whether or not a user is signed in.
        repository.loadProductStats(productId, new DefaultSubscriber<Response<ProductStats>>() {
            @Override
            public void onNext(Response<ProductStats> productStatsAn) {
                if (productStatsAn.isSuccessful()) {
                    productStats = productStatsAn.body();
                    if (productStats != null) {
                        // A zero count shows the fixed label instead of "0".
                        if (productStats.getLike_count() != 0) {
                            view.showName(String.valueOf(productStats.getLike_count()));
                        } else {
                            view.showName("喜欢");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Fetched once and captured by both callbacks, which use it for the like cache and the
        // product update.
        final AppContext applicationContext = (AppContext) view.getContext().getApplicationContext();
        // liked picks the direction: true sends reportProduct and undoes the like, false sends
        // unfavoriteProduct and adds one; liked flips only on success.
        if (liked) {
            repository.reportProduct(productId, new DefaultSubscriber<Response<Void>>() {
                @Override
                public void onNext(Response<Void> voidAn) {
                    if (voidAn.isSuccessful()) {
                        view.setFavorite(false);
                        liked = false;

                        ProductLikeCache.getInstance(applicationContext).removeLike(product);

                        // Adjusted locally, e.g. 3 becomes 2 and shows "2"; 1 becomes 0 and the
                        // label replaces the number.
                        productStats.setLike_count(productStats.getLike_count() - 1);
                        if (productStats.getLike_count() != 0) {
                            view.showName(String.valueOf(productStats.getLike_count()));
                        } else {
                            view.showName("喜欢");
                        }
                        // The new count is copied onto product, so the copy handed to the
                        // application context carries it.
                        product.setLike_count(productStats.getLike_count());
                        applicationContext.updateProductDetails(product);
                    } else {
                        // On failure only a toast is shown; liked, the count and the cache stay as
                        // they were.
                        view.showToast("删除喜欢失败");
                    }
                }
            });
        } else {
            repository.unfavoriteProduct(productId, new DefaultSubscriber<Response<Void>>() {

                @Override
                public void onNext(Response<Void> voidAn) {
                    if (voidAn.isSuccessful()) {
                        view.setFavorite(true);
                        liked = true;
                        ProductLikeCache.getInstance(applicationContext).addLike(product);

                        // Shown as a number directly, e.g. 0 becomes 1.
                        productStats.setLike_count(productStats.getLike_count() + 1);
                        view.showName(String.valueOf(productStats.getLike_count()));
                        product.setLike_count(productStats.getLike_count());
                        applicationContext.updateProductDetails(product);
                    } else
                        view.showToast("喜欢失败");
                }
            });
        }
    }

    @Override
    public boolean isLiked() {
        // True while no detail has been loaded, false once a successful response has set product.
        return product == null;
    }

    @Override
    public ShareDialog getShareDialog() {
        // The link is built from NetConfig.baseUrl and the id, e.g. id 42 gives baseUrl +
        // "/product/product_42".
        String url = NetConfig.baseUrl + "/product/product_" + productId;
        // Needs product to be loaded; the description is empty when there is no report or no
        // purchase details.
        String image = product.getPic_uri();
        String title = StringUtil.nullToEmpty(product.getName());
        String description = productReport == null ? "" : StringUtil.nullToEmpty(productReport.getProduct_buy_details());
        ShareDialog dialog = new ShareDialog(view.getActivity());
        dialog.setContent(new ShareItem(image, title, url, description));
        return dialog;
    }

    @Override
    public Intent getSearchIntent() {
        // The whole product goes as JSON in the "product_data" extra.
        String productData = new Gson().toJson(product);
        Intent intent = new Intent(view.getContext(), InventorySelectActivity.class);
        intent.putExtra("product_data", productData);
        return intent;
    }

    @Override
    public Intent getCompanyIntent() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(view.getContext(), ProductsActivity.class);
        // Type 0 with the product's brand_id, titled by the report's brand name, or null without a
        // report.
        intent.putExtra("products_type", 0);
        intent.putExtra("title", productReport == null ? null : productReport.getBrand_name());
        intent.putExtra("brand_id", product.getBrand_id());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent getReportIntent() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(view.getContext(), CategorySubActivity.class);
        // Type 1 with the product's category_id, titled by the report's category name, or null
        // without a report.
        intent.putExtra("products_type", 1);
        intent.putExtra("title", productReport == null ? null : productReport.getCategory_name());
        intent.putExtra("category_id", product.getCategory_id());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent getCollectIntent() {
        // Opens this product again in a new detail screen, with from_scanner false.
        Intent intent = new Intent(view.getContext(), ProductDetailsActivity.class);
        intent.putExtra("from_scanner", false);
        intent.putExtra("product_id", productId);
        return intent;
    }

    @Override
    public List<ProductDetails> getProducts() {
        // The same instance every time; setShowing refills it in place.
        return products;
    }

    @Override
    public List<ProductDetailReportKv> getReportKvs() {
        return reportKvs;
    }
}
