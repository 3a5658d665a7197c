package com.lorbetro.ui.fragment.impl;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.manager.CommentNotifier;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.usercache.CollectionCache;
import com.lorbetro.usercache.InventoryCache;
import com.lorbetro.usercache.ProductLikeCache;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.api.InventoryService;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.api.ProfileService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.c.RedBubbleHolder;
import com.lorbetro.model.beans.c.UnreadBadge;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.InventoryRemoteModel;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.fragment.contract.ProductView;
import com.lorbetro.ui.fragment.contract.ShareImagePresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Response;

/**
 * Presenter for the "mine" screen. It creates its own four service models and keeps the view for
 * its whole lifetime.
 */
public class MinePresenter extends TaggedBase implements ShareImagePresenter {

    final ProductView view;

    private final ProfileService userModel;

    private final InventoryService inventoryModel;

    private final ProductService productModel;

    private final ArticleService articleModel;

    public MinePresenter(final ProductView view) {
        this.view = view;
        this.userModel = new UserProfileModel();
        this.inventoryModel = new InventoryRemoteModel();
        this.productModel = new ProductApiModel();
        this.articleModel = new ArticleRemoteModel();
    }

    @Override
    public void prepareShare() {
        // Nothing is requested when no token payload is stored, and the view keeps whatever counts
        // it already shows.
        TokenPayload payload = UserLocalStore.getUserInfoInToken(view.getAppContext());
        if (payload != null) {
            // Offset 0 with Integer.MAX_VALUE as the limit asks for the whole list at once, so
            // size() is the total count. The three requests below are independent and may finish
            // in any order.
            this.inventoryModel.loadInventories(payload.getUid(), 0, Integer.MAX_VALUE, new DefaultSubscriber<Response<List<Inventory>>>() {
                @Override
                public void onSuccess(Response<List<Inventory>> listResponse) {
                    if (listResponse.isSuccessful()) {
                        List<Inventory> inventories = listResponse.body();
                        if (inventories != null) {
                            // Only the first element is cached. An empty list leaves the cache as
                            // it is but still shows "0".
                            if (inventories.size() > 0) {
                                InventoryCache.getInstance(view.getAppContext()).addInventory(inventories.get(0));
                            }
                            view.setPrice(String.valueOf(inventories.size()));
                        }
                    }

                    // A 404 is checked apart from isSuccessful and counts as "none", so it shows
                    // 0. Any other failing code leaves the shown value unchanged.
                    if (listResponse.code() == 404) {
                        view.setPrice(String.valueOf(0));
                    }
                }
            });
            this.productModel.loadProductsByBrand(payload.getUid(), 0, Integer.MAX_VALUE, new DefaultSubscriber<Response<List<ProductDetails>>>() {
                @Override
                public void onSuccess(Response<List<ProductDetails>> listResponse) {
                    if (listResponse.isSuccessful()) {
                        List<ProductDetails> products = listResponse.body();
                        if (products != null) {
                            if (products.size() > 0) {
                                ProductLikeCache.getInstance(view.getAppContext()).addLike(products.get(0));
                            }
                            view.setImageUrl(String.valueOf(products.size()));
                        }
                    }

                    // On a 404 the like cache is emptied before the count is reset, so the cache
                    // and the shown "0" agree.
                    if (listResponse.code() == 404) {
                        ProductLikeCache.getInstance(view.getAppContext()).clearLikes();
                        view.setImageUrl(String.valueOf(0));
                    }
                }
            });
            this.articleModel.loadCollectedArticles(payload.getUid(), 0, Integer.MAX_VALUE, new DefaultSubscriber<Response<List<Article>>>() {
                @Override
                public void onSuccess(Response<List<Article>> listResponse) {
                    if (listResponse.isSuccessful()) {
                        List<Article> response = listResponse.body();
                        if (response != null) {
                            if (response.size() > 0) {
                                CollectionCache.getInstance(view.getAppContext()).addArticle(response.get(0));
                            }
                            view.setDescription(String.valueOf(response.size()));
                        }
                    }

                    // Same rule as the likes: a 404 empties the collection cache and shows 0.
                    if (listResponse.code() == 404) {
                        CollectionCache.getInstance(view.getAppContext()).clearCollection();
                        view.setDescription(String.valueOf(0));
                    }
                }
            });
        }
    }

    /**
     * A null userInfo is ignored. An empty head URI sets the brand name to null and leaves the
     * model value as it was. A non-empty URI goes to both.
     */
    public void showUserInfo(UserInfo2 userInfo) {
        if (userInfo != null) {
            String uri = userInfo.getHead_uri();
            if (StringUtil.isEmpty(uri)) {
                view.setBrandName(null);
            } else {
                view.setBrandName(uri);
                view.setModel(uri);
            }
        }
    }

    /**
     * Only a successful response is saved and shown. On failure the locally stored user info stays
     * in place. The body is saved before binding, so later reads of the local store match the
     * view.
     */
    public void fetchUserInfo(String user_id) {
        userModel.loadUserInfo(user_id, new DefaultSubscriber<Response<UserInfo2>>() {
            @Override
            public void onSuccess(Response<UserInfo2> userInfoResponse) {
                if (userInfoResponse.isSuccessful()) {
                    UserInfo2 userInfo = userInfoResponse.body();
                    UserLocalStore.saveUserInfo(view.getBaseActivity(), userInfo);
                    view.bindProduct(userInfo);
                    showUserInfo(userInfo);
                }
            }
        });
    }

    @Override
    public void saveImage(String user_id, Bitmap bitmap) {
        userModel.uploadAvatar(user_id, bitmap, new DefaultSubscriber<Response<UserInfo2>>() {
            @Override
            public void onSuccess(Response<UserInfo2> userInfoResponse) {
                // Hidden before the status check, so the loading indicator goes away on any
                // response code.
                view.hideLoading();
                if (userInfoResponse.isSuccessful()) {
                    UserInfo2 userInfo = userInfoResponse.body();
                    UserLocalStore.saveUserInfo(view.getBaseActivity(), userInfo);
                    // The head URI is evicted from the image cache, so the next load fetches it
                    // again instead of showing the old picture.
                    ImageLoader.evictFromCache(Uri.parse(userInfo.getHead_uri()));
                    showUserInfo(userInfo);
                }
            }
        });

    }

    @Override
    public void showShareDialog() {

        boolean shouldRefresh = view.getBaseActivity().getIntent().getBooleanExtra("should_refresh", false);

        // Logged-in state depends only on the stored token payload.
        TokenPayload payload = UserLocalStore.getUserInfoInToken(view.getBaseActivity());
        if (payload != null) {
            view.showLoggedIn();
            UserInfo2 userInfo = UserLocalStore.getUserInfo(view.getAppContext());
            // With local info, the view is filled at once and then refreshed from the network.
            // Without it, only the network fetch fills the view.
            if (userInfo != null) {
                //显示用户相关信息
                view.bindProduct(userInfo);
                showUserInfo(userInfo);
                fetchUserInfo(payload.getUid());
                LogUtil.debug("加载本地用户信息");
            } else {
                fetchUserInfo(payload.getUid());
                LogUtil.debug("网络获取用户信息");
            }

        } else {
            view.showLoggedOut();
        }
    }


    @Override
    public void dismissShareDialog() {

        TokenPayload payload = UserLocalStore
                .getUserInfoInToken(AppContext.getInstance());

        // When logged out, the tab index is 0 and a RedBubbleHolder(false) is posted.
        if (payload == null) {
            view.setTabIndex(0);
            EventBus.getDefault().postSticky(new RedBubbleHolder(false));
        } else {
            // The unread count goes straight into the tab index. A RedBubbleHolder(false) is
            // posted only for a count of zero or less; a positive count posts nothing here.
            CommentNotifier.getInstance(
                    AppContext.getInstance(), payload.getUid())
                    .countMessages(
                            new DefaultSubscriber<Integer>() {
                                @Override
                                public void onSuccess(Integer count) {
                                    LogUtil.debug("unread notification count = " + count);
                                    view.setTabIndex(count);
                                    if (count <= 0) {
                                        EventBus.getDefault().postSticky(new RedBubbleHolder(false));
                                    }
                                }
                            });
        }
    }


    @Override
    public void onEvent(UnreadBadge badge) {
        // The badge's unread count replaces the tab index before the badge is handed on to
        // EventBus.
        view.setTabIndex(badge.getNotReadMessageCount());
        EventBus.getDefault().removeStickyEvent(badge);
    }
}
