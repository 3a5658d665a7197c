/*
 * Holds one shopping list's id, name, product count and type as plain fields with unchecked
 * getters and setters.
 */
package com.lorbetro.bean;

/** A shopping list (清单) of the older API. */
public class ShoppingListBean extends Entity {

    private int lid;
    private String name;
    /**
     * Stored as given rather than counted, since this class holds no products; it reads 0 until
     * set.
     */
    private int product_count;
    private String type;

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
