package com.lorbetro.model.api;

import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.article.ArticleDetail;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.article.ShortReport;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

/**
 * Service for articles.
 */
public interface ArticleService {

    /**
     * 搜索报告。
     */
    void searchReports(int offset, int limit, String keyword, String tag, DefaultSubscriber<Response<List<ArticleReport>>> cb);

    /**
     * Search articles of a given type.
     *
     * @param offset  the starting offset
     * @param limit   the quantity of page size
     * @param keyword the keyword filter
     * @param tag     the tag filter
     * @param type    the article type ("report" or "news")
     * @param cb      the callback to be invoked
     */
    void searchArticlesByType(int offset, int limit, String keyword, String tag, String type, DefaultSubscriber<Response<List<Article>>> cb);

    /**
     * 看报告加载更多。
     */
    void loadReportsAfter(long time, DefaultSubscriber<Response<List<ArticleReport>>> cb);

    /**
     * 获取用户收藏夹文章列表。
     *
     * @param userId 用户 id
     */
    void loadCollectedArticles(String userId, int offset, int limit, DefaultSubscriber<Response<List<Article>>> cb);

    /**
     * 加载一篇报告。
     *
     * @param articleId 报告 id
     */
    void loadReportById(String articleId, DefaultSubscriber<Response<List<ArticleReport>>> cb);

    /**
     * 检查指定文章是否在用户的收藏夹中。
     */
    void checkArticleCollected(String userId, String articleId, DefaultSubscriber<Response<Void>> cb);

    /**
     * 加载资讯列表。
     *
     * @param offset  the starting offset
     * @param limit   the size of result set
     * @param keyword the keyword filter
     * @param tag     the tag filter
     */
    void loadNews(int offset, int limit, String keyword, String tag, DefaultSubscriber<Response<List<Article2>>> cb);

    /**
     * Pages news by a created_time value instead of a page index, like loadReportsAfter
     * does for reports. The long is passed as given, so its unit must match what created_time
     * holds in the loaded beans.
     */
    void loadNewsAfter(long created_time, DefaultSubscriber<Response<List<Article2>>> cb);

    /**
     * 加载一篇资讯。
     */
    void loadNewsById(String articleId, DefaultSubscriber<Response<List<Article2>>> cb);

    /**
     * 添加一篇文章到用户收藏夹中。
     */
    void collectArticle(String userId, String articleId, DefaultSubscriber<Response<Void>> cb);

    /**
     * 加载简版报告。
     */
    void loadShortReport(String articleId, DefaultSubscriber<Response<ShortReport>> cb);

    /**
     * 从用户收藏夹中删除一篇文章。
     */
    void uncollectArticle(String userId, String articleId, DefaultSubscriber<Response<Void>> cb);

    /**
     * 文章详细信息。
     *
     * @param articleId the article id
     */
    void loadArticleDetail(String articleId, DefaultSubscriber<Response<ArticleDetail>> cb);

    /**
     * 检查当前用户是否已赞文章。
     *
     * @param articleId the article id
     */
    void checkArticleLiked(String articleId, DefaultSubscriber<Response<Void>> cb);

    /**
     * 赞文章。
     *
     * @param articleId the article id
     */
    void likeArticle(String articleId, DefaultSubscriber<Response<Void>> cb);

    /**
     * 取消赞文章。
     */
    void unlikeArticle(String articleId, DefaultSubscriber<Response<Void>> cb);
}
