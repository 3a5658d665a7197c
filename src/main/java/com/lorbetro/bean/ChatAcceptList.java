/*
 * Holds a list of ChatAcceptBean that meets the ListEntity contract. It starts as an empty list,
 * and setList replaces the reference without copying.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

public class ChatAcceptList extends Entity implements ListEntity<ChatAcceptBean> {

    public void setList(List<ChatAcceptBean> list) {
        this.list = list;
    }

    private List<ChatAcceptBean> list = new ArrayList<ChatAcceptBean>();

    @Override
    public List<ChatAcceptBean> getList() {
        return list;
    }
}
