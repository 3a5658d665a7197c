/*
 * Describes one banner slide: an image with title text, a slider_type, a target_type and target_id
 * pair, and a click_uri. All nine fields are Strings with a matching getter and setter and no
 * parsing or checks.
 */
package com.lorbetro.model.beans.article;

public class Banner {
    private String id;
    private String img_uri;
    private String title;
    private String subtitle;
    private String slider_type;
    /**
     * Read together with target_id; this class does not check that the two agree or that either is
     * set.
     */
    private String target_type;
    private String target_id;
    private String click_uri;
    /**
     * Kept as a String, unlike the long changed_time in Article, so sorting or comparing banners
     * by it goes by text unless the caller parses it into a number.
     */
    private String changed_time;

    public String getChanged_time() {
        return changed_time;
    }

    public String getClick_uri() {
        return click_uri;
    }

    public String getId() {
        return id;
    }

    public String getImg_uri() {
        return img_uri;
    }

    public String getSlider_type() {
        return slider_type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getTitle() {
        return title;
    }

    public void setChanged_time(String changed_time) {
        this.changed_time = changed_time;
    }

    public void setClick_uri(String click_uri) {
        this.click_uri = click_uri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_uri(String img_uri) {
        this.img_uri = img_uri;
    }

    public void setSlider_type(String slider_type) {
        this.slider_type = slider_type;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
