/*
 * Holds one cached carousel entry as a row: ids, display texts, an image address, what a click
 * opens and when the entry last changed. Fields are set through the all-argument constructor or
 * the setters, and no method checks or converts them, so every value, null included, is stored and
 * read back exactly as given.
 */
package com.lorbetro.model.beans.db;

/**
 * 轮播图缓存，对应 SliderDbBeanDao 的表
 */
public class SliderDbBean {
    /**
     * A Long rather than a long, so this row id can hold null.
     */
    private Long id;
    private String subtitle;
    private String title;
    private String changed_time;
    private String slider_type;
    private String click_uri;
    /**
     * A string id separate from the Long row id above; neither is derived from the other here.
     */
    private String sliderId;
    private String img_uri;
    /**
     * target_id and target_type name what the entry points at, kept as strings and returned
     * unchanged by their getters.
     */
    private String target_id;
    private String target_type;

    /**
     * Arguments follow field order, and most are Strings, so swapping two neighbouring arguments
     * still compiles but stores the values in the wrong fields.
     */
    public SliderDbBean(Long id, String subtitle, String title, String changed_time, String slider_type, String click_uri, String sliderId, String img_uri, String target_id, String target_type) {
        this.id = id;
        this.subtitle = subtitle;
        this.title = title;
        this.changed_time = changed_time;
        this.slider_type = slider_type;
        this.click_uri = click_uri;
        this.sliderId = sliderId;
        this.img_uri = img_uri;
        this.target_id = target_id;
        this.target_type = target_type;
    }

    public Long getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getChanged_time() {
        return changed_time;
    }

    public String getSlider_type() {
        return slider_type;
    }

    public String getClick_uri() {
        return click_uri;
    }

    public String getSliderId() {
        return sliderId;
    }

    public String getImg_uri() {
        return img_uri;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChanged_time(String changed_time) {
        this.changed_time = changed_time;
    }

    public void setSlider_type(String slider_type) {
        this.slider_type = slider_type;
    }

    public void setClick_uri(String click_uri) {
        this.click_uri = click_uri;
    }

    public void setSliderId(String sliderId) {
        this.sliderId = sliderId;
    }

    public void setImg_uri(String img_uri) {
        this.img_uri = img_uri;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }
}
