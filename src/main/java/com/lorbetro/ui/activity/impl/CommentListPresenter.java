package com.lorbetro.ui.activity.impl;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.ArticleExtraService;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.ArticleDetail;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.model.impl.ArticleCommentRemoteModel;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.CommentsPresenter;
import com.lorbetro.ui.activity.contract.CommentsView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Presenter for an article's threaded comment list: paging, posting, and keeping the comment count
 * in step with the article.
 */
public class CommentListPresenter extends TaggedBase implements CommentsPresenter {

    Article article;
    CommentsView view;
    private ArticleExtraService articleModel;
    private ArticleService commentModel;
    ArticleDetail articleDetail;
    private int page = 1;
    List<Comment> comments;

    public CommentListPresenter(CommentsView view, Article comment) {
        this.view = view;
        this.article = comment;
        commentModel = new ArticleRemoteModel();
        articleModel = new ArticleCommentRemoteModel();
        comments = new ArrayList<>();
    }

    @Override
    public void stopRefresh() {
        // Caches articleDetail. The success path of postComment increments its count, so this load
        // must finish before a post succeeds.
        commentModel.loadArticleDetail(article.getId(),
                new DefaultSubscriber<Response<ArticleDetail>>() {

                    @Override
                    public void onNext(Response<ArticleDetail> response) {
                        if (response.isSuccessful()) {
                            articleDetail = response.body();
                            view.showCommentCount(articleDetail.getComment_count());
                        }
                    }
                });
    }

    /**
     * page is 1-based and is turned into an offset by OffsetCalculator.pageOffset. This parameter
     * hides the field of the same name.
     */
    public void loadComments(final int page, final int count) {
        articleModel.loadCommentReplies(article.getId(), "threaded",
                OffsetCalculator.pageOffset(page), count, new DefaultSubscriber<Response<List<Comment>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showPraiseState(false);
                        // A load error shows the empty state only when nothing is listed yet, so
                        // comments already on screen stay visible.
                        if (comments.size() == 0) {
                            view.showNoInternet(true);
                        }
                    }

                    @Override
                    public void onNext(Response<List<Comment>> response) {
                        view.showPraiseState(false);
                        view.showNoInternet(false);
                        if (response.isSuccessful()) {
                            view.showEmpty(false);

                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                comments.clear();
                            }

                            List<Comment> dataList = response.body();
                            comments.addAll(dataList);
                            LogUtil.debug("dataList :" + comments.size());

                            // Runs only for the standard count of 10, and compares the accumulated
                            // total rather than this page's size. For example, page 1 returning 7
                            // gives 7 < 10, so showPraiseCount(2).
                            if (count == 10) {
                                if (comments.size() < count) {
                                    view.showPraiseCount(2);
                                } else {
                                    view.showPraiseCount(0);
                                }
                            }
                            view.stopRefresh();
                        } else if (response.code() == 404) {
                            if (comments.size() == 0) {
                                view.showEmpty(true);
                            }
                            view.showPraiseCount(2);
                        } else if (comments.size() == 0) {
                            view.showNoInternet(true);
                        }
                    }
                });
    }

    @Override
    public void postComment(String parentCommentId, String content, final String toName) {
        articleModel.postComment(article.getId(), parentCommentId, content, new DefaultSubscriber<Response<Comment>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast("添加评论失败，请重试");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs after onNext has already updated the local list and counts.
                view.loadComments();
            }

            @Override
            public void onNext(Response<Comment> response) {
                if (response.isSuccessful()) {
                    Comment comment = response.body();

                    comment.setTo_name(toName);
                    comment.setNewComment(true);

                    // Finds the top-level comment whose own id, or one of its children's ids,
                    // equals the new comment's parent_id. The last match wins. A reply to a child
                    // is attached flat under the top-level comment. -1 means no parent is listed.
                    int position = -1;
                    for (Comment reply : comments) {
                        if (reply.getId().equals(comment.getParent_id())) {
                            position = comments.indexOf(reply);
                        }

                        if (reply.getChildren() != null && reply.getChildren().size() != 0) {
                            for (Comment child : reply.getChildren()) {
                                if (child.getId().equals(comment.getParent_id())) {
                                    position = comments.indexOf(reply);
                                }
                            }
                        }
                    }

                    if (position != -1) {

                        // The children list is created on first use.
                        if(comments.get(position).getChildren() == null) {
                            comments.get(position).setChildren(new ArrayList<Comment>());
                        }
                        comments.get(position).getChildren().add(comment);
                    } else {
                        comments.add(0, comment);
                    }

                    view.showEmpty(false);
                    // When the detail is loaded, the local count is bumped by one, for example 12
                    // to 13, and copied onto article. article is then passed to
                    // AppContext.updateComment.
                    if (articleDetail != null) {
                        articleDetail.setComment_count(articleDetail.getComment_count() + 1);
                        view.showCommentCount(articleDetail.getComment_count());

                        article.setComment_count(articleDetail.getComment_count());
                    }
                    // Requires the view to be hosted by a CommentsActivity; otherwise the cast
                    // throws.
                    AppContext appContext = (AppContext) ((CommentsActivity) view.getPresenter()).getApplicationContext();
                    appContext.updateComment(article);
                    // Scrolls to the parent's row. A top-level post calls loadMore instead.
                    if (position != -1) {
                        view.showPageIndex(position);
                    } else {
                        view.loadMore();
                    }
                } else {
                    view.showToast("添加评论失败，请重试");
                }
            }
        });
    }

    @Override
    public void reload(boolean keepPages) {
        // false resets to page 1 and reloads the first page. true reloads the pages already shown
        // from page 1 (page * 10 comments); the end-of-list check in loadComments runs only when
        // that count is 10.
        if (!keepPages) {
            page = 1;
            loadFirstPage();
        } else {
            loadComments(1, page * 10);
        }
    }

    @Override
    public void loadFirstPage() {
        loadComments(page, 10);
    }

    @Override
    public void loadNextPage() {
        // page is advanced before the load and is not rolled back if the load fails.
        page++;
        loadFirstPage();
    }

    /**
     * 取得原评论
     */
    @Override
    public List<Comment> getComments() {
        return comments;
    }
}
