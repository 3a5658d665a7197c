/*
 * Holds one name-value pair of text, both null until set. The setters store any value, empty or
 * null, unchecked.
 */
package com.lorbetro.bean;

/** One row of a product's parameters in the older API: a name and its value. */
public class ProductParam extends Entity {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
