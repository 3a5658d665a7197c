/*
 * Holds a page of rows behind ListEntity. The list starts empty, so getList is non-null unless
 * setList is given null.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link CommentBean} items, as parsed from a list answer and kept in the list cache. */
public class CommentList extends Entity implements ListEntity<CommentBean> {

    private List<CommentBean> list = new ArrayList<CommentBean>();

    @Override
    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }
}
