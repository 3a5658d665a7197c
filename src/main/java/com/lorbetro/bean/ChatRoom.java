/*
 * A plain list-row bean for one chat room, filled through setters and read through getters. Every
 * field is independent, and nothing is checked or derived.
 */
package com.lorbetro.bean;

/** A test report's chat room of the older API: the report and the room's last message. */
public class ChatRoom extends Entity {

    /**
     * The times are primitive longs, so a missing value reads as 0 rather than null; the class
     * fixes no unit.
     */
    private long changed_time;
    /**
     * chat_count is a long that only a setter changes; the bean never counts messages itself.
     */
    private long chat_count;
    private String img_uri;
    /**
     * last_message, last_user and last_user_img_uri are set independently, and nothing keeps the
     * three in step.
     */
    private String last_message;
    private String last_user_img_uri;
    /**
     * nid is a primitive int, so an absent key reads as 0.
     */
    private int nid;
    private String subtitle;
    private String title;
    private String category;
    private long created_time;
    private String last_user;
    private long publish_time;
    private String publisher;
    private String summary;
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

    public String getImg_uri() {
        return img_uri;
    }

    public void setImg_uri(String img_uri) {
        this.img_uri = img_uri;
    }

    public String getLast_message() {
        return last_message;
    }

    public void setLast_message(String last_message) {
        this.last_message = last_message;
    }

    public String getLast_user_img_uri() {
        return last_user_img_uri;
    }

    public void setLast_user_img_uri(String last_user_img_uri) {
        this.last_user_img_uri = last_user_img_uri;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getLast_user() {
        return last_user;
    }

    public void setLast_user(String last_user) {
        this.last_user = last_user;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getWeb_path() {
        return web_path;
    }

    public void setWeb_path(String web_path) {
        this.web_path = web_path;
    }
}
