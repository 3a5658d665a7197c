/*
 * Presenter shared by the comment list screen (CommentView) and the thread screen (CommentsView);
 * each attachView overload fills one of the two view slots. The list side keeps a 1-based page
 * counter and one growing comment list. Page 1 replaces the list and later pages append to it,
 * while a separate request fetches the total comment count. The thread side loads one comment with
 * its replies and appends new replies. Notice handling updates the unread badges through sticky
 * EventBus events, which HomePresenter consumes for its tab dots.
 */
package com.lorbetro.ui.comment;

import android.content.Context;

import com.google.gson.Gson;
import com.lorbetro.AppContext;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.ArticleComment;
import com.lorbetro.model.beans.article.ArticleDetail;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.model.beans.b.ReplyNotice;
import com.lorbetro.model.beans.c.RedBubbleHolder;
import com.lorbetro.model.beans.c.UnreadBadge;
import com.lorbetro.model.beans.comment.CommentBean;
import com.lorbetro.model.beans.comment.CommentListBean;
import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.ArticleCommentRemoteModel;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.ImMessageLocalModel;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import retrofit2.Response;

/**
 * The comments of an article (page type 0; a product, type 1, has no comments on the back end):
 * the threaded list in pages of 10 for the comment list screen, and one comment's thread for the
 * thread screen. Posts comments and replies.
 */
public class CommentsPresenter {
    /**
     * Page size, used both as the request limit and as the test for whether a page was full.
     */
    private static final int PAGE_SIZE = 10;

    private final Context context;
    private final ArticleCommentRemoteModel commentModel = new ArticleCommentRemoteModel();
    private final ArticleRemoteModel articleModel = new ArticleRemoteModel();
    /**
     * getComments returns this same instance, so a view holding it sees each change;
     * notifyDataChanged tells it to redraw.
     */
    private final List<Comment> comments = new ArrayList<>();
    private CommentView listView;
    private CommentsView threadView;
    /**
     * Stays null unless init got page type 0 with data. With no id, loadPage shows the empty state
     * and loadCount and sendComment send nothing.
     */
    private String articleId;
    private String draft;
    /**
     * 1-based page number. loadMore raises it before requesting, and a failed later page lowers it
     * again.
     */
    private int page = 1;

    @Inject
    public CommentsPresenter(Context context) {
        this.context = context;
    }

    public void attachView(CommentView view) {
        this.listView = view;
    }

    public void attachView(CommentsView view) {
        this.threadView = view;
    }

    /**
     * Clears both view slots, so every pending callback that checks its slot for null drops its
     * result.
     */
    public void detachView() {
        listView = null;
        threadView = null;
    }

    /** extraData is the article (page type 0) or product (1) as JSON. */
    public void init(String extraData, int pageType) {
        // Only page type 0 yields an article id. Any other type, or null data, leaves articleId
        // unset.
        if (pageType == 0 && extraData != null) {
            articleId = new Gson().fromJson(extraData, Article.class).getId();
        }
    }

    public List<Comment> getComments() {
        return comments;
    }

    /** The text the comment dialog is opened with. */
    public String getDraft() {
        return draft;
    }

    public void resetPage() {
        page = 1;
    }

    public void loadInitial() {
        loadComments(true);
    }

    /**
     * Does not reset page. To reload from the top, call resetPage first, as sendComment does.
     */
    public void loadComments(boolean showRefreshing) {
        listView.setRefreshing(showRefreshing);
        loadPage();
        loadCount();
    }

    /**
     * Loads the next page. If it fails, the failure callback undoes this increment.
     */
    public void loadMore() {
        page++;
        loadPage();
    }

    private void loadCount() {
        if (articleId == null) {
            return;
        }
        // The count comes from the article detail, not from the comments loaded, so it covers all
        // pages.
        articleModel.loadArticleDetail(articleId, new DefaultSubscriber<Response<ArticleDetail>>() {
            @Override
            public void onSuccess(Response<ArticleDetail> response) {
                if (listView != null && response.isSuccessful() && response.body() != null) {
                    listView.setCommentCount(response.body().getComment_count());
                }
            }
        });
    }

    /**
     * Without an article there is nothing to fetch, so the list is ended and shown empty right
     * away.
     */
    private void loadPage() {
        if (articleId == null) {
            listView.setRefreshing(false);
            listView.setFooterState(2);
            listView.showEmpty(true);
            return;
        }
        // Captured because page can change before the response arrives, through loadMore or
        // resetPage. Clearing and rollback must follow the page that was actually asked for.
        final int requested = page;
        // Offset is (page - 1) * 10. For example, page 3 asks for items 20 to 29.
        commentModel.loadCommentReplies(articleId, "threaded", (requested - 1) * PAGE_SIZE, PAGE_SIZE,
                new DefaultSubscriber<Response<List<Comment>>>() {
                    @Override
                    public void onSuccess(Response<List<Comment>> response) {
                        if (listView == null) {
                            return;
                        }
                        listView.setRefreshing(false);
                        listView.setLoadingState(false);
                        // Page 1 replaces the list, so a refresh does not duplicate comments
                        // already shown.
                        if (requested == 1) {
                            comments.clear();
                        }
                        // An unsuccessful response is treated like an empty page, so it ends the
                        // list.
                        List<Comment> body = response.isSuccessful() ? response.body() : null;
                        if (body != null) {
                            // read again as the comment type that carries the status
                            Gson gson = new Gson();
                            for (Comment comment : body) {
                                // Each item goes through JSON into the comment bean type, so the
                                // list holds the converted objects and not the response objects.
                                comments.add(gson.fromJson(gson.toJson(comment), com.lorbetro.model.beans.comment.Comment.class));
                            }
                        }
                        // a short page or a 404 ends the list
                        listView.setFooterState(body != null && body.size() == PAGE_SIZE ? 0 : 2);
                        listView.showEmpty(comments.isEmpty());
                        listView.notifyDataChanged();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        if (listView == null) {
                            return;
                        }
                        listView.setRefreshing(false);
                        // Rolls back only if no other page change happened meanwhile. Example:
                        // page 2 fails while page is still 2, so page returns to 1 and the next
                        // loadMore asks for 2 again. A failed page 1 is never rolled back.
                        if (requested > 1 && page == requested) {
                            page--;
                        }
                        listView.setFooterState(3);
                        // The loading state stays up only when nothing has been shown yet.
                        // Otherwise the failure footer alone reports the error.
                        listView.setLoadingState(comments.isEmpty());
                    }
                });
    }

    /**
     * Posts a comment: a reply to targetId, or, when targetId is "0", to parentId (a top-level
     * comment when that is empty). The list then reloads from its first page.
     */
    public void sendComment(String content, String targetId, String parentId) {
        // Example: targetId "0" with parentId "" posts a top-level comment, and targetId "42"
        // replies to 42 whatever parentId is.
        String parent = "0".equals(targetId) ? parentId : targetId;
        if (articleId == null) {
            AppContext.showToast("评论失败");
            return;
        }
        // A null parent is sent as an empty string, the same as a top-level comment.
        commentModel.postComment(articleId, content, parent == null ? "" : parent, new DefaultSubscriber<Response<Comment>>() {
            @Override
            public void onSuccess(Response<Comment> response) {
                if (!response.isSuccessful()) {
                    AppContext.showToast("评论失败");
                    return;
                }
                AppContext.showToast("评论成功");
                // Reloads from page 1 without the refresh spinner, so the new comment appears in a
                // list rebuilt from the server.
                if (listView != null) {
                    resetPage();
                    loadComments(false);
                    listView.scrollToLastItem();
                }
            }
        });
    }

    /** The back end has no comment likes: the user is told it failed. */
    public void handleCommentAction(String commentId) {
        // Sends no request. Every like attempt ends in the failure toast.
        AppContext.showToast("点赞失败");
    }

    /** Loads the thread of the comment parentId. */
    public void loadComments(String parentId) {
        // Fetches the thread in one request of up to 500 replies, starting at offset 0, with no
        // paging.
        commentModel.loadArticleComments(parentId, 0, 500, new DefaultSubscriber<Response<ArticleComment>>() {
            @Override
            public void onSuccess(Response<ArticleComment> response) {
                if (threadView == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                Gson gson = new Gson();
                // Converted through JSON into the thread bean the thread screen takes.
                CommentListBean thread = gson.fromJson(gson.toJson(response.body()), CommentListBean.class);
                // A thread with no replies gets an empty list, so the view can iterate children
                // without a null check.
                if (thread.children == null) {
                    thread.children = new ArrayList<>();
                }
                threadView.showComments(thread);
            }
        });
    }

    /** Posts a reply in a thread of an article; the new reply is added at its end. */
    public void publishArticleComment(String content, String replyToId, String articleId, String extra) {
        // The articleId parameter shadows the field, so this posts to the article the caller
        // passes, not the one from init.
        commentModel.postComment(articleId, content, replyToId, new DefaultSubscriber<Response<Comment>>() {
            @Override
            public void onSuccess(Response<Comment> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    AppContext.showToast("评论失败");
                    return;
                }
                if (threadView != null) {
                    Gson gson = new Gson();
                    // The posted comment is converted to CommentBean and added at the end of the
                    // shown thread, with no reload.
                    threadView.appendComment(gson.fromJson(gson.toJson(response.body()), CommentBean.class));
                    threadView.scrollToBottom();
                }
            }
        });
    }

    /** The back end has no product comments: the user is told it failed. */
    public void publishProductComment(String content, String replyToId, String productId, String extra) {
        AppContext.showToast("评论失败");
    }

    /** The back end has no comment deletion: the user is told it failed. */
    public void deleteComment(String commentId) {
        AppContext.showToast("删除失败");
    }

    /** The thread was opened from a reply notice: the notice is marked read and the badges updated. */
    public void loadNotification(long notificationId) {
        TokenPayload user = UserManager.getUserInfoInToken(context);
        // With no logged-in user the local store is opened with a null uid.
        final ImMessageLocalModel notices = new ImMessageLocalModel(context, user == null ? null : user.getUid());
        // The badge refresh starts only from this subscriber's onCompleted, so it runs after the
        // notice call has finished.
        notices.addToCart(String.valueOf(notificationId), new DefaultSubscriber<ReplyNotice>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                notices.loadSavedAddresses(new DefaultSubscriber<List<TextMessage>>() {
                    @Override
                    public void onNext(List<TextMessage> unread) {
                        // Sticky posts keep the latest counts, so a subscriber that registers
                        // later still gets them. The bubble is on whenever at least one unread
                        // message remains.
                        EventBus.getDefault().postSticky(new UnreadBadge(unread.size()));
                        EventBus.getDefault().postSticky(new RedBubbleHolder(unread.size() != 0));
                    }
                });
            }
        });
    }
}
