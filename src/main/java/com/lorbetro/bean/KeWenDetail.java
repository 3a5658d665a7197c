/*
 * Holds one science news page as plain fields, each with a getter and a setter. Nothing is
 * checked, derived or copied, so a setter stores exactly what it gets and a getter returns it.
 * Numbers read 0 and text reads null until set, so a page built from an answer that left out a key
 * shows 0 or null for it.
 */
package com.lorbetro.bean;

/** A 科闻 (science news) page of the older API; tags and relateds are JSON arrays as text. */
public class KeWenDetail extends Entity {

    private String author;
    private String category;
    /**
     * A raw long that this class never reads and gives no unit or format, so any caller that shows
     * it must choose one.
     */
    private long changed_time;
    /**
     * The counts are longs and read 0 until set. No setter stops them from going below zero or
     * ties one count to another.
     */
    private long collection_count;
    private long comment_count;
    private String content;
    private String img_uri;
    private long like_count;
    /**
     * An int, unlike the long counts, so a value above Integer.MAX_VALUE cannot be held.
     */
    private int nid;
    /**
     * Kept as unparsed text, so a caller that wants the items must parse it on every read. It
     * reads null if it was never set.
     */
    private String relateds;
    private String subtitle;
    private String summary;
    private String tags;
    private String title;
    private String web_path;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getChanged_time() {
        return changed_time;
    }

    public void setChanged_time(long changed_time) {
        this.changed_time = changed_time;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getRelateds() {
        return relateds;
    }

    public void setRelateds(String relateds) {
        this.relateds = relateds;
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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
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
