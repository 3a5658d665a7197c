/*
 * getList serves ListEntity and hands back the held list itself, so adding to it changes this
 * page.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link ProductLevel} items, as parsed from a list answer and kept in the list cache. */
public class ProductLevelList extends Entity implements ListEntity<ProductLevel> {

    /**
     * Starts empty, so getList is null only after setList(null).
     */
    private List<ProductLevel> list = new ArrayList<ProductLevel>();

    @Override
    public List<ProductLevel> getList() {
        return list;
    }

    public void setList(List<ProductLevel> list) {
        this.list = list;
    }
}
