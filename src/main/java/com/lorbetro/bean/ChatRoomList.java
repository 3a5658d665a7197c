/*
 * Holds a page of rows behind ListEntity. The list starts empty, so getList is non-null unless
 * setList is given null.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link ChatRoom} items, as parsed from a list answer and kept in the list cache. */
public class ChatRoomList extends Entity implements ListEntity<ChatRoom> {

    private List<ChatRoom> list = new ArrayList<ChatRoom>();

    @Override
    public List<ChatRoom> getList() {
        return list;
    }

    public void setList(List<ChatRoom> list) {
        this.list = list;
    }
}
