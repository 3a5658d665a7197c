/*
 * Applies the article loaded by NewsDetailPresenter.share to the view. It keeps the first article
 * of a successful reply in the presenter and passes its fields to the view. It wraps the article
 * content in an HTML page for showCover. It then starts a second load for the first related id,
 * which RelatedArticleSubscriber handles.
 */
package com.lorbetro.ui.activity.impl;

import android.text.TextUtils;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

class NewsDetailSubscriber extends DefaultSubscriber<Response<List<Article2>>> {
    final NewsDetailPresenter presenter;

    NewsDetailSubscriber(NewsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // setLoading2 receives true on an error and false on any reply, whether or not it was
        // successful.
        presenter.view.setLoading2(true);
    }

    @Override
    public void onNext(Response<List<Article2>> response) {
        presenter.view.setLoading2(false);
        if (response.isSuccessful()) {
            List<Article2> data = response.body();
            if (data != null && data.size() > 0) {
                // A null or empty body leaves any earlier article in place, and that article is
                // shown again.
                presenter.article = data.get(0);
            }

            presenter.view.showArticle(presenter.article);
            if (presenter.article != null) {
                presenter.view.showSummary(presenter.article.getTitle());
                presenter.view.showAuthor(presenter.article.getSubtitle());
                presenter.view.showContent(presenter.article.getAuthor());
                presenter.view.showDate(presenter.article.getImg_uri());

                String lead = presenter.article.getContent();
                if (!TextUtils.isEmpty(lead)) {

                    // The header sets the text styling and scales images to full width before the
                    // article body is inserted.
                    String header = "<html><head>  <meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">  <style type=\"text/css\">             body{               text-align:justify; font-size: 17px; color:#4d4d4d;line-height:27px;               margin: 0 !important;                 padding: 0 !important;},              td,th { color: #c8c;}                img{ width:100%; height:auto;text-align:center;}           p{ margin:0px; padding:0px;}             .invalid { color: #999999;text-decoration: none;pointer-events: none; }     </style></head><body>";

                    String footer = "</body><script>  document.body.style.lineHeight = 2" +
                            "< /script></html>";
                    // The HTML page is built only when content is non-empty; empty content skips
                    // showCover.
                    lead = header + lead + footer;
                    LogUtil.debug("lead = " + lead);
                    presenter.view.showCover(lead);
                }

                List<String> related = presenter.article.getRelateds();
                if (related != null && related.size() > 0) {

                    // Only the first related id is loaded. The new subscriber receives this one so
                    // it can reach the presenter.
                    presenter.repository.loadNewsById(related.get(0),
                            new RelatedArticleSubscriber(this));
                }
            }
        }
    }
}
