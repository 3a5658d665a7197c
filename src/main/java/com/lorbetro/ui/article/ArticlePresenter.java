/*
 * Loads one article's detail to get its counts and, for a logged-in user, whether it is liked and
 * collected, then keeps those in step as the user toggles them. It also fetches the first page of
 * threaded comments and posts new ones. The state lives in stat, liked, collected, comments and
 * commentCount, all set by network callbacks. Every update goes to the ArticleView given to
 * attachArticleView. setArticleId and attachArticleView must come before loading or toggling,
 * since the requests use articleId and the callbacks and toggles call the view.
 */
package com.lorbetro.ui.article;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.ArticleDetail;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.model.beans.event.ArticleSummary;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.ArticleCommentRemoteModel;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.comment.CommentsActivity;
import com.lorbetro.usercache.CollectionCache;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The bottom bar of an article screen: loads the comment and like counts and, for a logged-in
 * user, whether the article is liked and collected; toggles the like and the collection. It also
 * holds the first page of the article's comments and posts new ones.
 */
public class ArticlePresenter {
    static final int COMMENT_PAGE_SIZE = 10;
    protected final ArticleRemoteModel articleModel = new ArticleRemoteModel();
    protected final ArticleCommentRemoteModel commentModel = new ArticleCommentRemoteModel();
    /**
     * Refilled in place by loadComments, so the list from getCommentList always reflects the
     * latest load.
     */
    protected final List<Comment> comments = new ArrayList<>();
    /** -1 until the comments have loaded. */
    protected int commentCount = -1;
    protected String articleId;
    private ArticleView articleView;
    /**
     * The last loaded detail, null before loadArticle succeeds. toggleLike adjusts its like count
     * locally only when it is set.
     */
    private ArticleDetail stat;
    /**
     * Both flags stay false until their checks return, so a toggle before then sends like or
     * collect.
     */
    private boolean liked;
    private boolean collected;

    /**
     * Subclasses attach their view here. The callbacks check it for null, but the toggles and
     * getCommentIntent call it directly.
     */
    protected void attachArticleView(ArticleView view) {
        this.articleView = view;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /** The comment list of the article (page type 0), which gets the article as JSON. */
    public Intent getCommentIntent(Article article) {
        // Needs attachArticleView first, for the activity. The article goes over as Gson JSON
        // under extra_data, with page type 0.
        Intent intent = new Intent(articleView.getBaseActivity(), CommentsActivity.class);
        intent.putExtra("extra_data", new Gson().toJson(article));
        intent.putExtra("page_type", 0);
        return intent;
    }

    public void loadArticle() {
        articleModel.loadArticleDetail(articleId, new DefaultSubscriber<Response<ArticleDetail>>() {
            @Override
            public void onSuccess(Response<ArticleDetail> response) {
                // Nothing changes if no view is attached, or if the call failed or returned no
                // body.
                if (articleView == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                stat = response.body();
                showCounts();
                // Without a logged-in user the two checks are skipped, and liked and collected
                // keep their values.
                TokenPayload user = UserManager.getUserInfoInToken(articleView.getBaseActivity());
                if (user == null) {
                    return;
                }
                // The two checks run in parallel. Each flag is set by the success status alone, so
                // any non-2xx answer, such as a 404, counts as not liked or not collected.
                articleModel.checkArticleLiked(articleId, new DefaultSubscriber<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        liked = response.isSuccessful();
                        if (articleView != null) {
                            articleView.setZanState(liked);
                        }
                    }
                });
                articleModel.checkArticleCollected(user.getUid(), articleId, new DefaultSubscriber<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        collected = response.isSuccessful();
                        if (articleView != null) {
                            articleView.setFavState(collected);
                        }
                    }
                });
            }
        });
    }

    private void showCounts() {
        // A zero count shows a fixed label instead of the digit; 5 comments show as "5".
        articleView.setCommentCount(stat.getComment_count() == 0 ? "评论" : String.valueOf(stat.getComment_count()));
        articleView.setZanCount(stat.getLike_count() == 0 ? "点赞" : String.valueOf(stat.getLike_count()));
    }

    public void toggleLike() {
        // The same callback serves like and unlike. It reads liked to know which was sent, because
        // liked flips only after success.
        DefaultSubscriber<Response<Void>> done = new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
                if (!response.isSuccessful()) {
                    // On failure liked stays as it was, and the toast text matches the action that
                    // failed.
                    articleView.showToast(liked ? "删除喜欢失败" : "喜欢失败");
                    return;
                }
                liked = !liked;
                if (stat != null) {
                    // The count is adjusted locally instead of reloaded: 4 likes become 5 after a
                    // like, or 3 after an unlike.
                    stat.setLike_count(stat.getLike_count() + (liked ? 1 : -1));
                    showCounts();
                }
                articleView.setZanState(liked);
            }
        };
        if (liked) {
            articleModel.unlikeArticle(articleId, done);
        } else {
            articleModel.likeArticle(articleId, done);
        }
    }

    public void toggleFavorite() {
        // Needs a logged-in user, because user.getUid() is read for both requests.
        TokenPayload user = UserManager.getUserInfoInToken(articleView.getBaseActivity());
        DefaultSubscriber<Response<Void>> done = new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
                if (!response.isSuccessful()) {
                    articleView.showToast(collected ? "删除收藏失败" : "收藏失败");
                    return;
                }
                collected = !collected;
                articleView.setFavState(collected);
                // The local CollectionCache changes only after the server confirms, using the
                // view's current article.
                if (collected) {
                    CollectionCache.getInstance(articleView.getBaseActivity()).addArticle(articleView.getArticle());
                } else {
                    CollectionCache.getInstance(articleView.getBaseActivity()).removeArticle(articleView.getArticle());
                }
            }
        };
        if (collected) {
            articleModel.uncollectArticle(user.getUid(), articleId, done);
        } else {
            articleModel.collectArticle(user.getUid(), articleId, done);
        }
    }

    /** A comment count changed on another screen: reloads the counts if it is this article's. */
    public void onEvent(ArticleSummary summary) {
        // Only events for this article reload its counts. summary's article id must be non-null
        // for equals.
        if (articleView != null && summary.getArticleId().equals(articleId)) {
            loadArticle();
        }
    }

    public List<Comment> getCommentList() {
        return comments;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /** Loads the first page of threaded comments; onCommentsLoaded shows them. */
    public void loadComments() {
        commentModel.loadCommentReplies(articleId, "threaded", 0, COMMENT_PAGE_SIZE, new DefaultSubscriber<Response<List<Comment>>>() {
            @Override
            public void onSuccess(Response<List<Comment>> response) {
                // A failed call still clears the list, leaving it empty and commentCount equal to
                // the detail's count, or 0 without a detail.
                comments.clear();
                if (response.isSuccessful() && response.body() != null) {
                    comments.addAll(response.body());
                }
                // Takes the larger of the server total and the loaded rows: a detail count of 25
                // with 10 rows loaded gives 25; without a detail it gives 10.
                commentCount = stat != null ? Math.max(stat.getComment_count(), comments.size()) : comments.size();
                if (articleView != null) {
                    onCommentsLoaded();
                }
            }
        });
    }

    /** Shows the loaded comments; the screens' presenters fill their views here. */
    protected void onCommentsLoaded() {
    }

    /**
     * Posts a comment: a reply to targetId, or, when targetId is "0", to parentId (a top-level
     * comment when that is empty). The comments and counts are then reloaded.
     */
    public void submitComment(String content, String targetId, String parentId) {
        // targetId "0" with parentId "42" posts under 42; targetId "7" posts under 7; "0" with a
        // null parentId posts with an empty parent.
        String parent = "0".equals(targetId) ? parentId : targetId;
        commentModel.postComment(articleId, content, parent == null ? "" : parent, new DefaultSubscriber<Response<Comment>>() {
            @Override
            public void onSuccess(Response<Comment> response) {
                if (articleView == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    articleView.showToast("评论成功");
                    // After success both the counts and the first comment page reload, so the new
                    // comment and its count appear together.
                    loadArticle();
                    loadComments();
                } else {
                    articleView.showToast("评论失败");
                }
            }
        });
    }

    /** The back end has no comment likes: the user is told it failed. */
    public void likeComment(String commentId) {
        articleView.showToast("点赞失败");
    }
}
