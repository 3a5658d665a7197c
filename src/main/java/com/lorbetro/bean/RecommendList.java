/*
 * getList serves ListEntity and returns the held list, not a copy of it.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link Recommend} items, as parsed from a list answer and kept in the list cache. */
public class RecommendList extends Entity implements ListEntity<Recommend> {

    /**
     * Starts empty, so getList gives null only after setList(null).
     */
    private List<Recommend> list = new ArrayList<Recommend>();

    @Override
    public List<Recommend> getList() {
        return list;
    }

    public void setList(List<Recommend> list) {
        this.list = list;
    }
}
