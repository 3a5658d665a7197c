/*
 * Holds three page strings (name, hash id and id), as in the sample below. Because there is no
 * constructor, they start null.
 */
package com.lorbetro.model.beans.e;

/**
 * 页面信息
 */
public class PageInfo {

    /**
     * page : 首页
     * pageHashId : test
     * pageId : index
     */

    private String page;//页面name
    private String pageHashId;
    private String pageId;

    public String getPage() {
        return page;
    }

    public String getPageHashId() {
        return pageHashId;
    }

    /**
     * pageId and pageHashId are separate fields; nothing here ties one to the other.
     */
    public String getPageId() {
        return pageId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageHashId(String pageHashId) {
        this.pageHashId = pageHashId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
