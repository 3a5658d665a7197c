/*
 * Holds one advert's picture URI as a list-row entity, with no logic beyond its getter and setter.
 */
package com.lorbetro.bean;

/** An advert of the older API: its picture. */
public class Ad extends Entity {

    private String img_uri;

    public String getImg_uri() {
        return img_uri;
    }

    public void setImg_uri(String img_uri) {
        this.img_uri = img_uri;
    }
}
