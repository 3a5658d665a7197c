/*
 * Base of the refresh events; fromPush is fixed at construction and has no getter.
 */
package com.lorbetro.model.beans.event;

/**
 * 刷新事件: a list should reload; fromPush tells whether a push announced the new content.
 */
public class RefreshEvent {

    private final boolean fromPush;

    public RefreshEvent(boolean fromPush) {
        this.fromPush = fromPush;
    }
}
