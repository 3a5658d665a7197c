package com.lorbetro.model.beans.share;

import com.lorbetro.model.beans.e.ShareItem;

/**
 * What the share dialog shares: the share item (image, title, page, description) and the text a
 * Weibo share posts.
 */
public class ShareInfo extends ShareItem {

    private String weiboDetails;

    public ShareInfo(String imgUrl, String title, String webPath, String details) {
        super(imgUrl, title, webPath, details);
    }

    public String getWeiboDetails() {
        return weiboDetails;
    }

    public void setWeiboDetails(String weiboDetails) {
        this.weiboDetails = weiboDetails;
    }
}
