/*
 * A plain bean holding one full report, with no logic: text fields, image URIs, counters and
 * several fields kept as raw strings. Nothing is parsed or checked here, so readers must decode
 * and null-check the string fields themselves.
 */
package com.lorbetro.bean;

/** A 科评 (test report) page of the older API; tags and relateds are JSON arrays as text. */
public class KePingDetail extends Entity {

    private String category;
    /**
     * The counters are primitive longs, 0 when the data has none, and this class never changes
     * them.
     */
    private long chat_count;
    private long collection_count;
    private long comment_count;
    /**
     * grade_mb_pic_img_uri and img_uri are separate image URIs, each stored as given.
     */
    private String grade_mb_pic_img_uri;
    private String img_uri;
    /**
     * lead and report_lead are two separate texts; nothing here falls back from one to the other.
     */
    private String lead;
    private long like_count;
    /**
     * nid is a primitive int key, so an absent one reads as 0.
     */
    private int nid;
    private String publisher;
    /**
     * relateds is one String that the class never splits, so a reader gets the whole text back
     * unchanged.
     */
    private String relateds;
    private String report_lead;
    /**
     * sheet_imgs is likewise a single String, not a list; any splitting into images happens
     * outside this bean.
     */
    private String sheet_imgs;
    private String subtitle;
    private String summary;
    /**
     * tags comes back exactly as set, with no trimming or validation.
     */
    private String tags;
    private String title;
    private String web_path;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getGrade_mb_pic_img_uri() {
        return grade_mb_pic_img_uri;
    }

    public void setGrade_mb_pic_img_uri(String grade_mb_pic_img_uri) {
        this.grade_mb_pic_img_uri = grade_mb_pic_img_uri;
    }

    public String getImg_uri() {
        return img_uri;
    }

    public void setImg_uri(String img_uri) {
        this.img_uri = img_uri;
    }

    public String getLead() {
        return lead;
    }

    public void setLead(String lead) {
        this.lead = lead;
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

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getRelateds() {
        return relateds;
    }

    public void setRelateds(String relateds) {
        this.relateds = relateds;
    }

    public String getReport_lead() {
        return report_lead;
    }

    public void setReport_lead(String report_lead) {
        this.report_lead = report_lead;
    }

    public String getSheet_imgs() {
        return sheet_imgs;
    }

    public void setSheet_imgs(String sheet_imgs) {
        this.sheet_imgs = sheet_imgs;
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
