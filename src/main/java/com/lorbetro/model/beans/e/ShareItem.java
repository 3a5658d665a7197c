/*
 * Carries the four values used for sharing: image url, title, web path and details. The
 * constructor takes them in that order, all as String, so the compiler won't catch two swapped
 * arguments. Setters can change any of them later.
 */
package com.lorbetro.model.beans.e;

/**
 * 分享用的参数
 */
public class ShareItem {

    private String imgUrl;
    private String title;
    private String webPath;
    private String details;

    /**
     * No argument is checked, so a null passes straight through to the getters.
     */
    public ShareItem(String imgUrl, String title, String webPath, String details) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.webPath = webPath;
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWebPath() {
        return webPath;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }
}
