package com.lorbetro.ui.activity.impl;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.api.ArticleExtraService;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.api.ShoppingService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.ArticleComment;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.model.beans.b.ReplyNotice;
import com.lorbetro.model.beans.c.RedBubbleHolder;
import com.lorbetro.model.beans.c.UnreadBadge;
import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.ArticleCommentRemoteModel;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.ImMessageLocalModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.activity.contract.CommentPostPresenter;
import com.lorbetro.ui.activity.contract.CommentsDetailView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Presenter for one comment's reply thread: loads the thread, posts replies into it, and
 * republishes the unread count after addToCart finishes.
 */
public class ReplyPresenter implements CommentPostPresenter {

    CommentsDetailView view;
    private ArticleService commentModel;
    private ArticleExtraService articleModel;
    ShoppingService replyModel;
    int page = 1;
    List<Comment> replies;

    public ReplyPresenter(CommentsDetailView view) {
        this.view = view;
        commentModel = new ArticleRemoteModel();
        articleModel = new ArticleCommentRemoteModel();
        replies = new ArrayList<>();

        // With no stored token payload, uid stays null; ImMessageLocalModel is still created, with
        // the null uid.
        TokenPayload tokenPayload = UserLocalStore.getUserInfoInToken(AppContext.getInstance());
        String uid = null;
        if (tokenPayload == null) {
            LogUtil.error("token 为空");
        } else {
            uid = tokenPayload.getUid();
        }
        replyModel = new ImMessageLocalModel(view.getPresenter(), uid);
    }

    @Override
    public void replyTo(String commentId) {
        // Fetches the whole thread in one request: offset 0, up to 500 entries. Nothing in this
        // class changes page, so it stays 1 and the clear below runs on every load.
        articleModel.loadArticleComments(commentId, 0, 500,
                new DefaultSubscriber<Response<ArticleComment>>() {
                    @Override
                    public void onNext(Response<ArticleComment> response) {
                        if (response.isSuccessful()) {
                                if (page == 1) {
                                    replies.clear();
                                }
                                ArticleComment comment = response.body();

                                view.showArticleDetail(comment);
                        }
                    }
                });
    }

    @Override
    public void sendComment(String parentId, String content, Article article, final String toName) {
        articleModel.postComment(article.getId(), parentId, content,
                new DefaultSubscriber<Response<Comment>>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Rx calls onCompleted only after a sequence that did not error, so the
                        // loading view is not shown when the post fails.
                        view.showDetailLoading();
                    }

                    @Override
                    public void onNext(Response<Comment> response) {
                        if (response.isSuccessful()) {
                            Comment comment = response.body();
                            // New replies go to the front, keeping replies newest-first. to_name
                            // is set on the same object afterwards, so the list entry sees it.
                            replies.add(0, comment);
                            comment.setTo_name(toName);
                            view.showComment(comment);
                        } else {
                            view.showToast("添加评论失败，请重试");
                        }
                    }
                });
    }

    @Override
    public void likeComment(final String replyId) {

        // A null id is only logged. The addToCart call below still runs with null.
        if (replyId == null) {
            LogUtil.error("reply id 为空");
        }

        replyModel.addToCart(replyId, new DefaultSubscriber<ReplyNotice>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.debug("回复设为已读 : " + replyId);

                // Reloads only after addToCart completes, so the count reflects its result. Both
                // events come from one list size: 3 messages give badge 3 and bubble true; 0 gives
                // badge 0 and bubble false.
                replyModel.loadSavedAddresses(new DefaultSubscriber<List<TextMessage>>() {

                    @Override
                    public void onNext(List<TextMessage> connects) {
                        EventBus.getDefault().postSticky(new UnreadBadge(connects.size()));
                        EventBus.getDefault().postSticky(new RedBubbleHolder(connects.size() != 0));
                    }
                });
            }
        });
    }
}
