/*
 * Holds one article's metadata as mutable bean fields, with one getter and setter per field and no
 * logic or checks between them. ArticleReport extends it, so every field here is also part of a
 * report. Values left unset keep Java defaults: null for the strings and the list, 0 for the
 * counts and times, and false for hasRead.
 */
package com.lorbetro.model.beans.article;

import java.util.List;

public class Article {
    private boolean hasRead;
    private String id;
    /**
     * A free String: nothing here restricts it to the "report" or "news" values that
     * ArticleService.searchArticlesByType documents for its type filter.
     */
    private String type;
    private String title;
    private String subtitle;
    private String category;
    /**
     * The getter returns this same list and the setter stores the caller's list, so an edit made
     * through either reference is seen by both sides.
     */
    private List<String> relateds;
    private String summary;
    private String author;
    private String img_uri;
    private String web_path;
    private String sort;
    /**
     * Plain int counts; a missing value reads as 0, and the setters accept any int, negatives
     * included.
     */
    private int like_count;
    private int comment_count;
    /**
     * These three long timestamps have no unit fixed by this class, so compare them only with
     * values in the same unit. Banner keeps its changed_time as a String instead.
     */
    private long created_time;
    private long publish_time;
    private long changed_time;

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    public long getChanged_time() {
        return changed_time;
    }

    public int getComment_count() {
        return comment_count;
    }

    public long getCreated_time() {
        return created_time;
    }

    public String getId() {
        return id;
    }

    public String getImg_uri() {
        return img_uri;
    }

    public int getLike_count() {
        return like_count;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public List<String> getRelateds() {
        return relateds;
    }

    public String getSort() {
        return sort;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWeb_path() {
        return web_path;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChanged_time(long changed_time) {
        this.changed_time = changed_time;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_uri(String img_uri) {
        this.img_uri = img_uri;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setRelateds(List<String> relateds) {
        this.relateds = relateds;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeb_path(String web_path) {
        this.web_path = web_path;
    }
}
