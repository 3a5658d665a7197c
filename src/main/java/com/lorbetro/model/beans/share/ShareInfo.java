package com.lorbetro.model.beans.share;

import com.lorbetro.model.beans.e.ShareItem;

/**
 * The later version's name for what is shared: ShareItem (image, title, web page, details).
 */
public class ShareInfo extends ShareItem {
    /** The text of a Weibo share; null lets the dialog build it from the title and web page. */
    private String weiboDetails;

    public ShareInfo(String imgUrl, String title, String webPath, String details) {
        super(imgUrl, title, webPath, details);
    }

    public String getWeiboDetails() {
        return weiboDetails;
    }
}
