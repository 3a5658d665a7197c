/*
 * View contract for NewsDetailActivity. showArticle takes a whole Article2, separate methods show
 * the tag, link, summary, author, date, content, cover and source strings, and setLoading2
 * switches a loading state.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.ui.activity.impl.NewsDetailActivity;

public interface NewsDetailView extends BaseView<NewsDetailActivity> {
    void showArticle(Article2 data);

    void showTag(String tag);

    void showLink(String link);

    void setLoading2(boolean loading2);

    void showSummary(String summary);

    void showAuthor(String author);

    void showDate(String date);

    void showContent(String content);

    void showCover(String cover);

    void showSource2(String source);
}
