/*
 * Holds a page of rows behind ListEntity. The list starts empty, so getList is non-null unless
 * setList is given null.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link KePing} items, as parsed from a list answer and kept in the list cache. */
public class KePingList extends Entity implements ListEntity<KePing> {

    private List<KePing> list = new ArrayList<KePing>();

    @Override
    public List<KePing> getList() {
        return list;
    }

    public void setList(List<KePing> list) {
        this.list = list;
    }
}
