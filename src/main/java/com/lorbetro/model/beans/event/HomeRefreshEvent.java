/*
 * A RefreshEvent for the home screen; callers always pass fromPush.
 */
package com.lorbetro.model.beans.event;

/**
 * 刷新首页
 */
public class HomeRefreshEvent extends RefreshEvent {

    public HomeRefreshEvent(boolean fromPush) {
        super(fromPush);
    }
}
