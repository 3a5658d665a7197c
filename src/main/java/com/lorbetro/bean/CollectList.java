/*
 * Holds a page of rows behind ListEntity. The list starts empty, so getList is non-null unless
 * setList is given null.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link CollectBean} items, as parsed from a list answer and kept in the list cache. */
public class CollectList extends Entity implements ListEntity<CollectBean> {

    private List<CollectBean> list = new ArrayList<CollectBean>();

    @Override
    public List<CollectBean> getList() {
        return list;
    }

    public void setList(List<CollectBean> list) {
        this.list = list;
    }
}
