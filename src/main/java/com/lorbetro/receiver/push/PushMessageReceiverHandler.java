/*
 * Shared handling for pushes from the JPush and Mi Push receivers. dispatchReceived drops pushes
 * from the SDK that does not match the system and records an analytics event. For article detail
 * pushes it also posts sticky EventBus refresh events and sets AppContext flags. handleClick
 * records a click event, then opens the page chosen by buildPageIntent, using a different launch
 * strategy when the app is in the foreground, alive in the background or not running.
 */
package com.lorbetro.receiver.push;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.util.MiuiUtil;
import com.lorbetro.androidlib.util.SystemUtil;
import com.lorbetro.application.AppContext;
import com.lorbetro.config.Constants;
import com.lorbetro.model.beans.event.HomeRefreshEvent;
import com.lorbetro.model.beans.event.NewsRefreshEvent;
import com.lorbetro.model.beans.event.RefreshEvent;
import com.lorbetro.model.beans.event.ReportRefreshEvent;
import com.lorbetro.model.beans.push.PushBean;
import com.lorbetro.ui.article.NewsDetailActivity;
import com.lorbetro.ui.article.ReportDetailActivity;
import com.lorbetro.ui.article.TopicActivity;
import com.lorbetro.ui.home.HomeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class PushMessageReceiverHandler {
    private static final Gson gson = new Gson();

    /**
     * 处理收到的推送消息
     *
     * @param context  上下文
     * @param pushBean push消息bean
     * @param sdk      接收该推送的SDK
     */
    static void dispatchReceived(Context context, PushBean pushBean, SDK sdk) {
        // Only one channel is accepted per system: on MIUI only MIPush passes, elsewhere only
        // JPush. For example, a JPush bean on MIUI is logged and dropped before any tracking.
        if (MiuiUtil.isMiui(context) && !sdk.equals(SDK.MIPush)) {
            Logger2.error("当前系统为MIUI，接收到其他sdk推送，忽略" + sdk.toString());
        } else if (!MiuiUtil.isMiui(context) && sdk.equals(SDK.MIPush)) {
            Logger2.error("当前系统不是MIUI，接收到小米推送，忽略");
        } else {
            // 上传统计数据
            trackPushReceived(context, sdk, pushBean);
            // 如果是更新本地数据的推送，发送eventbus
            String page = pushBean.getPage();
            // A null page matches neither detail type, so no refresh event is sent.
            if ("kpdetail".equals(page) || "kwdetail".equals(page)) {
                // The home refresh event is posted for both detail types; sticky posting keeps the
                // last event, so a subscriber registered later still receives it.
                HomeRefreshEvent homeRefreshEvent = new HomeRefreshEvent(true);
                de.greenrobot.event.EventBus.getDefault().postSticky(homeRefreshEvent);

                // 详情页更新
                RefreshEvent refreshEvent = null;
                // page is non-null here because the enclosing check matched one of the two
                // literals, so the string switch cannot throw.
                switch (page) {
                    case "kpdetail":
                        refreshEvent = new ReportRefreshEvent(true);
                        // The AppContext flag records that new content of this kind arrived,
                        // alongside the sticky event.
                        AppContext.newReport = true;
                        break;
                    case "kwdetail":
                        refreshEvent = new NewsRefreshEvent(true);
                        AppContext.newNews = true;
                        break;
                }
                if (refreshEvent != null) {
                    de.greenrobot.event.EventBus.getDefault().postSticky(refreshEvent);
                }
            }
        }
    }

    /**
     * 处理用户点击推送的消息事件
     *
     * @param context  上下文
     * @param pushBean push消息bean
     * @param sdk      接收该推送的SDK
     */
    static void handleClick(Context context, PushBean pushBean, SDK sdk) {
        Logger2.json(gson.toJson(pushBean));
        // Clicks lacking either a page or an id are ignored, with no tracking and no navigation.
        if (pushBean.getPage() != null && pushBean.getPageHashId() != null) {
            // 上传统计数据
            trackPushClicked(context, sdk, pushBean);

            // 如果当前应用程序已打开
            if (SystemUtil.getAppState(context, "com.lorbetro") == SystemUtil.AppState.STATE_FOREGROUND) {
                Logger2.debug("NotificationReceiver", "the app process is in foreground");
                //启动新的activity
                Intent pageIntent = new Intent();
                // In the foreground only the target page is started; NEW_TASK is needed because
                // the context may not be an Activity.
                buildPageIntent(pageIntent, context, pushBean);
                pageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(pageIntent);
            } else if (SystemUtil.getAppState(context, "com.lorbetro") == SystemUtil.AppState.STATE_ALIVE) {
                //如果应用程序的进程处于活动状态
                Logger2.debug("NotificationReceiver", "the app process is alive");
                //打开主activity，再启动目标activity
                Intent main = new Intent(context, HomeActivity.class);
                // With the process alive in the background, HomeActivity is placed under the
                // target page so Back from it returns home; NEW_TASK on the first intent lets a
                // non-Activity context start the stack.
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent pageIntent = new Intent();
                buildPageIntent(pageIntent, context, pushBean);
                context.startActivities(new Intent[]{main, pageIntent});
            } else {
                Logger2.debug("NotificationReceiver", "the app process is dead");
                //启动app，并打开目标页面
                Intent launch = context.getPackageManager()
                        .getLaunchIntentForPackage("com.lorbetro");
                // With no running process, setClass retargets the package's launch intent to the
                // page activity, and the page extras are added before it starts.
                buildPageIntent(launch, context, pushBean);
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(launch);
            }
        }
    }

    private static void buildPageIntent(Intent result, Context context, PushBean pushBean) {
        // Maps page to an activity: both detail types pass the id as article_id, topics get the
        // title and a URL built by Constants from the id, and any other page logs and opens
        // HomeActivity.
        switch (pushBean.getPage()) {
            case "kpdetail":
                result.setClass(context, ReportDetailActivity.class);
                result.putExtra("article_id", pushBean.getPageHashId());
                break;
            case "kwdetail":
                result.setClass(context, NewsDetailActivity.class);
                result.putExtra("article_id", pushBean.getPageHashId());
                break;
            case "topic":
                result.setClass(context, TopicActivity.class);
                result.putExtra("title", pushBean.getTitle());
                result.putExtra("url", Constants.getTopicUrl(pushBean.getPageHashId()));
                break;
            default:
                //未知页面类型，打开App
                Logger2.error("未知页面类型: " + pushBean.getPage());
                result.setClass(context, HomeActivity.class);
                break;
        }
    }

    /**
     * 发送收到推送的统计数据
     *
     * @param sdk      接收推送的sdk
     * @param pushBean 推送的内容
     */
    private static void trackPushReceived(Context context, SDK sdk, PushBean pushBean) {
        // 上传统计数据
        try {
            JSONObject trackProperties = new JSONObject();
            // The properties hold the SDK name and the whole bean as JSON; for example,
            // push_platform is "JPush".
            trackProperties.put("push_platform", sdk.toString());
            trackProperties.put("push_data", gson.toJson(pushBean));
            SensorsDataAPI.sharedInstance(context).track("android_push_received", trackProperties);
            SensorsDataAPI.sharedInstance(context).k();
        } catch (Exception e) {
            // A tracking failure, including JSON building, is caught here, so it does not stop the
            // push from being dispatched.
            e.printStackTrace();
        }
    }

    /**
     * 点击后发送统计数据
     *
     * @param sdk      SDK
     * @param pushBean 推送消息的Bean
     */
    private static void trackPushClicked(Context context, SDK sdk, PushBean pushBean) {
        try {
            JSONObject trackProperties = new JSONObject();
            trackProperties.put("push_platform", sdk.toString());
            trackProperties.put("push_data", gson.toJson(pushBean));
            // Same payload as trackPushReceived, sent under the click event name.
            SensorsDataAPI.sharedInstance(context).track("android_push_clicked", trackProperties);
            SensorsDataAPI.sharedInstance(context).k();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SDK -> 标志是JPush还是小米
     */
    enum SDK {
        /**
         * The constant names are what toString returns, so they appear verbatim in logs and as
         * push_platform.
         */
        JPush,
        MIPush
    }

}
