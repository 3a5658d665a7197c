/*
 * Callbacks a news detail presenter uses to fill its screen: the article and its title, subtitle,
 * head image, author and HTML body, one related item, and how the load ended.
 */
package com.lorbetro.ui.activity.impl.article;

import com.lorbetro.model.beans.article.Article2;

/**
 * The news detail screen of this version as NewsDetailPresenterImpl fills it.
 */
public interface NewsDetailView {
    BaseArticleActivity getArticleActivity();

    Object getViewContext();

    String getPageName();

    void setArticle(Article2 article);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setHeadImage(String headImg);

    void setAuthor(String author);

    void setContentHtml(String html);

    void setRelateImage(String imageUrl);

    void setRelateTitle(String title);

    void setRelateTime(String time);

    void setLoadingState(boolean isSuccess);
}
