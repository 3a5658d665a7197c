/*
 * Serializable brand record with an id, a name, a picture uri and a list of ProductDetails. Java
 * serialization writes the list too, so its list class and every ProductDetails in it must be
 * serializable.
 */
package com.lorbetro.model.beans.product;

import java.io.Serializable;
import java.util.List;

public class Brand implements Serializable{

        private String id;
        private String name;
        private String pic_uri;
        private List<ProductDetails> product_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic_uri() {
        return pic_uri;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this Brand.
     */
    public List<ProductDetails> getProduct_list() {
        return product_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_uri(String pic_uri) {
        this.pic_uri = pic_uri;
    }

    public void setProduct_list(List<ProductDetails> product_list) {
        this.product_list = product_list;
    }
}
