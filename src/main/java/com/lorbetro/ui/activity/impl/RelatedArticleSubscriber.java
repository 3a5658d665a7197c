/*
 * Handles the related-article load started by NewsDetailSubscriber. The first article of a
 * successful reply sets the presenter's articleId, which getShareIntent uses. Its image, title and
 * time are then shown in the view.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

class RelatedArticleSubscriber extends DefaultSubscriber<Response<List<Article2>>> {
    final NewsDetailSubscriber subscriber;

    RelatedArticleSubscriber(NewsDetailSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Response<List<Article2>> response) {
        if (response.isSuccessful()) {
            List<Article2> links = response.body();
            if (links != null && links.size() > 0) {
                Article2 link = links.get(0);
                if (link != null) {
                    subscriber.presenter.articleId = link.getId();
                    subscriber.presenter.view.showSource2(link.getImg_uri());
                    subscriber.presenter.view.showLink(link.getTitle());
                    // changed_time is multiplied by 1000 as a long, so it is treated as seconds;
                    // 1500000000 becomes 1500000000000 milliseconds for formatDate.
                    subscriber.presenter.view.showTag(DateUtil.formatDate(
                            link.getChanged_time() * 1000L));
                }
            }
        }
    }
}
