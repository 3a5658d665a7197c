package com.lorbetro.model.beans.share;

import com.lorbetro.model.beans.e.ShareItem;

/**
 * The later version's name for what is shared: ShareItem (image, title, web page, details).
 */
public class ShareInfo extends ShareItem {
    /** Text for Weibo; null lets the share dialog build it from title and page. */
    private String weiboDetails;

    public ShareInfo(String imgUrl, String title, String webPath, String details) {
        super(imgUrl, title, webPath, details);
    }

    public String getWeiboDetails() {
        return weiboDetails;
    }
}
