package com.lorbetro;

import android.content.SharedPreferences;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.sharesdk.framework.ShareSDK;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.net.NetConfig;
import com.lorbetro.util.FrescoImageHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Application subclass holding the singleton, SDK setup and two shared caches of products and
 * articles, each matched by id.
 */
public class AppContext extends MultiDexApplication {

    private static AppContext instance;

    private List<ProductDetails> productDetails;

    private List<Article> commentList;
    /** Cleared by the article screens when the login screen they opened returns. */
    public Object loginCallback;

    private static final String TAG = "AppContext";
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Built with no looper argument, so it binds to the thread creating the Application; alias
     * calls and their retries run there.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            aliasCallback);
                    break;

                default:
                    Log.e(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e(TAG, "Set tag and alias success");
                    break;

                // On timeout the same alias is requeued after 60 * 1000 = 60000 ms, repeating
                // until a different code comes back.
                case 6002:
                    Log.e(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 60 秒来调用 Handler 设置别名
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }

    };


    /**
     * Null until onCreate has run.
     */
    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;
        // Both lists exist before initSdks runs; only commentList is wrapped for synchronized
        // access.
        productDetails = new ArrayList<>();
        commentList = Collections.synchronizedList(new ArrayList<Article>());
        initSdks();
        MobclickAgent.openActivityDurationTrack(false);
    }


    /**
     * 初始化各种 SDK.
     */
    private void initSdks() {
        FrescoImageHelper.initImagePipeline(this, 200, true);
        //初始化JMessageSDK
        JMessageClient.init(this);
        JMessageClient.setNotificationMode(0);
        JMessageClient.setDebugMode(true);
        // 为非 RELEASE 环境设置别名。
        if (NetConfig.currentServer != NetConfig.Server.RELEASE) {
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, "WBTest"));
        }
    }

    /**
     * Replaces the entry with the same id or appends; ids must be non-null because equals is
     * called on them.
     */
    public void updateComment(Article article) {
        for (Article a : commentList) {
            if (a.getId().equals(article.getId())) {
                commentList.set(commentList.indexOf(a), article);
                LogUtil.debug("评论数发生变化 : " +article.getTitle());
                return;
            }
        }
        commentList.add(article);
        LogUtil.debug("评论数发生变化 : " +article.getTitle());
    }

    /**
     * An existing entry takes only the new like count; its other fields keep their old values.
     */
    public void updateProductDetails(ProductDetails productDetail) {
        for (ProductDetails p : productDetails) {
            if (p.getId().equals(productDetail.getId())) {
                p.setLike_count(productDetail.getLike_count());
                return;
            }
        }
        productDetails.add(productDetail);
    }

    /**
     * Returns the live list, not a copy, so callers' changes reach the cache.
     */
    public List<ProductDetails> getProductDetails() {
        return productDetails;
    }

    public void clearProductDetails(){
        productDetails.clear();
    }

    public List<Article> getCommentList(){
        return commentList;
    }

    /**
     * The older screens' small caches: one preferences file per name, each value a string; "" for a
     * key not put yet.
     */
    public static String getCacheList(String name, String key) {
        return instance.getSharedPreferences(name, MODE_PRIVATE).getString(key, "");
    }

    public static void putCacheKeyList(String name, String key, String value) {
        instance.getSharedPreferences(name, MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void showToastShort(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(int messageId) {
        Toast.makeText(instance, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int messageId) {
        Toast.makeText(instance, messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLowMemory() {
        ImageLoader.clearCache();
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        ShareSDK.stopSDK(this);
        ImageLoader.clearCache();
        super.onTerminate();
    }

    // ---- the older screens of com/ixdanix ----

    /** The older screens' settings file; getPreferences(name) opens another file by name. */
    public static SharedPreferences getPreferences() {
        return getPreferences("lorbetro.pref");
    }

    public static SharedPreferences getPreferences(String prefName) {
        return instance.getSharedPreferences(prefName, MODE_PRIVATE);
    }
}
