/*
 * Holds app-wide settings: the help page address, the server base URL chosen from
 * NetConfig.currentServer, topic and share text builders, a screen-scale threshold check and a
 * key-to-string-resource lookup. getBaseUrl reads the server value again on every call, so
 * getTopicUrl and buildUrl follow the current server. helpUrl and screenScale are fixed when the
 * class first loads.
 */
package com.lorbetro.config;

import android.content.Context;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.MiuiUtil;
import com.lorbetro.application.AppContext;
import com.lorbetro.net.NetConfig;
import com.lorbetro.util.ImageFileUtils;

import java.io.File;

/**
 * Directions：APP信息
 *
 */
public class Constants {

    /**
     * 帮助页面
     */
    public static String helpUrl = null;

    static {
        // helpUrl is fixed once when the class loads. Only RELEASE gets the release host; every
        // other server value gets the dev host. Changing NetConfig.currentServer afterwards does not
        // update it.
        if (NetConfig.currentServer == NetConfig.Server.RELEASE) {
            helpUrl = "https://www.review.example/help";
        } else {
            helpUrl = "http://dev.review-cn.example/help";
        }
    }

    /**
     * Computed once at class load, so AppContext.getContext() must already return a usable context
     * the first time any member of Constants is touched.
     */
    private static final float screenScale = MiuiUtil.getScreenScale(AppContext.getContext());

    /**
     * 比较阈值：是否小于 screenScale 的2/3
     */
    public static final boolean isBelowThreshold(int resLength) {
        // Compares against two thirds of screenScale as a float: with a scale of 3.0 the limit is
        // 2.0, so 1 gives true and 2 gives false.
        return resLength < 2.0f * screenScale / 3.0f;
    }

    public static final String getBaseUrl() {
        String url = null;
        // Only TEST, STAGING and RELEASE set a value; any other server leaves url null.
        switch (NetConfig.currentServer) {
            case TEST:
                url = "https://test.review-cn.example";
                break;
            case STAGING:
                url = "https://www.review-cn.example";
                break;

            case RELEASE:
                url = "https://www.review.example";
                break;

        }
        return url;
    }

    public static final String getTopicUrl(String id) {

        // The base URL is joined before formatting, so id fills the single %s; with id "42" the
        // result ends in /topic/42/mob.
        return String.format(getBaseUrl() + "/topic/%s/mob", id);
    }

    public static final String getStringByKey(Context context, String key) {
        String str = null;
        // An unmatched key returns null, and a null key throws NullPointerException from the
        // String switch.
        switch (key) {
            case "9nrwmJ":
                str = context
                        .getResources()
                        .getString(R.string.help_center);
                break;
            case "pnjXNl":
                str = context
                        .getResources()
                        .getString(R.string.feedback);
                break;
            case "WNedmD":
                str = context
                        .getResources()
                        .getString(R.string.gx);
                break;
            case "kNylmZ":
                str = context
                        .getResources()
                        .getString(R.string.jfdj);
                break;
        }
        return str;
    }

    public static final String buildUrl(String url) {
        return getBaseUrl() + url;
    }

    public static final File getShareFile(String url) {
        File file = ImageFileUtils.getSubDir("Share");
        // The file name is the text after the last slash: "a/b/c.png" gives c.png inside the Share
        // directory, and since split drops trailing empty pieces, "a/b/" gives b. Only a File path
        // is built; nothing is created on disk.
        String[] string = url.split("/");
        String imgName = string[string.length - 1];
        File img = new File(file, imgName);
        return img;
    }


    /**
     * 评论数据的类型
     */
    public enum CommentDataType {
        TYPE_REPORT, //测评报告
        TYPE_NEWS, //资讯
        TYPE_PRODUCT; //产品
    }

    public static final String buildShareText(String title, String report) {
        String shareTxt = "#鉴品专题# %s 。%s 科学权威的消费品测评报告，最新最热的商品评级。消费升级，独立第三方消费品测评机构——【鉴品】给你答案。赶快下载鉴品APP吧！http://social.example/p/0000000000000";
        // title fills the first %s and report the second.
        return String.format(shareTxt, title, report);
    }
}
