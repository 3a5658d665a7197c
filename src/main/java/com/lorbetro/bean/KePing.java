/*
 * A plain list-row bean for one report, with no logic, holding its text fields, its key and four
 * separate counters.
 */
package com.lorbetro.bean;

/** A 科评 (test report) row of the older API. */
public class KePing extends Entity {

    /**
     * changed_time is a primitive long, so an absent time reads as 0.
     */
    private long changed_time;
    /**
     * The counters are longs set only from outside. Nothing here increments them, so a local like
     * or comment shows only after the bean is replaced or set again.
     */
    private long chat_count;
    private long collection_count;
    private long comment_count;
    private String img_uri;
    private long like_count;
    /**
     * nid is a primitive int key, so an absent one reads as 0.
     */
    private int nid;
    private String subtitle;
    private String summary;
    private String title;
    /**
     * web_path is stored as given; no address is built from it here.
     */
    private String web_path;

    public long getChanged_time() {
        return changed_time;
    }

    public void setChanged_time(long changed_time) {
        this.changed_time = changed_time;
    }

    public long getChat_count() {
        return chat_count;
    }

    public void setChat_count(long chat_count) {
        this.chat_count = chat_count;
    }

    public long getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(long collection_count) {
        this.collection_count = collection_count;
    }

    public long getComment_count() {
        return comment_count;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public String getImg_uri() {
        return img_uri;
    }

    public void setImg_uri(String img_uri) {
        this.img_uri = img_uri;
    }

    public long getLike_count() {
        return like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeb_path() {
        return web_path;
    }

    public void setWeb_path(String web_path) {
        this.web_path = web_path;
    }
}
