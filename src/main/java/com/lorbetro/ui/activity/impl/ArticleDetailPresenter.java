/*
 * Drives an article detail screen: loadArticleState fetches the article, shows its comment and
 * like counts, and for a logged-in user asks the server whether the article is liked and
 * collected. The fields article, liked and collected hold that server state, and toggleLiked and
 * toggleCollected read and update them, so the toggles depend on loadArticleState having
 * completed. Each toggle sends the request opposite to the current flag. Only on a successful
 * response does it flip the flag, adjust the stored count and refresh the view.
 * createCommentsIntent stands apart and packs an article into an Intent for the comments screen.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorbetro.usercache.CollectionCache;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.ArticleDetail;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.ArticleShareView;
import com.lorbetro.ui.activity.contract.BaseArticleView;

import retrofit2.Response;

/**
 * 文章分享Presenter
 */


public class ArticleDetailPresenter extends TaggedBase implements ArticleShareView {
    /**
     * Null until loadArticleState gets a successful response; the toggle callbacks dereference it
     * to change the like and collection counts.
     */
    protected ArticleDetail article;
    String articleId;
    BaseArticleView view;
    /**
     * False until the collected check returns success; toggleCollected reads it to choose between
     * collect and uncollect, so toggling before the check finishes sends a collect request.
     */
    boolean collected;
    ArticleService articleRepository;
    /**
     * Set only by the liked check and by toggleLiked's success callbacks; it starts false, so a
     * toggle before the check completes sends a like request.
     */
    boolean liked;

    public ArticleDetailPresenter(BaseArticleView view, String articleId) {
        this.view = view;
        this.articleId = articleId;
        // Every request in this class goes through this one remote model, created per presenter.
        this.articleRepository = new ArticleRemoteModel();
    }

    @Override
    public Intent createCommentsIntent(Article bean) {
        // Targets CommentsActivity in this package and passes the article as a JSON string under
        // the key "read_bean", so the receiver must read that same key and parse it back into an
        // Article.
        Intent intent = new Intent();
        intent.setClass(view.getHostActivity(), CommentsActivity.class);
        final Gson gson = new Gson();
        final String json = gson.toJson(bean);
        intent.putExtra("read_bean", json);
        return intent;
    }

    @Override
    public void loadArticleState() {
        articleRepository.loadArticleDetail(articleId, new DefaultSubscriber<Response<ArticleDetail>>() {
            @Override
            public void onSuccess(Response<ArticleDetail> response) {
                if (response.isSuccessful()) {
                    // A null result means no logged-in user, and both state checks further down
                    // are then skipped.
                    final TokenPayload user = UserLocalStore.getUserInfoInToken(view.getHostActivity());
                    article = response.body();
                    // A count of 0 shows the label text instead of a number; for example 0
                    // comments shows the label and 12 comments shows "12".
                    if (article.getComment_count() == 0) {
                        view.showCommentCount("评论");
                    } else {
                        view.showCommentCount(String.valueOf(article.getComment_count()));
                    }

                    if (article.getLike_count() == 0) {
                        view.showLikeCount("点赞");
                    } else {
                        view.showLikeCount(String.valueOf(article.getLike_count()));
                    }

                    if (user != null) {
                        // The liked and collected checks run independently and may finish in
                        // either order; each callback touches only its own flag.
                        articleRepository.checkArticleLiked(articleId, new DefaultSubscriber<Response<Void>>() {
                            @Override
                            public void onSuccess(Response<Void> response) {
                                if (response.isSuccessful()) {
                                    liked = true;
                                } else {
                                    liked = false;
                                }
                                // showLiked always receives the liked flag, whatever the request
                                // returned.
                                view.showLiked(liked);
                            }
                        });
                    }

                    if (user != null) {
                        // showCollected receives the collected flag in both branches.
                        articleRepository.checkArticleCollected(user.getUid(), articleId, new DefaultSubscriber<Response<Void>>() {
                            @Override
                            public void onSuccess(Response<Void> response) {
                                if (response.isSuccessful()) {
                                    collected = true;
                                    view.showCollected(collected);
                                } else {
                                    collected = false;
                                    view.showCollected(collected);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Toggles collection. It needs a logged-in user and an article already loaded by loadArticleState(),
     * because both are dereferenced directly.
     */
    @Override
    public void toggleCollected() {
        final TokenPayload user = UserLocalStore.getUserInfoInToken(view.getHostActivity());
        if (collected) {
            // The count is decremented locally only after the server confirms, and the cache entry
            // is removed using the view's article rather than the article field.
            articleRepository.uncollectArticle(user.getUid(), articleId, new DefaultSubscriber<Response<Void>>() {
                @Override
                public void onSuccess(Response<Void> response) {
                    if (response.isSuccessful()) {
                        collected = false;
                        article.setCollection_count(article.getCollection_count() - 1);
                        view.showCollected(collected);
                        //删除缓存中状态
                        CollectionCache.getInstance(view.getHostActivity()).removeArticle(view.getArticle());
                    } else view.showToast("删除收藏失败");
                }
            });
        } else {
            // Mirrors the uncollect branch: on success the count goes up by one and the view's
            // article is added to the collection cache, while a failure only shows a toast and
            // leaves the flag as it was.
            articleRepository.collectArticle(user.getUid(), articleId, new DefaultSubscriber<Response<Void>>() {
                @Override
                public void onSuccess(Response<Void> response) {
                    if (response.isSuccessful()) {
                        collected = true;
                        article.setCollection_count(article.getCollection_count() + 1);
                        view.showCollected(collected);
                        //文章添加到缓存
                        CollectionCache.getInstance(view.getHostActivity()).addArticle(view.getArticle());
                    } else view.showToast("收藏失败");
                }
            });
        }
    }

    @Override
    public void toggleLiked() {
        // As with collection, the flag picks the request; on failure the flag and the count stay
        // unchanged.
        if (liked) {
            articleRepository.unlikeArticle(articleId, new DefaultSubscriber<Response<Void>>() {
                @Override
                public void onSuccess(Response<Void> response) {
                    if (response.isSuccessful()) {
                        liked = false;
                        article.setLike_count(article.getLike_count() - 1);
                        // Example: an article with 1 like that is unliked drops to 0, so the label
                        // replaces the number; starting from 3 the view shows "2".
                        if (article.getLike_count() == 0) {
                            view.showLikeCount("点赞");
                        } else {
                            view.showLikeCount(String.valueOf(article.getLike_count()));
                        }
                        view.showLiked(liked);
                    } else {
                        view.showToast("删除喜欢失败");
                    }
                }
            });
        } else {
            articleRepository.likeArticle(articleId, new DefaultSubscriber<Response<Void>>() {
                @Override
                public void onSuccess(Response<Void> response) {
                    if (response.isSuccessful()) {
                        liked = true;
                        article.setLike_count(article.getLike_count() + 1);
                        // Starting from 0, the increment gives 1 and "1" is shown; this zero
                        // branch is reached only if the stored count was -1.
                        if (article.getLike_count() == 0) {
                            view.showLikeCount("点赞");
                        } else {
                            view.showLikeCount(String.valueOf(article.getLike_count()));
                        }
                        view.showLiked(liked);
                    } else {
                        view.showToast("喜欢失败");
                    }
                }
            });
        }
    }
}
