/*
 * Fills the me tab from the stored login and several back-end models. loadUserInfo shows the
 * cached profile at once and then the fetched one; loadItemCounts makes three requests whose list
 * lengths become counts; loadNotificationCount counts unread local messages. Network answers pass
 * through Answer, which drops them after an unsubscribe, without a view, or when the response
 * failed. attachView must come first, because every Context is the view's host activity.
 */
package com.lorbetro.ui.me;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.c.UnreadBadge;
import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.ImMessageLocalModel;
import com.lorbetro.model.impl.InventoryRemoteModel;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The me tab: who is logged in, their profile, how many inventories, collected articles and liked
 * products they have, unread notices, the avatar upload and the update check.
 */
public class MePresenter {
    private final UserProfileModel profileModel = new UserProfileModel();
    private final InventoryRemoteModel inventoryModel = new InventoryRemoteModel();
    private final ArticleRemoteModel articleModel = new ArticleRemoteModel();
    private final ProductApiModel productModel = new ProductApiModel();
    private MeView view;
    /** Bumped by unsubscribe, so answers to requests made before it are dropped. */
    private int generation;

    @Inject
    public MePresenter() {
    }

    public void attachView(MeView view) {
        this.view = view;
    }

    public void unsubscribe() {
        generation++;
    }

    private Context context() {
        return view.getHostActivity();
    }

    private String uid() {
        TokenPayload user = UserLocalStore.getUserInfoInToken(context());
        return user == null ? null : user.getUid();
    }

    /** A subscriber whose answer counts only while no unsubscribe came after the request. */
    private abstract class Answer<T> extends DefaultSubscriber<Response<T>> {
        /**
         * Captured when the subscriber is built, which is when its request is made: a request made
         * at generation 2 is dropped if an unsubscribe raises generation to 3 before the answer
         * arrives.
         */
        private final int requested = generation;

        abstract void success(T body);

        @Override
        public void onNext(Response<T> response) {
            // Failed responses are dropped silently; success runs only while a view is attached,
            // so success bodies can use view directly.
            if (requested == generation && view != null && response.isSuccessful()) {
                success(response.body());
            }
        }
    }

    public void loadUserInfo() {
        String uid = uid();
        // Without a login the logged-out view is shown and no request is made.
        if (uid == null) {
            view.showLoggedOutView();
            return;
        }
        view.showLoggedInView();
        // The stored profile is shown first so the tab has content while the fetch runs; the
        // fetched profile then replaces it both in the store and on screen, and only the fetched
        // one sets the avatar.
        UserInfo2 stored = UserLocalStore.getUserInfo(context());
        if (stored != null) {
            view.showUserInfo(stored);
        }
        profileModel.loadUserInfo(uid, new Answer<UserInfo2>() {
            @Override
            void success(UserInfo2 info) {
                UserLocalStore.saveUserInfo(context(), info);
                view.showUserInfo(info);
                view.setAvatar(info.getHead_uri());
            }
        });
    }

    public void loadItemCounts() {
        String uid = uid();
        if (uid == null) {
            return;
        }
        // Each count comes from fetching every item, with offset 0 and Integer.MAX_VALUE as the
        // size, and taking the list length; the three requests are independent and may update the
        // view in any order.
        inventoryModel.loadInventories(uid, 0, Integer.MAX_VALUE, new Answer<List<Inventory>>() {
            @Override
            void success(List<Inventory> list) {
                view.setInventoryCount(list.size());
            }
        });
        articleModel.loadCollectedArticles(uid, 0, Integer.MAX_VALUE, new Answer<List<Article>>() {
            @Override
            void success(List<Article> list) {
                view.setCollectCount(list.size());
            }
        });
        productModel.searchProductsByName(uid, 0, Integer.MAX_VALUE, new Answer<List<ProductDetails>>() {
            @Override
            void success(List<ProductDetails> list) {
                view.setLikeCount(list.size());
            }
        });
    }

    public void loadNotificationCount() {
        String uid = uid();
        if (uid == null) {
            return;
        }
        // Counts the messages not marked as read among those loaded locally for this uid; this
        // subscriber is not an Answer, so an unsubscribe does not drop it, only a missing view
        // does.
        new ImMessageLocalModel(context(), uid).loadAddresses(new DefaultSubscriber<List<TextMessage>>() {
            @Override
            public void onNext(List<TextMessage> messages) {
                int unread = 0;
                for (TextMessage message : messages) {
                    if (!message.isHasRead()) unread++;
                }
                if (view != null) {
                    view.setNotificationCount(unread);
                }
            }
        });
    }

    /**
     * The unread count the IM handler posts while the tab is started.
     */
    public void onEventMainThread(UnreadBadge event) {
        if (view != null) {
            // Replaces any count that loadNotificationCount set with the count the event carries.
            view.setNotificationCount(event.getNotReadMessageCount());
        }
    }

    public void uploadAvatar(String userId, Bitmap avatar) {
        profileModel.uploadAvatar(userId, avatar, new DefaultSubscriber<Response<UserInfo2>>() {
            @Override
            public void onNext(Response<UserInfo2> response) {
                if (view == null) return;
                // On success the returned profile replaces the stored one and its head uri becomes
                // the avatar; otherwise a failure toast is shown.
                if (response.isSuccessful()) {
                    UserLocalStore.saveUserInfo(context(), response.body());
                    view.setAvatar(response.body().getHead_uri());
                } else {
                    view.showToast("头像上传失败");
                }
            }
        });
    }

    /**
     * The app has no update service to ask (the update check stands in as "no update").
     */
    public void checkUpdate() {
        view.showToast("已是最新版本");
    }
}
