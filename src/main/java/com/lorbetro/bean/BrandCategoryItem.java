/*
 * A plain list-row bean for one brand: its numeric bid, its name and its picture URI, set and read
 * through accessors with no other logic.
 */
package com.lorbetro.bean;

/**
 * 分类下的一个品牌
 */
public class BrandCategoryItem extends Entity {

    private int bid;
    private String name;
    private String pic_uri;

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_uri() {
        return pic_uri;
    }

    public void setPic_uri(String pic_uri) {
        this.pic_uri = pic_uri;
    }
}
