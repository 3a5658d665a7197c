/*
 * Holds the state of one news detail screen. share() loads the article for newsId through
 * ArticleRemoteModel; NewsDetailSubscriber stores it in article, and RelatedArticleSubscriber
 * fills articleId. getShareDialog and getShareIntent read those fields, so they depend on those
 * loads having finished.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;

import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.e.ShareItem;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.net.NetConfig;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.NewsDetailView;
import com.lorbetro.ui.activity.contract.ShareView;
import com.lorbetro.ui.widget.dialog.ShareDialog;

public class NewsDetailPresenter extends TaggedBase implements ShareView {
    NewsDetailView view;
    ArticleService repository;
    Article2 article;
    String articleId;
    private String newsId;

    public NewsDetailPresenter(NewsDetailView view, String id) {
        this.view = view;
        this.newsId = id;
        repository = new ArticleRemoteModel();
    }

    @Override
    public ShareDialog getShareDialog() {
        ShareDialog dialog = new ShareDialog(view.getActivity());
        // The link joins NetConfig.baseUrl, /news/article_ and the id, so id 42 gives baseUrl +
        // "/news/article_42". article must already be set here.
        String url = NetConfig.baseUrl + "/news/article_" + article.getId();
        String thumb = article.getImg_uri();
        String headline = article.getTitle();
        String extra = article.getSummary();
        dialog.setContent(new ShareItem(thumb, headline, url, extra));
        return dialog;
    }

    @Override
    public Intent getShareIntent() {
        Intent intent = new Intent();
        // Opens the related article, whose id RelatedArticleSubscriber stored, in another
        // NewsDetailActivity.
        intent.putExtra("article_id", articleId);
        intent.setClass(view.getActivity(), NewsDetailActivity.class);
        return intent;
    }

    @Override
    public void share() {
        repository.loadNewsById(newsId,
                new NewsDetailSubscriber(this));
    }
}
