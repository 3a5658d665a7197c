/*
 * getList serves ListEntity and returns the held list itself, so callers that change it change
 * this page.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link ShoppingListBean} items, as parsed from a list answer and kept in the list cache. */
public class ShoppingList extends Entity implements ListEntity<ShoppingListBean> {

    /**
     * Starts empty rather than null, so getList is null only after setList(null).
     */
    private List<ShoppingListBean> list = new ArrayList<ShoppingListBean>();

    @Override
    public List<ShoppingListBean> getList() {
        return list;
    }

    public void setList(List<ShoppingListBean> list) {
        this.list = list;
    }
}
