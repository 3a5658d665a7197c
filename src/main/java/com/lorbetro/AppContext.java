package com.lorbetro;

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

    // ---- Members of the older version (1.6.0) that its screens call (ui/*.java, fragment/) ----

    /** The stored user's fields, each kept as a string under "user.<field>". */
    private static final String[] OLD_USER_KEYS = {"user.uid", "user.name", "user.icon",
            "user.originalicon", "user.token", "user.brief", "user.birthday", "user.password",
            "user.platform", "user.openid"};

    private String oldToken;

    public static android.content.SharedPreferences getPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(instance);
    }

    public static android.content.SharedPreferences getPreferences(String name) {
        return instance.getSharedPreferences(name, MODE_PRIVATE);
    }

    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /** Seconds to add to the local clock to get the server's, as the server last told it. */
    public long getTimeDifferent() {
        return getPreferences(com.lorbetro.util.Constants.TIME_DIFFERENT)
                .getLong(com.lorbetro.util.Constants.TIME_DIFFERENT, 0);
    }

    public void updateTime(long timestampOffset) {
        getPreferences(com.lorbetro.util.Constants.TIME_DIFFERENT).edit()
                .putLong(com.lorbetro.util.Constants.TIME_DIFFERENT, timestampOffset).apply();
    }

    /** A "time out" answer (-9) carries the server's offset in result.msg.timestamp_offset. */
    public void updateTime(String result) {
        try {
            org.json.JSONObject msg = new org.json.JSONObject(result).getJSONObject("result")
                    .getJSONObject("msg");
            updateTime(Long.parseLong(msg.getString("timestamp_offset")));
        } catch (org.json.JSONException | NumberFormatException e) {
            LogUtil.error("no timestamp_offset in " + result);
        }
    }

    public void updatePartUserInfo(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /** The logged-in user, or null when none is. */
    public com.lorbetro.bean.User getLoginUser() {
        android.content.SharedPreferences pref = getPreferences();
        String uid = pref.getString("user.uid", "");
        if (uid.length() == 0) {
            return null;
        }
        com.lorbetro.bean.User user = new com.lorbetro.bean.User();
        user.setUid(Integer.parseInt(uid));
        user.setName(pref.getString("user.name", ""));
        user.setIcon(pref.getString("user.icon", ""));
        user.setOriginalicon(pref.getString("user.originalicon", ""));
        user.setBrief(pref.getString("user.brief", ""));
        user.setBirthday(pref.getString("user.birthday", ""));
        user.setToken(getToken());
        return user;
    }

    public boolean isLogin() {
        return getLoginUser() != null;
    }

    /** Takes the token of the user just stored as the current one. */
    public void initLogin() {
        oldToken = getPreferences().getString("user.token", "");
    }

    public String getToken() {
        if (oldToken == null) {
            initLogin();
        }
        return oldToken;
    }

    public void setToken(String token) {
        oldToken = token;
    }

    public void updateUserInfoExceptToken(com.lorbetro.bean.User user) {
        updatePartUserInfo("user.uid", String.valueOf(user.getUid()));
        updatePartUserInfo("user.name", user.getName());
        updatePartUserInfo("user.icon", user.getIcon());
        updatePartUserInfo("user.originalicon", user.getOriginalicon());
        updatePartUserInfo("user.brief", user.getBrief());
        updatePartUserInfo("user.birthday", user.getBirthday());
    }

    public void cleanLoginInfo() {
        android.content.SharedPreferences.Editor editor = getPreferences().edit();
        for (String key : OLD_USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
        oldToken = "";
    }

    /**
     * Gets a new token for the stored user (-8 answers): a user of this site logs in again with
     * the stored password, a third-party user registers again with the platform's id. On success
     * the token is stored and broadcast, and the listener is told with the caller's type.
     */
    public void requestToken(final com.lorbetro.inter.OnTokenUpdateListener listener, final int type) {
        android.content.SharedPreferences pref = getPreferences();
        com.loopj.android.http.AsyncHttpResponseHandler handler = new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] body) {
                try {
                    org.json.JSONObject json = new org.json.JSONObject(new String(body));
                    if (json.getInt("ret_code") != 0) {
                        listener.onTokenFailed(type);
                        return;
                    }
                    String token = json.getJSONObject("result").getString("token");
                    setToken(token);
                    updatePartUserInfo("user.token", token);
                    getPreferences().edit().putLong(com.lorbetro.util.Constants.LAST_TOKEN_TIME,
                            System.currentTimeMillis()).apply();
                    sendBroadcast(new android.content.Intent(com.lorbetro.util.Constants.INTENT_ACTION_TOKEN_UPDATE));
                    listener.OnTokenSuccess(type);
                } catch (org.json.JSONException e) {
                    listener.onTokenFailed(type);
                }
            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] body, Throwable error) {
                listener.onTokenFailed(type);
            }
        };
        String name = pref.getString("user.name", "");
        String platform = pref.getString("user.platform", "");
        if (platform.length() > 0) {
            com.lorbetro.api.remote.HttpApi.register(name, platform, pref.getString("user.openid", ""),
                    com.lorbetro.util.TDevice.getIMEI(), getTimeDifferent(), handler);
        } else {
            com.lorbetro.api.remote.HttpApi.login(name, pref.getString("user.password", ""),
                    com.lorbetro.util.TDevice.getIMEI(), handler);
        }
    }
}
