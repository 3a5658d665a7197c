// Stand-in for ShareSDK's entry class (vendor SDK, not on Maven Central). It keeps one Platform per
// name and holds the two run/test hooks: setSocialIdentity (the account a social login hands back)
// and getSharedItems (what was shared, newest last).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, String[]> identities = new HashMap<>();
    private static final List<SharedItem> sharedItems = new ArrayList<>();

    /**
     * Empty here, whereas ShareSDK's initSDK sets the SDK up for the app; nothing in this stub
     * depends on it being called.
     */
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
        synchronized (platforms) {
            platforms.clear();
        }
    }

    /**
     * Both timeout setters ignore their value, since no network call is made here, unlike
     * ShareSDK, which applies them to its requests.
     */
    public static void setConnTimeout(int timeout) {
    }

    public static void setReadTimeout(int timeout) {
    }

    public static Platform getPlatform(Context context, String name) {
        synchronized (platforms) {
            Platform platform = platforms.get(name);
            if (platform == null) {
                platform = create(name);
                if (platform != null) {
                    platforms.put(name, platform);
                }
            }
            return platform;
        }
    }

    private static Platform create(String name) {
        switch (name) {
            case QQ.NAME:
                return new QQ();
            case QZone.NAME:
                return new QZone();
            case SinaWeibo.NAME:
                return new SinaWeibo();
            case Wechat.NAME:
                return new Wechat();
            case WechatMoments.NAME:
                return new WechatMoments();
            case Email.NAME:
                return new Email();
            default:
                return null;
        }
    }

    /**
     * Run/test hook: the account that logging in with the named platform hands back. A null userId
     * removes it, so the login reports an error.
     */
    public static void setSocialIdentity(String platformName, String userId, String token,
                                         String nickname, String icon) {
        synchronized (identities) {
            if (userId == null) {
                identities.remove(platformName);
            } else {
                identities.put(platformName, new String[]{userId, token, nickname, icon});
            }
        }
    }

    static String[] getSocialIdentity(String platformName) {
        synchronized (identities) {
            return identities.get(platformName);
        }
    }

    /**
     * Run/test hook: everything shared so far, oldest first.
     */
    public static List<SharedItem> getSharedItems() {
        synchronized (sharedItems) {
            return Collections.unmodifiableList(new ArrayList<>(sharedItems));
        }
    }

    public static void clearSharedItems() {
        synchronized (sharedItems) {
            sharedItems.clear();
        }
    }

    static void record(SharedItem item) {
        synchronized (sharedItems) {
            sharedItems.add(item);
        }
    }

    /**
     * One share: the platform and the fields the share carried.
     */
    public static class SharedItem {
        private final String platform;
        private final Map<String, Object> params;

        SharedItem(String platform, Map<String, Object> params) {
            this.platform = platform;
            this.params = new HashMap<>(params);
        }

        public String getPlatform() {
            return platform;
        }

        public String getTitle() {
            return get("title");
        }

        public String getTitleUrl() {
            return get("titleUrl");
        }

        public String getText() {
            return get("text");
        }

        public String getUrl() {
            return get("url");
        }

        public String getImageUrl() {
            return get("imageUrl");
        }

        public String getImagePath() {
            return get("imagePath");
        }

        public String getSite() {
            return get("site");
        }

        public String getSiteUrl() {
            return get("siteUrl");
        }

        private String get(String key) {
            Object value = params.get(key);
            return value == null ? null : value.toString();
        }

        @Override
        public String toString() {
            return platform + " " + params;
        }
    }
}
