/*
 * Holds a product's like count; the setter lets a caller change the count locally.
 */
package com.lorbetro.model.beans.product;

/**
 * 商品统计，来自 products/{id}/stat
 */
public class ProductStats {
    private int like_count;

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }
}
