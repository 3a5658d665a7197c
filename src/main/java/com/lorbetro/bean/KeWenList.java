/*
 * getList serves ListEntity and returns the held list itself, not a copy.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link KeWen} items, as parsed from a list answer and kept in the list cache. */
public class KeWenList extends Entity implements ListEntity<KeWen> {

    /**
     * Starts empty, so getList returns null only after setList(null).
     */
    private List<KeWen> list = new ArrayList<KeWen>();

    @Override
    public List<KeWen> getList() {
        return list;
    }

    public void setList(List<KeWen> list) {
        this.list = list;
    }
}
