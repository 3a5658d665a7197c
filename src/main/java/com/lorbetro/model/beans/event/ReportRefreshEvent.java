/*
 * A RefreshEvent for the report list; the no-argument form passes fromPush false.
 */
package com.lorbetro.model.beans.event;

/**
 * 刷新报告列表
 */
public class ReportRefreshEvent extends RefreshEvent {

    public ReportRefreshEvent() {
        super(false);
    }

    public ReportRefreshEvent(boolean fromPush) {
        super(fromPush);
    }
}
