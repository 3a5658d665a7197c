/*
 * Process-wide gateway to article read state: getInstance builds a single instance over an
 * ArticleDbModel, and markRead and isRead pass straight through to that model.
 */
package com.lorbetro.manager;

import android.app.Activity;
import android.content.Context;

import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.impl.ArticleDbModel;

public class ArticleDbManager {

    private static final Object lock = new Object();

    private static ArticleDbManager instance;

    private ArticleDbModel articleModel;

    /**
     * 构造函数，必须用getInstance方法创建
     */
    private ArticleDbManager(Context context){
        // 传data的service
        this.articleModel = new ArticleDbModel(context);
    }

    /**
     * 获取ArticleDbManager单例
     *
     * @param context 不能传activity context,建议传applicationContext
     */
    public static ArticleDbManager getInstance(Context context) {
        // Rejecting Activity contexts keeps the singleton, which lives as long as the process,
        // from holding on to a screen's context; the check runs on every call, even after the
        // instance exists.
        if(context instanceof Activity) {
            throw new RuntimeException("使用Activity Context会有内存泄漏");
        }
        synchronized (lock) {
            if(instance == null) {
                synchronized (lock) {
                    instance = new ArticleDbManager(context);
                }
            }
        }
        return instance;
    }

    public void markRead(Article article) {
        articleModel.markRead(article);
    }

    public boolean isRead(String articleId) {
        return articleModel.isRead(articleId);
    }
}
