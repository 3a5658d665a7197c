/*
 * Wraps a single picdata string given at construction; the setter can replace it later.
 */
package com.lorbetro.model.beans.g.a;

public class ImageRequest2 {
    /**
     * picdata : 43534sfsdfsdf
     */

    private String picdata;

    public ImageRequest2(String picdata) {
        this.picdata = picdata;
    }

    public String getPicdata() {
        return picdata;
    }

    public void setPicdata(String picdata) {
        this.picdata = picdata;
    }

}
