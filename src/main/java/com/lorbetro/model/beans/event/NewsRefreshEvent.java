/*
 * A RefreshEvent for the news list; the no-argument form passes fromPush false.
 */
package com.lorbetro.model.beans.event;

/**
 * 刷新资讯列表
 */
public class NewsRefreshEvent extends RefreshEvent {

    public NewsRefreshEvent() {
        super(false);
    }

    public NewsRefreshEvent(boolean fromPush) {
        super(fromPush);
    }
}
