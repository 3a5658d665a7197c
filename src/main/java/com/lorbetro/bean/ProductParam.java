package com.lorbetro.bean;

/** One parameter of a product: its name and value (the product detail's "parameters" list). */
public class ProductParam extends Entity {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
