/*
 * Holds four read-only product fields (brand name, picture uri, publisher id and rank id), each
 * exposed by a getter and none with a setter.
 */
package com.ixdanix.model.product;

/** A product row of a search answer: brand name, picture, publisher and rank, as the list shows them. */
public class Product {

    private String b_name;
    private String pic_uri;
    private int publisher_id;
    private int rank_id;

    public String getB_name() {
        return b_name;
    }

    public String getPic_uri() {
        return pic_uri;
    }

    public int getPublisher_id() {
        return publisher_id;
    }

    public int getRank_id() {
        return rank_id;
    }
}
