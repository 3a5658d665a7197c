/*
 * Copies a BaseProduct's id, name, picture, rank and like count into public fields at
 * construction. Later setLike_count calls on the source do not reach this copy.
 */
package com.lorbetro.model.beans.product;

/**
 * A product in the later version's lists (hot products, recommendations), read through its fields.
 */
public class Product {
    public String id;
    public String name;
    public String pic_uri;
    public int rank;
    public int like_count;

    public Product(BaseProduct product) {
        id = product.getId();
        name = product.getName();
        pic_uri = product.getPic_uri();
        rank = product.getRank();
        like_count = product.getLike_count();
    }
}
