/*
 * Adds a list of Category to the base Categories, and is Serializable so the whole object can be
 * written out.
 */
package com.ixdanix.model.product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The product categories (the current version's Categories) as one list, as the category tabs cache it. */
public class Categories extends com.lorbetro.model.beans.product.Categories implements Serializable {

    /**
     * Starts as an empty list, so getList returns null only after setList(null).
     */
    private List<Category> list = new ArrayList<Category>();

    public List<Category> getList() {
        return list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }
}
