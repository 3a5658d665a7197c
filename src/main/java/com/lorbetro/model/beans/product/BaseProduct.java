/*
 * Fields shared by a product's list row and its detail: id, name, picture address, rank, like
 * count, brand id and category id. Only like_count changes after loading, through setLike_count,
 * so a like can update the count in place while everything else stays as received.
 */
package com.lorbetro.model.beans.product;

import java.io.Serializable;

/**
 * 商品列表和详情共有的字段。Serializable，使子类 ProductDetails 序列化时这些字段也被保存。
 */
public class BaseProduct implements Serializable {
    private String id;
    private String name;
    private String pic_uri;
    /**
     * 评级 1–6
     */
    private int rank;
    private int like_count;
    private String brand_id;
    private String category_id;

    public String getBrand_id() {
        return brand_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getId() {
        return id;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getName() {
        return name;
    }

    public String getPic_uri() {
        return pic_uri;
    }

    public int getRank() {
        return rank;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }
}
