/*
 * Contract for a list of TextMessage records that reacts to UnreadBadge events and can refresh,
 * remove an item by position, or clear.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.c.UnreadBadge;
import com.lorbetro.model.beans.d.TextMessage;

import java.util.List;

public interface EventListView {

    void onEvent(UnreadBadge unreadBadge);

    List<TextMessage> getRecords();

    void refresh();

    void removeAt(int position);

    void clear();
}
