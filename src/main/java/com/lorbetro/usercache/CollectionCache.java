/*
 * Keeps the user's saved articles as one JSON array under the "collection" key of the private
 * "usr_data" preferences file. getInstance must run first, because only the constructor fills the
 * static preferences field. Reads parse the whole array each time. addArticle and removeArticle
 * load the array, change it on an io thread under the class lock, and pass the new list to a
 * subscriber that writes it back and logs the count.
 */
package com.lorbetro.usercache;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 用户收藏缓存
 */
@Deprecated
public class CollectionCache {

    private static final Object lock = new Object();

    private static CollectionCache instance;
    static final   Gson            gson = new Gson();
    static         SharedPreferences preferences;

    public static CollectionCache getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                synchronized (lock) {
                    instance = new CollectionCache(context);
                }
            }
        }
        return instance;
    }

    private CollectionCache(Context context) {
        preferences = context.getSharedPreferences("usr_data", Context.MODE_PRIVATE);
    }

    /**
     * 获取收藏资讯列表
     */
    @Nullable
    public List<Article> getCollection() {
        List<Article> result = null;
        // An absent key makes the method return null rather than an empty list, as happens after
        // clearCollection.
        String json = preferences.getString("collection", null);
        if (json != null)
            result = gson.fromJson(json, new TypeToken<List<Article>>() { }.getType());
        return result;
    }

    /**
     * 增加资讯收藏
     */
    public void addArticle(final Article article) {
        // Nothing runs until the subscribe call below, and then it runs on an io thread, so the
        // article may not be stored yet when this method returns.
        Observable.create(new Observable.OnSubscribe<List<Article>>() {
            @Override
            public void call(Subscriber<? super List<Article>> subscriber) {
                // Holding one monitor across the read, the check and the emit stops two concurrent
                // changes from both reading the old list and overwriting each other.
                synchronized (CollectionCache.class) {
                List<Article> list = getCollection() == null ? new ArrayList<Article>() : getCollection();
                //检查是否已经有对应资讯
                boolean add = true;
                // Duplicates are judged by id only: with stored ids [a, b], adding b emits and
                // writes nothing, while adding c emits [a, b, c] and logs a count of 3.
                for (Article value : list) {
                    if (value.getId().equals(article.getId())) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    list.add(article);
                    subscriber.onNext(list);
                }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate()).subscribe(new DefaultSubscriber<List<Article>>() {
            @Override
            public void onNext(List<Article> collects) {
                // apply updates the in-memory preferences at once and saves to disk later, so the
                // next getCollection already sees this array.
                preferences.edit().putString("collection", CollectionCache.gson.toJson(collects)).apply();
                LogUtil.debug("增加收藏 " + article.getTitle() + ",现有收藏数 :" + collects.size());
            }
        });
    }

    public void clearCollection() {
        preferences.edit().remove("collection").apply();
    }

    /**
     * 删除资讯收藏
     */
    public void removeArticle(final Article article) {
        Observable.create(new Observable.OnSubscribe<List<Article>>() {
            @Override
            public void call(Subscriber<? super List<Article>> subscriber) {
                synchronized (CollectionCache.class) {
                List<Article> list = getCollection() == null ? new ArrayList<Article>() : getCollection();
                // Only the first match is removed, and break leaves the loop at once, so iteration
                // never resumes over the changed list.
                for (Article cur : list) {
                    if (cur.getId().equals(article.getId())) {
                        list.remove(cur);
                        break;
                    }
                }
                // The list is emitted even when nothing matched, so it is always rewritten. With
                // nothing stored this saves an empty array, after which getCollection returns an
                // empty list instead of null.
                subscriber.onNext(list);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate()).subscribe(new DefaultSubscriber<List<Article>>() {
            @Override
            public void onNext(List<Article> collects) {
                preferences.edit().putString("collection", CollectionCache.gson.toJson(collects)).apply();
                LogUtil.debug("删除收藏 " + article.getTitle() + ",现有收藏数 :" + collects.size());
            }
        });
    }
}
