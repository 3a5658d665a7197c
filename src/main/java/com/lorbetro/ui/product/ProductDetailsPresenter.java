/*
 * Holds everything the product details screen shows and the lists its adapters read: parameter
 * key-values, related products and the first comments. loadProductDetail fetches the product and,
 * at the same time, the like state and count. The related-products request needs the product's
 * category, so it waits on relatePending until showProduct runs. The report taken from the product
 * feeds the share, brand, category, source and report intents. The like toggle keeps the count in
 * the stats, the like cache and the application's copy of the product in step, and every callback
 * stops once destroy has cleared the view.
 */
package com.lorbetro.ui.product;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbetro.AppContext;
import com.lorbetro.model.api.ArticleExtraService;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.model.beans.product.ProductDetailReportKv;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.ProductStats;
import com.lorbetro.model.beans.product.Product_report;
import com.lorbetro.model.beans.share.ShareInfo;
import com.lorbetro.model.impl.ArticleCommentRemoteModel;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.NetConfig;
import com.lorbetro.ui.activity.impl.InventorySelectActivity;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;
import com.lorbetro.ui.comment.CommentsActivity;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.usercache.ProductLikeCache;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Product details: the product and its test report, related products of the same category, the
 * first comments and the user's like.
 */
public class ProductDetailsPresenter {

    private ProductDetailsView view;
    private final ProductService repository = new ProductApiModel();
    private final ArticleExtraService commentModel = new ArticleCommentRemoteModel();
    private String productId;
    private ProductDetails product;
    private Product_report report;
    /**
     * Starts as an empty ProductStats so toggleLike has an object to adjust even if
     * loadProductStats has not answered.
     */
    private ProductStats stats = new ProductStats();
    private final List<ProductDetailReportKv> kvList = new ArrayList<>();
    private final List<ProductDetails> relateProducts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    /**
     * -1 until the first comments load, then the number the last load returned.
     */
    private int commentCount = -1;
    /**
     * True only while the detail request is in flight; both callbacks clear it before checking the
     * view.
     */
    private boolean loading;
    private boolean liked;
    /**
     * Set when related products are asked for before the product has loaded; showProduct then
     * makes the request.
     */
    private boolean relatePending;

    @Inject
    public ProductDetailsPresenter() {
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void attachView(ProductDetailsView view) {
        this.view = view;
    }

    public void destroy() {
        view = null;
    }

    public boolean isLoading() {
        return loading;
    }

    public List<ProductDetailReportKv> getKvList() {
        return kvList;
    }

    public List<ProductDetails> getRelateProducts() {
        return relateProducts;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void loadProductDetail() {
        loading = true;
        repository.loadProductDetail(productId, new DefaultSubscriber<Response<ProductDetails>>() {
            @Override
            public void onResponse(Response<ProductDetails> response) {
                loading = false;
                if (view == null) return;
                view.hideLoading();
                // Any non-2xx reply shows the empty layout and leaves the product fields unfilled.
                view.setEmptyVisible(!response.isSuccessful());
                if (response.isSuccessful()) {
                    showProduct(response.body());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                loading = false;
                if (view == null) return;
                view.hideLoading();
                view.setEmptyVisible(true);
            }
        });
        // The like requests do not wait for the product; they need only productId and the view, so
        // setProductId and attachView must come first.
        loadLikes();
    }

    private void showProduct(ProductDetails details) {
        product = details;
        view.setProductName(product.getName());
        view.setProductImage(product.getPic_uri());
        view.setRankingIcon(product.getRank());
        // Only the first report is used; with none, the brand, category, source and parameter
        // views are left as they were and report stays unset.
        if (product.getProduct_report() != null && product.getProduct_report().size() > 0) {
            report = product.getProduct_report().get(0);
            view.setBrandName(report.getBrand_name());
            view.setCategoryName(report.getCategory_name());
            view.setInfoSource(report.getPublisher_id());
            // The related-report entry is hidden when the report has no rid.
            view.setRelateHidden(TextUtils.isEmpty(report.getRid()));
            kvList.clear();
            // Parameters are copied into the adapter's list in place; a null parameter list leaves
            // it empty.
            if (report.getParameters() != null) {
                kvList.addAll(report.getParameters());
            }
            view.refreshKvData();
        }
        if (relatePending) {
            loadRelateProducts();
        }
    }

    /**
     * The user's like (for a logged-in user) and the like count.
     */
    private void loadLikes() {
        // The liked-state check runs only for a logged-in user, while the count below is fetched
        // for everyone.
        if (UserLocalStore.getUserInfoInToken(view.getHostContext()) != null) {
            // favoriteProduct asks whether the user likes the product: 404 for no.
            repository.favoriteProduct(productId, new DefaultSubscriber<Response<Void>>() {
                @Override
                public void onResponse(Response<Void> response) {
                    if (view == null) return;
                    // Any other code, such as 500, leaves liked and the shown state as they were.
                    if (response.isSuccessful() || response.code() == 404) {
                        liked = response.isSuccessful();
                        view.setLikedState(liked);
                    }
                }
            });
        }
        repository.loadProductStats(productId, new DefaultSubscriber<Response<ProductStats>>() {
            @Override
            public void onResponse(Response<ProductStats> response) {
                if (view != null && response.isSuccessful() && response.body() != null) {
                    stats = response.body();
                    view.setLikeCount(stats.getLike_count());
                }
            }
        });
    }

    /**
     * Up to 4 products of the same category from a random page; waits for the product when it is
     * not loaded yet.
     */
    public void loadRelateProducts() {
        if (product == null) {
            relatePending = true;
            return;
        }
        relatePending = false;
        // The first value passed is drawn from 0 to 19 on each call, so a reload can return a
        // different set.
        repository.loadRelatedProducts(new Random().nextInt(20), 4, product.getCategory_id(),
                new DefaultSubscriber<Response<List<ProductDetails>>>() {
                    @Override
                    public void onResponse(Response<List<ProductDetails>> response) {
                        if (view == null) return;
                        // An unsuccessful reply empties the list and refreshes it, while a network
                        // failure hides the whole section instead.
                        relateProducts.clear();
                        if (response.isSuccessful() && response.body() != null) {
                            relateProducts.addAll(response.body());
                        }
                        view.refreshRelateProducts();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (view != null) view.hideRelateProducts();
                    }
                });
    }

    public void loadComments() {
        // Asks for the first 3 threaded comments, starting at position 0.
        commentModel.loadCommentReplies(productId, "threaded", 0, 3, new DefaultSubscriber<Response<List<Comment>>>() {
            @Override
            public void onResponse(Response<List<Comment>> response) {
                if (view == null) return;
                comments.clear();
                if (response.isSuccessful() && response.body() != null) {
                    comments.addAll(response.body());
                }
                commentCount = comments.size();
                view.setCommentsVisible(true);
                view.showComments(product);
                view.refreshComments();
                // The show-all link appears only when the full 3 came back: 2 comments hide it, 3
                // show it.
                view.setShowAllCommentsVisible(commentCount >= 3);
                view.setCommentCount(commentCount);
            }
        });
    }

    /**
     * Posts a comment on the product; "0" as the parent is a comment of its own.
     */
    public void publishComment(String content, String parentId, String imageId) {
        commentModel.postComment(productId, content, "0".equals(parentId) ? null : parentId,
                new DefaultSubscriber<Response<Comment>>() {
                    @Override
                    public void onResponse(Response<Comment> response) {
                        if (view == null) return;
                        if (response.isSuccessful()) {
                            view.showToast("评论成功");
                            // After a successful post the comment preview is reloaded so the new
                            // comment can appear.
                            loadComments();
                        } else {
                            view.showToast("评论失败");
                        }
                    }
                });
    }

    /**
     * An action on a comment (deleting, replying) changed the list.
     */
    public void handleCommentAction(String action) {
        // Whatever the action string, the comment preview is reloaded from the server.
        loadComments();
    }

    /**
     * Likes the product, or takes the like back, and keeps the count shown elsewhere in step.
     */
    public void toggleLike() {
        // The application is read before the request and captured by the callback for the like
        // cache and the product update.
        final AppContext application = (AppContext) view.getHostContext().getApplicationContext();
        DefaultSubscriber<Response<Void>> callback = new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onResponse(Response<Void> response) {
                if (view == null) return;
                // On failure nothing changes; the toast text depends on whether a like was being
                // removed or added.
                if (!response.isSuccessful()) {
                    view.showToast(liked ? "删除喜欢失败" : "喜欢失败");
                    return;
                }
                // liked flips only after the server accepts; for example, a count of 12 becomes 13
                // on a like and 12 again on the undo.
                liked = !liked;
                if (liked) {
                    ProductLikeCache.getInstance(application).addLike(product);
                } else {
                    ProductLikeCache.getInstance(application).removeLike(product);
                }
                stats.setLike_count(stats.getLike_count() + (liked ? 1 : -1));
                view.setLikedState(liked);
                view.setLikeCount(stats.getLike_count());
                // The new count is copied onto the product, which is then handed to the
                // application's updateProductDetails.
                product.setLike_count(stats.getLike_count());
                application.updateProductDetails(product);
            }
        };
        // unfavoriteProduct adds the like, reportProduct takes it back.
        if (liked) {
            repository.reportProduct(productId, callback);
        } else {
            repository.unfavoriteProduct(productId, callback);
        }
    }

    private Context context() {
        return view.getHostContext();
    }

    public ShareDialog getShareDialog() {
        ShareDialog dialog = new ShareDialog((LorbetroBaseActivity) view.getHostActivity());
        // Needs both product and report loaded. The link is NetConfig.baseUrl, then
        // /product/product_, then the id, so id 42 ends in /product/product_42; a null name or
        // null buy details becomes an empty string.
        dialog.setShareInfo(new ShareInfo(product.getPic_uri(), StringUtil.nullToEmpty(product.getName()),
                NetConfig.baseUrl + "/product/product_" + productId,
                StringUtil.nullToEmpty(report.getProduct_buy_details())));
        return dialog;
    }

    /**
     * Adding the product to one of the user's shopping lists.
     */
    public Intent getMoreIntent() {
        // The whole product goes to the next screen as Gson JSON under product_data.
        return new Intent(context(), InventorySelectActivity.class)
                .putExtra("product_data", new Gson().toJson(product));
    }

    public Intent getBrandIntent() {
        // products_type 0 goes with brand_id here and 1 with category_id below; both take the
        // title from the report, so the report must be loaded.
        return new Intent(context(), ProductsActivity.class)
                .putExtra("products_type", 0)
                .putExtra("title", report.getBrand_name())
                .putExtra("brand_id", product.getBrand_id());
    }

    public Intent getCategoryIntent() {
        return new Intent(context(), ProductsActivity.class)
                .putExtra("products_type", 1)
                .putExtra("title", report.getCategory_name())
                .putExtra("category_id", product.getCategory_id());
    }

    /**
     * From the scanner: the full details of the same product.
     */
    public Intent getSeeDetailIntent() {
        // from_scanner is false and the same product id is passed, with the product's picture
        // under sharePictrue.
        return new Intent(context(), ProductDetailsActivity.class)
                .putExtra("from_scanner", false)
                .putExtra("product_id", productId)
                .putExtra("sharePictrue", product.getPic_uri());
    }

    public Intent getCommentListIntent() {
        // page_type 1 with the product as JSON under extra_data opens the full comment list for
        // it.
        return new Intent(context(), CommentsActivity.class)
                .putExtra("extra_data", new Gson().toJson(product))
                .putExtra("page_type", 1);
    }

    /**
     * The page of the lab that tested the product.
     */
    public Intent getInfoSourceIntent() {
        // The report's source_uri is used as given; Uri.parse does not validate it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(report.getSource_uri()));
    }

    /**
     * The test report the product comes from.
     */
    public Intent getRelateReportIntent() {
        // Passes the report's rid, which showProduct checked for emptiness before showing this
        // entry.
        return new Intent(context(), ReportDetailActivity.class).putExtra("article_id", report.getRid());
    }
}
