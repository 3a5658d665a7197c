// Stand-in for ShareSDK's one-key-share module, which apps copy into their own package (missing
// from the tree). It collects the share fields and shares them through the chosen platform of the
// ShareSDK stand-in, which records them (ShareSDK.getSharedItems) and reports success.
package com.lorbetro.sdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class OnekeyShare {

    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        // There is no client app to hand authorisation to here, so there is nothing to turn off.
    }

    public void setDialogMode() {
        // The share goes straight to the chosen platform; there is no page or dialog to choose.
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Shares straight to the platform set with setPlatform; there is no platform grid to pick from.
     */
    public void show(Context context) {
        if (platform == null) {
            throw new IllegalStateException("no platform chosen for the share");
        }
        Platform target = ShareSDK.getPlatform(context, platform);
        if (target == null) {
            throw new IllegalArgumentException("unknown platform " + platform);
        }
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
