/*
 * Application object that starts the messaging, image, analytics and push SDKs, keeps in-memory
 * caches of product like counts and article data shared between screens, and stores login, cache
 * and clock data in SharedPreferences. A static instance, set in onCreate, backs every static
 * helper, so none of them may run before the application is created. The push alias goes through
 * the main-thread handler, and a timeout answer sends the same alias back through it a minute
 * later. Login state lives in "user.*" preference values, where a uid above zero means logged in,
 * and requestToken renews only the token by repeating the third-party registration.
 */
package com.lorbetro;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.sharesdk.framework.ShareSDK;

import com.android.volley.toolbox.JsonPostHttpsRequest;
import com.lorbetro.androidlib.util.LogUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.bean.User;
import com.lorbetro.inter.OnTokenUpdateListener;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.net.NetConfig;
import com.lorbetro.util.FrescoImageHelper;
import com.lorbetro.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class AppContext extends MultiDexApplication {

    /**
     * Null until onCreate runs, so getInstance, getContext and the static toast and preference
     * helpers work only after that.
     */
    private static AppContext instance;

    /**
     * Holds one entry per id when filled through updateProductDetails; a plain list that is not
     * synchronized, unlike commentList.
     */
    private List<ProductDetails> productDetails;

    /**
     * Wrapped as a synchronized list; updateComment keeps one article per id in it.
     */
    private List<Article> commentList;
    /** Cleared by the article screens when the login screen they opened returns. */
    public Object loginCallback;

    private static final String TAG = "AppContext";
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Built without a Looper argument, so it runs on the thread that creates the Application, the
     * main thread; each message carries the alias in obj.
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

    /**
     * JPush reports the setAliasAndTags result here: 0 is logged as success, 6002 queues the same
     * alias again after 60 000 ms, and any other code is only logged, with no retry.
     */
    final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e(TAG, "Set tag and alias success");
                    break;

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


    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before the lists and SDKs, so anything started from onCreate can already
        // reach the static helpers.
        this.instance = this;
        productDetails = new ArrayList<>();
        commentList = Collections.synchronizedList(new ArrayList<Article>());
        initSdks();
        // Turns off the analytics SDK's automatic per-activity duration tracking.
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
            // Goes through the handler rather than calling JPush directly, so a 6002 retry takes
            // the same path; under RELEASE no alias is set here.
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, "WBTest"));
        }
    }

    /**
     * Replaces the stored article that has the same id, or appends the new one; e.g. with ids 5
     * and 7 stored, an article with id 7 swaps the second entry and one with id 9 grows the list
     * to three. Ids are compared with equals on the stored article's id, so stored articles need a
     * non-null id.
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
     * Keeps the first object seen for each id and copies only the like count from later ones, so
     * other changed fields of productDetail are dropped; an unseen id is appended as given.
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
     * Returns the live list, not a copy, so callers' changes show up in later lookups.
     */
    public List<ProductDetails> getProductDetails() {
        return productDetails;
    }

    /**
     * Empties the list in place, so a list obtained from getProductDetails is emptied too.
     */
    public void clearProductDetails(){
        productDetails.clear();
    }

    /**
     * Returns the live synchronized list; looping over it from several threads still needs a lock
     * on the list itself.
     */
    public List<Article> getCommentList(){
        return commentList;
    }

    /**
     * The older screens' small caches: one preferences file per name, each value a string; "" for a
     * key not put yet.
     */
    public static String getCacheList(String name, String key) {
        return getPreferences(name).getString(key, "");
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a read
     * right after sees the new value.
     */
    public static void putCacheKeyList(String name, String key, String value) {
        getPreferences(name).edit().putString(key, value).apply();
    }

    /**
     * The toast helpers use the application as context and so need onCreate to have run.
     */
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
        // Drops ImageLoader's cache before passing the signal on.
        ImageLoader.clearCache();
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // Stops ShareSDK and clears the image cache when the process shuts down.
        ShareSDK.stopSDK(this);
        ImageLoader.clearCache();
        super.onTerminate();
    }

    // The older version's members (its AppContext and this one are one class): its preferences,
    // the logged-in user kept there as "user.*" values, the clock offset to its server, and the
    // queue of its signed requests.

    private static final String PREF_NAME = "lorbetro.pref";
    /**
     * Name of a separate preferences file that holds the refresh times, one key per list cache.
     */
    private static final String LAST_REFRESH_TIME = "last_refresh_time.pref";
    /**
     * Used both as a preferences file name and as the single key inside that file.
     */
    private static final String TIME_DIFFERENT = "timeDifferent";

    public static Context getContext() {
        return instance;
    }

    /**
     * The main preferences file, holding the "user.*" login values, the install id and the boolean
     * settings read by get.
     */
    public static SharedPreferences getPreferences() {
        return getPreferences(PREF_NAME);
    }

    public static SharedPreferences getPreferences(String name) {
        // MODE_PRIVATE keeps each file to this app; a name not used before yields empty
        // preferences.
        return instance.getSharedPreferences(name, MODE_PRIVATE);
    }

    /** When the list of that cache key was last refreshed ("yyyy-MM-dd HH:mm:ss"), "" if never. */
    public static String getLastRefreshTime(String key) {
        return getCacheList(LAST_REFRESH_TIME, key);
    }

    public static void putToLastRefreshTime(String key, String value) {
        putCacheKeyList(LAST_REFRESH_TIME, key, value);
    }

    /** Marks a post as read in the list's own preferences file. */
    public static void putReadedPostList(String prefFileName, String key, String value) {
        putCacheKeyList(prefFileName, key, value);
    }

    /** Sends a request of the older API's signed HTTPS calls; it answers on the main thread. */
    public static void addToHttpsQueue(JsonPostHttpsRequest request, String tag) {
        // The tag is set before start; the request runs itself, and no shared queue is kept here.
        request.setTag(tag);
        request.start();
    }

    /**
     * Falls back to an empty PackageInfo so callers never get null; its fields then hold Java
     * defaults, e.g. versionCode 0 and versionName null.
     */
    public PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    /** This install's id, made once and kept. */
    public String getAppId() {
        // "" means no id yet; a fresh random UUID is then stored under app.uniqueID and returned,
        // and later calls read that value back.
        String id = getPreferences().getString("app.uniqueID", "");
        if (id.length() == 0) {
            id = java.util.UUID.randomUUID().toString();
            getPreferences().edit().putString("app.uniqueID", id).apply();
        }
        return id;
    }

    public boolean isLogin() {
        // A missing uid reads as 0 and so counts as logged out.
        return getPreferences().getInt("user.uid", 0) > 0;
    }

    /** The logged-in user, or null when nobody is logged in. */
    public User getLoginUser() {
        // Rebuilds the User from the stored values on each call, so edits to the returned object
        // are not saved; fields never stored come back as "". The token is included here.
        if (!isLogin()) {
            return null;
        }
        SharedPreferences pref = getPreferences();
        User user = new User();
        user.setUid(pref.getInt("user.uid", 0));
        user.setName(pref.getString("user.name", ""));
        user.setIcon(pref.getString("user.icon", ""));
        user.setOriginalicon(pref.getString("user.originalicon", ""));
        user.setToken(pref.getString("user.token", ""));
        user.setBrief(pref.getString("user.brief", ""));
        user.setBirthday(pref.getString("user.birthday", ""));
        return user;
    }

    /** Stores one "user.*" value; "user.uid" as a number. */
    public void updatePartUserInfo(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // The uid is kept as an int so isLogin can compare it; text that does not parse, e.g.
        // "abc" or "", is stored as 0, which reads as logged out.
        if ("user.uid".equals(key)) {
            int uid;
            try {
                uid = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                uid = 0;
            }
            editor.putInt(key, uid);
        } else {
            editor.putString(key, value);
        }
        // Each call applies its own edit, so updateUserInfoExceptToken makes six separate writes.
        editor.apply();
    }

    public String getToken() {
        return getPreferences().getString("user.token", "");
    }

    public void setToken(String token) {
        updatePartUserInfo("user.token", token);
    }

    /** Logs the user out: drops every "user.*" value. */
    public void cleanLoginInfo() {
        SharedPreferences pref = getPreferences();
        SharedPreferences.Editor editor = pref.edit();
        // Keys are removed through the editor, not from the map being looped over; only keys
        // starting with "user." go, so app.uniqueID and the settings stay.
        for (String key : pref.getAll().keySet()) {
            if (key.startsWith("user.")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** Seconds to add to this device's clock to get the server's. */
    public long getTimeDifferent() {
        // Kept in its own preferences file; 0 until updateTime stores an offset.
        return getPreferences(TIME_DIFFERENT).getLong(TIME_DIFFERENT, 0);
    }

    public void updateTime(long timestampOffset) {
        getPreferences(TIME_DIFFERENT).edit().putLong(TIME_DIFFERENT, timestampOffset).apply();
    }

    /** Takes the offset from an answer that says the clock is out of step (ret_code -9). */
    public void updateTime(String result) {
        try {
            // Long.parseLong throws NumberFormatException for null, empty or non-numeric text, so
            // a missing field is only logged and the old offset stays.
            updateTime(Long.parseLong(JsonUtils.getStringFromJson(result, "timestamp_offset")));
        } catch (NumberFormatException e) {
            LogUtil.error("no timestamp_offset in " + result);
        }
    }

    /**
     * Reads a boolean setting from the main preferences file; defValue when the key is absent.
     */
    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /** Takes up the "user.*" values just stored; a user without an id is logged out again. */
    public void initLogin() {
        // A uid of 0 or below, or none at all, clears every "user.*" value, so no name or token
        // from a half-written login remains.
        if (!isLogin()) {
            cleanLoginInfo();
        }
    }

    public void updateUserInfoExceptToken(User user) {
        // The uid passes through updatePartUserInfo as text and is stored back as an int;
        // "user.token" keeps its stored value.
        updatePartUserInfo("user.uid", String.valueOf(user.getUid()));
        updatePartUserInfo("user.name", user.getName());
        updatePartUserInfo("user.icon", user.getIcon());
        updatePartUserInfo("user.originalicon", user.getOriginalicon());
        updatePartUserInfo("user.brief", user.getBrief());
        updatePartUserInfo("user.birthday", user.getBirthday());
    }

    /**
     * Gets a new token for the logged-in user by registering the user's third-party login
     * ("user.name", "user.platform", "user.openid") again; tells the listener, with the code it
     * gave, whether a token came.
     */
    public void requestToken(final OnTokenUpdateListener listener, final int code) {
        // The credentials are read at call time; after cleanLoginInfo they are all "" and the
        // request goes out with empty values.
        SharedPreferences pref = getPreferences();
        HttpApi.register(pref.getString("user.name", ""), pref.getString("user.platform", ""),
                pref.getString("user.openid", ""), TDevice.getIMEI(), getTimeDifferent(),
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                        // The body is decoded to text; only ret_code 0 leads to parsing the
                        // "result" object as a User, and any other code counts as failure.
                        String result = StringUtils.inputStream2String(new ByteArrayInputStream(body));
                        User user = JsonUtils.getIntFromJson(result, "ret_code") == 0
                                ? JsonUtils.toBean(JsonUtils.getStringFromJson(result, "result"), User.class)
                                : null;
                        if (user != null && !StringUtils.isEmpty(user.getToken())) {
                            // Only the token is saved and the rest of the returned user is not
                            // written; the caller's own code is handed back so it can tell which
                            // request finished.
                            setToken(user.getToken());
                            listener.OnTokenSuccess(code);
                        } else {
                            listener.onTokenFailed(code);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                        // A transport failure ends the same way as an empty token: onTokenFailed
                        // with the caller's code.
                        listener.onTokenFailed(code);
                    }
                });
    }
}
