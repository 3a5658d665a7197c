/*
 * A plain list-row bean for one collected item, with no logic beyond its accessors.
 */
package com.lorbetro.bean;

/** A collected article of the older API; type "an" is a 科闻 (news), else a 科评 (report). */
public class CollectBean extends Entity {

    private String img_uri;
    /**
     * nid is a primitive int, so an absent key reads as 0.
     */
    private int nid;
    private String subtitle;
    private String title;
    /**
     * type is a raw String that this class never tests, so whatever value the data carries is
     * kept.
     */
    private String type;

    public String getImg_uri() {
        return img_uri;
    }

    public void setImg_uri(String img_uri) {
        this.img_uri = img_uri;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
