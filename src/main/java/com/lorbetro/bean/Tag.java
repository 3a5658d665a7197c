/*
 * Holds a single name, null until set, stored and returned unchecked.
 */
package com.lorbetro.bean;

/** A tag of an article. */
public class Tag extends Entity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
