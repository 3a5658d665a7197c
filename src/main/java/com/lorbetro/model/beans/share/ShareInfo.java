package com.lorbetro.model.beans.share;

import com.lorbetro.model.beans.e.ShareItem;

/**
 * What the later share sheet shares: the share item, plus a text of its own for Weibo (null
 * means the sheet makes one from the title and link).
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
