/*
 * Runs startup work for a splash screen. show refreshes a stored login token with its refresh
 * token and saves the result. disable initializes the sharing and analytics SDKs, records the
 * first launch time and registers the chat message receiver for a logged-in user, while isEnabled
 * and enable delegate to the environment model. refresh asks the server for reports and news newer
 * than the locally stored timestamps. handleNewArticles then turns any non-empty result into
 * sticky EventBus red-bubble events.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;
import cn.sharesdk.framework.ShareSDK;

import com.lorbetro.AppContext;
import com.lorbetro.config.SensorsDataConfig;
import com.lorbetro.manager.ChatMessageHandler;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.api.FlagHolder;
import com.lorbetro.model.api.ProfileService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.c.ChatRedBubble;
import com.lorbetro.model.beans.c.SquareRedBubble;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.EnvironmentModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.NetConfig;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.util.DeviceInfo;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.CheckableView;
import com.lorbetro.ui.activity.contract.SplashView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;

import java.util.List;

import de.greenrobot.event.EventBus;
import retrofit2.Response;
import rx.Observable;
import rx.functions.Action1;

public class StartupPresenter extends TaggedBase implements CheckableView {
    private FlagHolder environmentModel;
    private ArticleService articleRepository;

    private ProfileService tokenRepository;

    SplashView view;

    public StartupPresenter(SplashView view) {
        this.view = view;
        this.environmentModel = new EnvironmentModel(view.getViewActivity().getApplication());
        this.tokenRepository = new UserProfileModel();
        this.articleRepository = new ArticleRemoteModel();
    }

    /**
     * The wildcard lets both ArticleReport and Article2 lists through; a null or empty list is
     * only logged.
     */
    final void handleNewArticles(List<? extends Article> articles) {
        if (articles != null && !articles.isEmpty()) {
            LogUtil.debug("获取到新文章 :" + articles.get(0).getType() + ",数量:" + articles.size());

            Observable.from(articles).subscribe(new Action1<Article>() {
                @Override
                public void call(Article article) {
                    // Multiplying by 1000L makes the product a long, so it is computed without int
                    // overflow.
                    LogUtil.debug(article.getTitle() + "," + DateUtil.formatDateTime(article.getPublish_time() * 1000L));
                }
            });

            // The first article's type decides the extra event: "news" also posts a ChatRedBubble
            // and "report" adds nothing. A null type would make this string switch throw
            // NullPointerException.
            switch (articles.get(0).getType()) {
                case "news":
                    EventBus.getDefault().postSticky(new ChatRedBubble(true));
                    break;
                case "report":
                    break;
            }
            // Posted for every non-empty list whatever its type; sticky posting keeps the event
            // for subscribers that register later.
            EventBus.getDefault().postSticky(new SquareRedBubble(true));
        } else {
            LogUtil.debug("没新文章");
        }
    }

    @Override
    public void show() {
        final LoginResult token = UserLocalStore.getUserToken(view.getViewActivity());
        // Without a stored token, no refresh is attempted.
        if (token != null) {
            tokenRepository.loadProfile(token.getRefresh_token(), new DefaultSubscriber<Response<LoginResult>>() {
                @Override
                public void onSuccess(Response<LoginResult> response) {
                    if (response.isSuccessful()) {
                        LogUtil.debug("token 刷新成功");
                        final LoginResult loginResult = response.body();
                        // On success the new result is both saved locally and handed to
                        // RetrofitClient.setCurrentUser; a failed refresh leaves the stored token
                        // as it was.
                        UserLocalStore.saveUserToken((Context) view.getViewActivity(), loginResult);
                        RetrofitClient.setCurrentUser(loginResult);
                    }
                }
            });
        }
    }

    @Override
    public boolean isEnabled() {
        return environmentModel.isEnabled();
    }

    @Override
    public void enable() {
        environmentModel.reset();
    }

    @Override
    public void disable() {
        ShareSDK.initSDK(view.getViewActivity());
        ShareSDK.setConnTimeout(20000);
        ShareSDK.setReadTimeout(20000);

        // The analytics instance is created with the configured server and then fetched again to
        // track "boot"; an InvalidDataException from tracking is only printed and does not stop
        // the rest of startup.
        SensorsDataAPI.sharedInstance(view.getViewActivity(), SensorsDataConfig.server.serverUrl, SensorsDataConfig.server.configureUrl, SensorsDataConfig.server.debugMode);
        LogUtil.debug("初始化神策SDK:" + SensorsDataConfig.server.serverUrl);
        //开机统计
        try {
            SensorsDataAPI.sharedInstance(view.getViewActivity()).track("boot");
        } catch (InvalidDataException e) {
            e.printStackTrace();
        }

        // Device info is sent only when the current server is not RELEASE.
        if (NetConfig.currentServer != NetConfig.Server.RELEASE) {
            final String info = DeviceInfo.getDeviceInfo(view.getViewActivity());
            ConnectivityUtils.sendDeviceInfo(info, view.getViewActivity());
            LogUtil.debug("友盟测试设备信息" + info);
        }

        //获取本地首次启动时间标志位
        long currentTime = UserLocalStore.getFirstInitTime(view.getViewActivity());
        LogUtil.debug("currentTime = " + currentTime);

        // A stored value of 0 means no first launch time exists yet, so the time is written on
        // that launch only.
        if (currentTime == 0) {
            UserLocalStore.saveFirstInitTime(view.getViewActivity());
            LogUtil.debug("用户第一次启动，记录时间戳");

        }
        //消息回调类

        if (UserLocalStore.getUserInfoInToken(AppContext.getInstance()) != null) {
            // Registered only when token user info exists, and built with the application-wide
            // context.
            JMessageClient.registerEventReceiver(ChatMessageHandler.getInstance(AppContext.getInstance()));
        }
    }

    @Override
    public void refresh() {
        //获取本地文章比较时间戳
        long reportLatestTime = UserLocalStore.getLatestTime(view.getViewActivity(), "report");
        long newsLatestTime = UserLocalStore.getLatestTime(view.getViewActivity(), "news");
        LogUtil.debug("获取最新的文章时间戳" + ",报告:" + reportLatestTime + ",资讯:" + newsLatestTime);
        //获取上次拉取时间到现在的新文章数
        if (reportLatestTime != 0) {
            // A stored timestamp of 0 skips that kind's request. The report and news requests run
            // independently, and each hands its body to handleNewArticles.
            articleRepository.loadReportsAfter(reportLatestTime, new DefaultSubscriber<Response<List<ArticleReport>>>() {
                @Override
                public void onSuccess(Response<List<ArticleReport>> response) {
                    // The body is passed without checking isSuccessful; Retrofit returns a null
                    // body for a non-2xx response, which handleNewArticles treats as having no new
                    // articles.
                    handleNewArticles(response.body());
                }
            });
        }

        if (newsLatestTime != 0) {
            articleRepository.loadNewsAfter(newsLatestTime, new DefaultSubscriber<Response<List<Article2>>>() {
                @Override
                public void onSuccess(Response<List<Article2>> response) {
                    handleNewArticles(response.body());
                }
            });
        }
    }
}
