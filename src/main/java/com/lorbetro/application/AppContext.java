/*
 * Holds application-wide state and startup for the app as a Tinker DefaultApplicationLike, whose
 * constructor publishes the Application and itself through static getters. On base-context attach
 * it installs MultiDex and Tinker; onCreate then sets up, in a fixed order, the Dagger component,
 * crash reporting, shared lists and user state, image loading, analytics, WeChat, JMessage/JPush,
 * MiPush and MeiQia. A Handler and a TagAliasCallback form a loop that sets a JPush alias and
 * posts it again after timeouts. Two in-memory lists, liked products and articles whose comment
 * summary changed, are kept for callers who update them by id.
 */
package com.lorbetro.application;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.sharesdk.framework.ShareSDK;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.util.MiuiUtil;
import com.lorbetro.cache.CacheUtil;
import com.lorbetro.config.MiPushConfig;
import com.lorbetro.config.SensorsDataConfig;
import com.lorbetro.injector.ApplicationComponent;
import com.lorbetro.injector.ApplicationModule;
import com.lorbetro.injector.DaggerApplicationComponent;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.event.ArticleSummary;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.net.NetConfig;
import com.lorbetro.util.FrescoImageHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.MobclickAgent.EScenarioType;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class AppContext extends DefaultApplicationLike {
    /**
     * Created in initEnv, so it is null until onCreate runs; when filled only through
     * addProductToLikedIdList it holds at most one entry per product id.
     */
    private List<ProductDetails> likedProductList;
    /**
     * Wrapped by Collections.synchronizedList, so each single add, set or remove call on it is
     * synchronized.
     */
    private List<ArticleSummary> changedArticleList;
    // IWXAPI 是第三方app和微信通信的openapi接口
    public static IWXAPI api;
    public Article articleBeanWhenNotLogin = null;
    public static boolean newReport = false;
    public static boolean newNews = false;

    private static ApplicationComponent applicationComponent;
    /**
     * Both statics stay null until Tinker, through TinkerLoaderApplication, constructs this
     * delegate.
     */
    private static Application context;
    private static AppContext instance;

    public static Application getContext() {
        return context;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public AppContext(Application application, int tinkerFlags,
                         boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                         long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // Set in the constructor, before onCreate, so getContext() and getInstance() already work
        // inside every init step and SDK callback below.
        context = application;
        instance = this;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex goes in first so classes outside the primary dex can be loaded by Tinker and by
        // the rest of startup.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // Forwards to the real Application, since this delegate is not itself an Application.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    // 构建类型固定为 release
    public static boolean isDebugVersion() {
        // Compares two equal literals, so it always returns false; every branch guarded by it,
        // such as the Bugly development-device flag and WebView debugging, stays off.
        return !"release".equals("release");
    }

    @Override
    public void onCreate() {
        // initComponent runs first so getApplicationComponent() is non-null for the later steps;
        // callers before onCreate get null.
        super.onCreate();

        initComponent();
        initBugly();
        initEnv();
        initFresco();
        initMob();
        initSensors();
        regToWx();
        initJMessage();
        initMIPush();
        initMeiQia();
    }

    // 腾讯Bugly监控
    private void initBugly() {
        // 渠道为 qihoo 时不初始化
        if (!"uc".equals("qihoo")) {
            // The guard compares two different literals, so it is always true: Bugly is always
            // initialized and the else branch does not run. isDebug is false here, so the device
            // is not marked for development.
            boolean isDebug = isDebugVersion();
            CrashReport.setIsDevelopmentDevice(context, isDebug);
            Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", isDebug);
        } else {
            Logger2.info("360使用了加固，没法hotfix");
        }
    }

    /**
     * 初始化默认组件
     */
    private void initComponent() {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(getApplication()))
                .build();
        // Injection targets the Application object, not this delegate.
        applicationComponent.inject(getApplication());

        // 开启Chrome调试
        if (isDebugVersion() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This applies to debug builds only; the API only exists from KitKat.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * 加载一些全局的数据
     */
    private void initEnv() {
        likedProductList = new ArrayList<>();
        changedArticleList = Collections.synchronizedList(new ArrayList<ArticleSummary>());
        //初始化用户
        UserManager.init(getApplication());
    }

    /**
     * 初始化Fresco图片加载库
     */
    private void initFresco() {
        FrescoImageHelper.initImagePipeline(getApplication(), 200, true);
    }


    private void initMeiQia() {
        MQConfig.init(getApplication(), "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {

            @Override
            public void onSuccess(String clientId) {
                Logger2.debug("MeiQia initMob success");
            }

            @Override
            public void onFailure(int code, String message) {
                Logger2.error("MeiQia initMob fail " + code + "," + message);
            }
        });
        com.meiqia.core.a_2.a(getApplication()).d();
    }

    /**
     * 初始化 神策
     */
    private void initSensors() {
        SensorsDataAPI.sharedInstance(getApplication(), SensorsDataConfig.server.serverUrl, SensorsDataConfig.server.configureUrl, SensorsDataConfig.server.debugMode);
        Logger2.debug("初始化神策SDK:" + SensorsDataConfig.server.serverUrl);
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void onTerminate() {
        // The SDK is stopped and the memory cache cleared before handing control back to the
        // superclass.
        ShareSDK.stopSDK(getApplication());
        CacheUtil.clearMemoryCache();
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        // Only the in-memory cache is dropped; the liked and changed lists are kept.
        CacheUtil.clearMemoryCache();
        super.onLowMemory();
    }

    /**
     * 初始化Umeng统计应用
     */
    private void initMob() {
        //友盟统计：打开页面时长统计
        MobclickAgent.openActivityDurationTrack(true);
        //设置场景类型
        MobclickAgent.setScenarioType(getApplication(), EScenarioType.E_UM_NORMAL);
        //非正式环境打开debug
        if (NetConfig.currentServer != NetConfig.Server.RELEASE) {
            // Debug logging depends on the server setting, not on isDebugVersion, so it is on for
            // any non-RELEASE server.
            MobclickAgent.setDebugMode(true);//接口调试
        }
    }

    public static final String TAG = "AppContext";

    private static final int MSG_SET_ALIAS = 1001;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs AppContext,
     * because field initializers run during the constructor; all alias requests and retries are
     * posted through it.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj carries the alias string; tags are passed as null so only the alias is
                // sent, and the result comes back to mAliasCallback.
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplication(),
                            (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.e(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is success; 6002 posts the same alias again after 1000 * 60 = 60000 ms, and
            // each further timeout posts again, so retries go on until another code arrives. Any
            // other code is logged and dropped.
            switch (code) {
                case 0:
                    Log.e(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.e(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };

    private void initJMessage() {
        //恢复推送
        JPushInterface.resumePush(getApplication());
        JMessageClient.init(getApplication());
        JMessageClient.setNotificationMode(JMessageClient.NOTI_MODE_DEFAULT);

        JMessageClient.setDebugMode(true);
        // Only non-RELEASE servers bind a fixed alias, sent through mHandler so it shares the
        // timeout retry path.
        if (NetConfig.currentServer != NetConfig.Server.RELEASE) {
            String bindAlias = "WBTest3";
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, bindAlias));
        }
    }

    /**
     * Returns true only when a running process has this pid and a name equal to the package name;
     * for example, a child process named "pkg:push" has a matching pid but a different name, so it
     * gets false.
     */
    private boolean shouldInitMIPush() {
        ActivityManager am = ((ActivityManager) getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplication().getPackageName();
        int myPid = android.os.Process.myPid();
        if (null != processInfos) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                // MIPUSH 应该只在主进程中进行初始化
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
            return false;
        }
        // With no process list the check cannot decide, so initialization goes ahead.
        return true;
    }

    /**
     * 初始化MiPush
     */
    private void initMIPush() {
        // MIPush 只应该在主进程中进行初始化，这里在Application类中的初始化方法，在几个子进程中也会被调用
        if (!shouldInitMIPush()) {
            Logger2.debug("MIPush", "!shouldInitMIPush()");
            return;
        }
        //如果当前系统是MIUI的话使用小米推送
        if (MiuiUtil.isMiui(getApplication())) {
            Logger2.debug("MIPush", "当前系统是MIUI,初始化并注册MIPush");
            // Registration uses the credentials from MiPushConfig; push is then resumed and the
            // logger installed.
            MiPushClient.registerPush(getApplication(), MiPushConfig.appId, MiPushConfig.appKey);
            // 如果要查看log信息的话
            LoggerInterface newLogger = new LoggerInterface() {
                private String logTag = "MIPush";

                @Override
                public void log(String content, Throwable t) {
                    // On non-RELEASE servers the error is also shown as a toast through the static
                    // getContext().
                    Log.e(logTag, content, t);
                    t.printStackTrace();
                    if (NetConfig.currentServer != NetConfig.Server.RELEASE) {
                        Toast.makeText(AppContext.getContext(), logTag + " " + content, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void log(String content) {
                    Log.d(logTag, content);
                }
            };
            MiPushClient.resumePush(getApplication(), null);
            Logger.setLogger(getApplication(), newLogger);
            if (NetConfig.currentServer != NetConfig.Server.RELEASE) {
                // Non-RELEASE servers also bind a fixed test user account.
                MiPushClient.setUserAccount(getApplication(), "WBTest3", null);
            }
        } else {
            Logger2.debug("MIPush", "当前系统不是MIUI,使用JPush");
        }

    }

    public List<ProductDetails> getLikedProductList() {
        return likedProductList;
    }

    public void addProductToLikedIdList(ProductDetails productDetails) {
        // Matching is by id: an existing entry only takes the new like count. For example, with id
        // "7" at 3 likes, adding id "7" at 4 sets that entry to 4 and the size stays the same.
        for (ProductDetails item : likedProductList) {
            if (item.getId().equals(productDetails.getId())) {
                item.setLike_count(productDetails.getLike_count());
                return;
            }
        }
        likedProductList.add(productDetails);
    }

    public void cleanProductToLikedList() {
        likedProductList.clear();
    }

    public List<ArticleSummary> getChangedArticleList() {
        return changedArticleList;
    }

    public void updateCommentedList(ArticleSummary commentSize) {
        for (ArticleSummary articleSummary : changedArticleList) {
            if (articleSummary.getArticleId().equals(commentSize.getArticleId())) {
                // set replaces the whole matched summary without a structural change, and the
                // immediate return ends the loop.
                changedArticleList.set(changedArticleList.indexOf(articleSummary), commentSize);
                Logger2.debug("评论数发生变化 : " + commentSize.getArticleId());
                return;
            }
        }
        // Appended only when no entry has the same article id.
        changedArticleList.add(commentSize);
    }

    public void removeCommentEvent(String articleId) {
        for (ArticleSummary articleSummary : changedArticleList) {
            if (articleSummary.getArticleId().equals(articleId)) {
                // The break right after remove matters: going on with the for-each after a
                // structural removal would throw ConcurrentModificationException. Only the first
                // matching entry is removed.
                changedArticleList.remove(articleSummary);
                Logger2.debug("移除评论Event : " + articleId);
                break;
            }
        }
    }
}
